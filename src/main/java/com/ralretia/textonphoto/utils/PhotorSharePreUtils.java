/*
 * Static wrappers over the app's default SharedPreferences, plus a Gson-serialized list of quotes
 * kept under one key. init must run before any other method, since each of them reads mSharePref,
 * which stays null until then. Writes use commit, which writes synchronously on the calling
 * thread.
 */
package com.ralretia.textonphoto.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralretia.textonphoto.model.new_model.ContentQuote;

import java.lang.reflect.Type;
import java.util.List;

public class PhotorSharePreUtils {
    private static SharedPreferences mSharePref;

    /**
     * Later calls are ignored once the preferences are set, so the first context passed in is the
     * one kept.
     */
    public static void init(Context application) {
        if (mSharePref == null) {
            mSharePref = PreferenceManager.getDefaultSharedPreferences(application);
        }
    }

    public static void clearAll() {
        mSharePref.edit().clear().apply();
        mSharePref.edit().commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = mSharePref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putMyQuote(List<ContentQuote> contentQuotes) {
        // The whole list is stored as one JSON string; a null list is stored as "null", which
        // getMyQuote reads back as null.
        putString("MY_QUOTE", new Gson().toJson(contentQuotes));
    }

    /**
     * Returns null when nothing is stored or the JSON does not parse; a stored empty list comes
     * back as an empty list.
     */
    public static List<ContentQuote> getMyQuote() {
        String json = mSharePref.getString("MY_QUOTE", null);
        if (json == null) return null;
        try {
            // The TypeToken keeps the element type, so Gson builds ContentQuote objects rather
            // than generic maps.
            Type type = new TypeToken<List<ContentQuote>>() {
            }.getType();
            List<ContentQuote> contentQuotes = new Gson().fromJson(json, type);
            return contentQuotes;
        } catch (Exception ex) {
            return null;
        }
    }

    public static String getString(String key, String defaultValue) {
        return mSharePref.getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = mSharePref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defaultValue) {
        return mSharePref.getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = mSharePref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(String key, long defaultValue) {
        return mSharePref.getLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mSharePref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mSharePref.getBoolean(key, defaultValue);
    }


}
