/*
 * Carries delete requests for the photo list. setPostion stores the selected index, delete
 * publishes it on deletePosition, and a separate Boolean signals delete mode. setPostion must come
 * before delete, or -1 is published.
 */
package com.ralretia.textonphoto.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class MyPhotoViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> deletePosition = new MutableLiveData<>();
    /**
     * Static, so every instance of this view model shares one index; it stays -1 until setPostion
     * is called.
     */
    private static int postion = -1;
    private MutableLiveData<Boolean> delete = new MutableLiveData<>(false);

    public MyPhotoViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<Boolean> getDelete() {
        return delete;
    }

    public void setDelete(Boolean delete) {
        Log.d("testRemove",delete+"");
        this.delete.setValue(delete);
    }


    public void setPostion(int postion) {
        Log.d("testRemove0",postion+"");
    MyPhotoViewModel.postion = postion;
    }

    public void delete(){
        Log.d("testRemove",postion+"");
       // Publishes the stored index each time delete is called, even when the index has not
       // changed.
       deletePosition.setValue(postion);
    }

    public MutableLiveData<Integer> getDeletePosition() {
        return deletePosition;
    }


}
