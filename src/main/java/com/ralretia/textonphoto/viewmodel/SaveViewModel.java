/*
 * Holds a save-state flag that observers reach through saveChange. setSaveState writes it on the
 * main thread.
 */
package com.ralretia.textonphoto.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class SaveViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> mSave = new MutableLiveData<>();

    public SaveViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> saveChange(){
        return mSave;
    }

    public void setSave(boolean b) {

    }

    public void setSaveState(Boolean b){
        mSave.setValue(b);
    }
}
