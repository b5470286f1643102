/*
 * Saves a bitmap as a PNG in the public DCIM/TextOnPhotos folder off the main thread and reports
 * success and the saved location to an optional listener. On API 29 and above it inserts a
 * MediaStore entry and writes through the content resolver. Below that it writes a file directly
 * and broadcasts a media scan request. The path field is set during the background save and read
 * in onPostExecute, so it carries the location across threads. The context is held weakly and must
 * still be alive when the save runs.
 */
package com.ralretia.textonphoto.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class SaveImage extends AsyncTask<Void, Void, Boolean> implements MediaScannerConnection.OnScanCompletedListener {
    private WeakReference<Context> weakReference;
    private Bitmap bitmap;
    private String fileName;
    private String path = "";
    private Listener listener;

    public SaveImage(Context context, Bitmap bitmap) {
        weakReference = new WeakReference<>(context);
        this.bitmap = bitmap;
    }

    /**
     * Returns false for a null bitmap or a refused MediaStore insert. An IOException is caught and
     * also yields false.
     */
    Boolean saveImage(Bitmap finalBitmap, String imageName) {
        if (finalBitmap == null)
            return false;

        boolean saved = false;
        try {

            OutputStream output = null;
            Uri scanUri = null;
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = weakReference.get().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                // The display name has no extension; the MIME type marks the entry as PNG.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/TextOnPhotos");
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri == null)
                    return false;
                // The content URI string becomes the reported path on newer APIs.
                path = imageUri.toString();
                output = resolver.openOutputStream(imageUri);
            } else {
                String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "TextOnPhotos";
                File file = new File(imagePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                // Here the extension is appended, since the file name alone sets the type.
                File imFile = new File(imagePath, imageName + ".png");
                path = imFile.getPath();
                output = new FileOutputStream(imFile);
                scanUri = Uri.fromFile(imFile);
            }
            boolean compressed;
            // The finally block closes the stream even if compress or flush throws. Success
            // depends on compress's return value.
            try {
                compressed = finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                output.flush();
            } finally {
                output.close();
            }
            if (scanUri != null) {
                weakReference.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scanUri));
            }
            saved = compressed;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return saved;
    }

    /**
     * Uses fileName when it is non-empty, otherwise "picture_" plus the current epoch
     * milliseconds.
     */
    private String getFilename2() {
        String fname = "";
        if (fileName != null && !fileName.isEmpty()) {
            fname = this.fileName;
        } else {
            fname = "picture_" + System.currentTimeMillis();
        }
        return String.valueOf(fname);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return saveImage(this.bitmap, getFilename2());
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // Path is still empty when the bitmap was null or the insert failed. After a later
        // IOException it holds the location even though the result is false.
        notifyListener(aBoolean, path);
    }

    @Override
    protected void onPreExecute() {
    }


    @Override
    public void onScanCompleted(String s, Uri uri) {
        // Success is reported only when both the scanned path and the URI are present. The URI
        // string, not the file path, is then passed on.
        if (uri != null && s != null) {
            notifyListener(true, uri.toString());
        } else
            notifyListener(false, null);
    }

    public interface Listener {
        void notifyListener(boolean isSuccess, String path);
    }

    /**
     * Nothing happens when no listener is set.
     */
    public void notifyListener(boolean isSuccess, String path) {
        if (listener != null) listener.notifyListener(isSuccess, path);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
