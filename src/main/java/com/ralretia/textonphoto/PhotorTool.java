package com.ralretia.textonphoto;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Static helpers shared by the screens: network check, storage permission check, opening links
 * and the store page, resolving a media URI to a file path, folder creation.
 */
public final class PhotorTool {

    private PhotorTool() {
    }

    /**
     * True when a Wi-Fi or mobile network is connected (same test as RemoveAdsFragment.haveInternet).
     * A null context or a failing lookup counts as offline.
     */
    @SuppressWarnings("deprecation")
    public static boolean haveNetworkConnection(Context context) {
        if (context == null) {
            return false;
        }
        boolean wifi = false;
        boolean mobile = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (NetworkInfo ni : cm.getAllNetworkInfo()) {
                if ("WIFI".equalsIgnoreCase(ni.getTypeName()) && ni.isConnected()) wifi = true;
                if ("MOBILE".equalsIgnoreCase(ni.getTypeName()) && ni.isConnected()) mobile = true;
            }
        } catch (Exception e) {
            return false;
        }
        return wifi || mobile;
    }

    /**
     * True when both storage permissions the callers ask TedPermission for (read and write external
     * storage) are granted. A null activity gives false.
     */
    public static boolean checkHasPermission(Activity activity) {
        if (activity == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the url in whatever app handles web links; nothing happens when none is installed.
     */
    public static void openBrowser(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startOutside(context, intent);
    }

    /**
     * Opens the store page of packageName in the market app, or in a browser when no market app
     * is installed.
     */
    public static void openMarket(Context context, String packageName) {
        if (context == null) {
            return;
        }
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!startOutside(context, market)) {
            openBrowser(context, getUrlMaket(packageName));
        }
    }

    /**
     * Web address of the store page of packageName.
     */
    public static String getUrlMaket(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /**
     * File path (MediaStore DATA column) behind a content URI; the URI's own path when no provider
     * answers; null when the row or the column is missing.
     */
    @SuppressWarnings("deprecation")
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        if (context == null || contentUri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor == null) {
                return contentUri.getPath();
            }
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Creates the folder and any missing parents.
     */
    public static void createFolder(String path) {
        if (path == null) {
            return;
        }
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean startOutside(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
