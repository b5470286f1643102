/*
 * Loads the bundled typefaces on a background thread and hands the list to a Callback on the main
 * thread. Start it with execute(context): doInBackground passes the first Context to getAllFont,
 * and onPostExecute passes the result on. The device language picks the asset folder: font_ru for
 * Russian, fonts for every other language.
 */
package com.ralretia.textonphoto.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.AsyncTask;

import com.ralretia.textonphoto.model.MyTypeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class FontAsset extends AsyncTask<Context, Void, ArrayList<MyTypeface>> {

    private Callback callback;

    public interface Callback {
        public void onComplete(ArrayList<MyTypeface> listTypeface);
    }

    public FontAsset(Callback callback) {
        this.callback = callback;
    }


    private ArrayList<MyTypeface> getAllFont(Context context) {
        ArrayList<MyTypeface> listFont = new ArrayList<>();
        // The default typeface always comes first under the name None, ahead of any asset fonts.
        listFont.add(new MyTypeface("None", Typeface.DEFAULT));
        try {
            // Only the language code is compared, so any Russian locale, whatever its country,
            // reads the font_ru folder.
            if (Locale.getDefault().getLanguage().equals("ru")) {
                AssetManager assetManager = context.getAssets();
                String[] t = assetManager.list("font_ru");
                if (t != null) {
                    for (String string : t) {
                        if (string != null) {
                            if (context != null && context.getAssets() != null) {
                                // Each listed file is loaded as a Typeface, and only non-null
                                // results are added, in the order the asset listing returns them.
                                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font_ru/" + string);
                                if (typeface != null) {
                                    // Cuts at the first dot, so "Open.Sans.ttf" is listed as
                                    // "Open".
                                    int indexName = string.indexOf(".");
                                    if (indexName != -1) {
                                        string = string.substring(0, indexName);
                                    }
                                    MyTypeface myTypeface = new MyTypeface(string, typeface);
                                    listFont.add(myTypeface);
                                }
                            }
                        }
                    }
                }
            } else {
                AssetManager assetManager = context.getAssets();
                String[] t = assetManager.list("fonts");
                if (t != null) {
                    for (String string : t) {
                        if (string != null) {
                            if (context != null && context.getAssets() != null) {
                                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + string);
                                if (typeface != null) {
                                    int indexName = string.indexOf(".");
                                    if (indexName != -1) {
                                        string = string.substring(0, indexName);
                                    }
                                    MyTypeface myTypeface = new MyTypeface(string, typeface);
                                    listFont.add(myTypeface);
                                }
                            }
                        }
                    }
                }
            }
            return listFont;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException from listing, so the callback can receive null instead
        // of a partial list.
        return null;
    }

    @Override
    protected ArrayList<MyTypeface> doInBackground(Context... contexts) {
        // Only the first context is used, so execute must be given at least one.
        return getAllFont(contexts[0]);
    }

    @Override
    protected void onPostExecute(ArrayList<MyTypeface> listTypeface) {
        super.onPostExecute(listTypeface);
        // Runs on the main thread after doInBackground; with no callback set, the result is
        // dropped.
        if (callback != null) {
            callback.onComplete(listTypeface);
        }
    }
}
