/*
 * Writes a bitmap as a PNG into an app-private directory on a background thread, then passes the
 * directory path to an optional callback on the main thread. The caller builds it with a context
 * and callback and executes it with a bitmap.
 */
package com.ralretia.textonphoto.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveFile extends AsyncTask<Bitmap, Void, String> {

    private Callback mCallback;
    private Context context;
    public interface Callback {
        void result(String path);
    }

    public SaveFile(Context context, Callback callback) {
        this.context = context;
        this.mCallback = callback;
    }

    @Override
    protected String doInBackground(Bitmap... params) {
        // Only the first bitmap passed to execute is saved.
        return saveToInternalStorage(params[0]);
    }

    /**
     * Each call overwrites the same crop.png. The directory path, not the file path, is returned,
     * and it is returned even when writing fails.
     */
    private String saveToInternalStorage(Bitmap bitmap) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("crop", Context.MODE_PRIVATE);
        File mypath = new File(directory, "crop.png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null callback is allowed, and then the result is dropped.
        if (mCallback != null) {
            mCallback.result(result);
        }
    }
}
