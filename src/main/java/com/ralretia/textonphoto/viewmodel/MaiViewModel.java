/*
 * Holds the chosen color, which starts as white, and a path string for observers. getChangeColor
 * and getmChangeColor return the same color LiveData.
 */
package com.ralretia.textonphoto.viewmodel;

import android.app.Application;
import android.graphics.Color;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class MaiViewModel extends AndroidViewModel {
    private MutableLiveData<Integer> mChangeColor = new MutableLiveData<Integer>();
    private MutableLiveData<String> mChangePath = new MutableLiveData<>();

    public MaiViewModel(Application application) {
        super(application);
        mChangeColor.setValue(Color.WHITE);
    }


    public MutableLiveData<Integer> getChangeColor() {
        return mChangeColor;
    }

    public void setChangeColor(Integer changeColor) {
        this.mChangeColor.setValue(changeColor);
    }

    public MutableLiveData<Integer> getmChangeColor() {
        return mChangeColor;
    }

    /**
     * Swaps the LiveData object itself. Observers registered on the old instance will not receive
     * values set later through setChangeColor.
     */
    public void setmChangeColor(MutableLiveData<Integer> mChangeColor) {
        this.mChangeColor = mChangeColor;
    }

    public MutableLiveData<String> getChangePath() {
        return mChangePath;
    }

    public void setChangePath(String changePath) {
        this.mChangePath.setValue(changePath);
    }
}
