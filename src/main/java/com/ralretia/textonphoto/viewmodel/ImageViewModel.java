/*
 * Shares editing state between screens that observe the same view model: the background link, the
 * quote content, the blur bitmap, the refresh and loading flags and several change signals. The
 * two save paths, setViewToBitmap through ViewToBitmap and setBitmapSave through SaveImage, both
 * publish the preview bitmap to bitmapSave first, then the saved location to pathImage when the
 * save callback runs. Setters that use setValue must run on the main thread. Those that use
 * postValue may run on any thread and deliver later, keeping only the last value posted before
 * delivery.
 */
package com.ralretia.textonphoto.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralretia.textonphoto.model.EditBackground;
import com.ralretia.textonphoto.model.new_model.ContentQuote;
import com.ralretia.textonphoto.utils.SaveImage;
import com.ralretia.textonphoto.utils.ViewToBitmap;

public class ImageViewModel extends AndroidViewModel {


    /**
     * These three Boolean LiveData carry change signals between screens rather than lasting state.
     */
    private MutableLiveData<Boolean> imageChanger = new MutableLiveData<>();
    private MutableLiveData<Boolean> imageUpdate = new MutableLiveData<>();
    private MutableLiveData<Boolean> quoteChanger = new MutableLiveData<>();
    private MutableLiveData<EditBackground> linkImage = new MutableLiveData<>();
    private MutableLiveData<ContentQuote> contentQuote = new MutableLiveData<>();
    private MutableLiveData<ViewToBitmap> viewToBitmap = new MutableLiveData<>();
    private MutableLiveData<Bitmap> mBitmapBlur = new MutableLiveData<>();
    /**
     * Set from either save path: the ViewToBitmap result message or the SaveImage uri.
     */
    private MutableLiveData<String> pathImage = new MutableLiveData<>();
    private MutableLiveData<Bitmap> bitmapSave = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshBg = new MutableLiveData<>();
    private MutableLiveData<Boolean> showLoadingBg = new MutableLiveData<>();

    public ImageViewModel(@NonNull Application application) {
        super(application);
    }




    public MutableLiveData<EditBackground> getLinkImage() {
        return linkImage;
    }

    public void setLinkImage(EditBackground link) {
        // Stores a new EditBackground built from the argument rather than the argument itself.
        linkImage.setValue(new EditBackground(link));
    }

    public MutableLiveData<ContentQuote> getContentQuote() {
        return contentQuote;
    }

    public void setContentQuote(ContentQuote contentQuote) {
        this.contentQuote.postValue(contentQuote);
    }

    public void setRefreshBg(boolean b){
        refreshBg.postValue(b);
    }
    public void setShowLoadingBg(boolean b){
        showLoadingBg.postValue(b);
    }

    public LiveData<Boolean> getShowLoadingBg() {
        return showLoadingBg;
    }

    public LiveData<Boolean> getRefreshBg(){
        return refreshBg;
    }

    /**
     * Reads the loading flag directly; a value never set counts as false, and a value posted but
     * not yet delivered is not seen.
     */
    public boolean isRefresingBg(){
        if (showLoadingBg.getValue()==null) return false;
        return showLoadingBg.getValue();
    }

    public MutableLiveData<Boolean> getQuoteChanger() {
        return quoteChanger;
    }

    public void setQuoteChanger(Boolean quoteChanger) {
        this.quoteChanger.setValue(quoteChanger);
    }

    public MutableLiveData<Boolean> getImageChanger() {
        return imageChanger;
    }

    public void setImageChanger(Boolean imageChanger) {
        this.imageChanger.setValue(imageChanger);
    }

    public MutableLiveData<Boolean> getImageUpdate() {
        return imageUpdate;
    }

    public void setImageUpdate(Boolean imageUpdate) {
        this.imageUpdate.setValue(imageUpdate);
    }

    public MutableLiveData<ViewToBitmap> getViewToBitmap() {
        return viewToBitmap;
    }

    public void setViewToBitmap(ViewToBitmap viewToBitmap) {
        // The preview is published before saving starts, so observers can show it while the save
        // runs.
        bitmapSave.setValue(viewToBitmap.getBitmapPreview());
        viewToBitmap
                .setOnSaveResultListener((isSuccess, message, uri) -> {
                    Log.d("pathImage", message.toString());
                    pathImage.setValue(message);

                })
                .save(getApplication().getApplicationContext());
    }

    public void setBitmapSave(Bitmap bitmap, Listener listener) {
        bitmapSave.setValue(bitmap);
        SaveImage saveImage = new SaveImage(getApplication().getApplicationContext(), bitmap);
        // pathImage is set before the caller's listener is notified, so its observers run first.
        saveImage.setListener((isSuccess, uri) -> {
            pathImage.setValue(uri);
            listener.notifyListener(isSuccess, uri);
        });
        saveImage.execute();
    }

    public MutableLiveData<Bitmap> getmBitmapBlur() {
        return mBitmapBlur;
    }

    public void setmBitmapBlur(Bitmap mBitmapBlur) {
        this.mBitmapBlur.setValue(mBitmapBlur);
    }

    public MutableLiveData<String> getPathImage() {
        return pathImage;
    }

    public MutableLiveData<Bitmap> getBitmapSave() {
        return bitmapSave;
    }

    /**
     * Receives the SaveImage outcome passed through by setBitmapSave.
     */
    public interface Listener {
        void notifyListener(boolean isSuccess, String uri);
    }
}
