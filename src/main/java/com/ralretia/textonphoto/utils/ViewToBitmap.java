package com.ralretia.textonphoto.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Draws a view into a bitmap when created, and can save that bitmap into DCIM/TextOnPhotos the way
 * SaveImage does (MediaStore from API 29, a plain file plus a media scan below).
 */
public class ViewToBitmap {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Bitmap bitmap;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private OnSaveResultListener onSaveResultListener;

    private ViewToBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Captures the view as it is drawn now. A view without a size gives a null bitmap.
     */
    public static ViewToBitmap of(View view) {
        Bitmap bitmap = null;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        return new ViewToBitmap(bitmap);
    }

    /**
     * Saves as PNG instead of the default JPEG.
     */
    public ViewToBitmap toPNG() {
        format = Bitmap.CompressFormat.PNG;
        return this;
    }

    public ViewToBitmap setOnSaveResultListener(OnSaveResultListener listener) {
        this.onSaveResultListener = listener;
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The captured image, which is also what save() writes.
     */
    public Bitmap getBitmapPreview() {
        return bitmap;
    }

    /**
     * Writes the capture as "picture_&lt;millis&gt;" on a background thread. The listener runs on the
     * main thread with the saved path (a content URI string from API 29, a file path below) and
     * its URI, or with false, "" and null on failure.
     */
    public void save(Context context) {
        final Context appContext = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            String path = "";
            Uri uri = null;
            boolean saved = false;
            if (bitmap != null) {
                try {
                    String name = "picture_" + System.currentTimeMillis();
                    boolean png = format == Bitmap.CompressFormat.PNG;
                    OutputStream output;
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentResolver resolver = appContext.getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, png ? "image/png" : "image/jpeg");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/TextOnPhotos");
                        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        output = uri == null ? null : resolver.openOutputStream(uri);
                        if (uri != null) {
                            path = uri.toString();
                        }
                    } else {
                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "TextOnPhotos");
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        File file = new File(folder, name + (png ? ".png" : ".jpg"));
                        output = new FileOutputStream(file);
                        path = file.getPath();
                        uri = Uri.fromFile(file);
                    }
                    if (output != null) {
                        try {
                            saved = bitmap.compress(format, 100, output);
                            output.flush();
                        } finally {
                            output.close();
                        }
                    }
                    if (saved && Build.VERSION.SDK_INT < 29) {
                        appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }
                } catch (Exception e) {
                    saved = false;
                }
                if (!saved && uri != null && Build.VERSION.SDK_INT >= 29) {
                    try {
                        appContext.getContentResolver().delete(uri, null, null);
                    } catch (Exception ignored) {
                    }
                }
            }
            final boolean isSuccess = saved;
            final String resultPath = saved ? path : "";
            final Uri resultUri = saved ? uri : null;
            main.post(() -> {
                if (onSaveResultListener != null) {
                    onSaveResultListener.onSaveResult(isSuccess, resultPath, resultUri);
                }
            });
        });
    }

    public interface OnSaveResultListener {
        void onSaveResult(boolean isSuccess, String path, Uri uri);
    }
}
