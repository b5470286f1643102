package com.ralretia.textonphoto.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens the system share sheet for a saved photo (by file path or by content URI).
 */
public class SharePhotoUntils {

    private static SharePhotoUntils instance;

    public static SharePhotoUntils getInstance() {
        if (instance == null) {
            instance = new SharePhotoUntils();
        }
        return instance;
    }

    /**
     * Shares the image file at path through the app's FileProvider
     * (authority "&lt;package&gt;.fileprovider", as in the quote share). Text that names no file
     * (the settings screen passes the store link) is shared as plain text instead.
     */
    public void sendShareMore(Context context, String path) {
        if (context == null || path == null || path.isEmpty()) {
            return;
        }
        File file = new File(path);
        if (!file.isFile()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, path);
            startChooser(context, intent);
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return;
        }
        sendShareMore2(context, uri);
    }

    /**
     * Shares one image given by its content URI.
     */
    public void sendShareMore2(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    private void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, "Share");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
