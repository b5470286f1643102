/*
 * Writes a bitmap as a PNG into the device's public DCIM area and reports success as a boolean. On
 * Android 10 and later the file is created through a MediaStore insert under DCIM/TextOnPhotos. On
 * older versions it is written straight to DCIM/MoviePlayer, and a media-scan broadcast follows.
 * saveImageRx wraps the same work in an RxJava Single.
 */
package com.ralretia.textonphoto.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

class FileUtils {
    public boolean saveImage(Context context, Bitmap bitmapImg, String outputFileName) {
        OutputStream outputStream = null;
        File image = null;
        try {
            // On this branch the display name is passed as given, with no extension added, and the
            // MIME type is set to image/png.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, outputFileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + "png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/TextOnPhotos");
                Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                outputStream = contentResolver.openOutputStream(imageUri);
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "MoviePlayer";
                File file = new File(imagesDir);
                if (!file.exists()) {
                    // mkdir creates only the last folder level and relies on DCIM already
                    // existing.
                    file.mkdir();   //add folder if not exists
                }
                // Appends .png to the given name, so "card" becomes DCIM/MoviePlayer/card.png.
                image = new File(imagesDir, outputFileName + "." + "png");
                outputStream = new FileOutputStream(image);
            }

            // PNG is lossless, so the quality value of 100 has no effect; status is false if the
            // bitmap could not be encoded.
            boolean status = bitmapImg.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // image is set only on the pre-Q path, so only those files get the scan broadcast.
            if (image != null) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(image)));
            }
            return status;

        } catch (Exception e) {
            // Any failure, such as a null insert result, closes whatever stream was opened and
            // returns false rather than throwing.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }
    }

    public Single<Boolean> saveImageRx(Context context, Bitmap bitmapImg, String outputFileName) {
        // fromCallable defers the save until subscription, and it runs on whatever scheduler the
        // caller subscribes on.
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return saveImage(context, bitmapImg, outputFileName);
            }
        });
    }
}
