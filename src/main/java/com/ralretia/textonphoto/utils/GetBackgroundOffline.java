/*
 * Builds a list of offline backgrounds at construction, one BackgroundObj per file in the
 * backgroundoff asset folder. Each entry gets the same fixed fields and its own asset path, and
 * getListDefault returns that list itself.
 */
package com.ralretia.textonphoto.utils;

import android.content.res.AssetManager;
import android.util.Log;

import com.ralretia.textonphoto.model.new_model.BackgroundObj;

import java.io.IOException;
import java.util.ArrayList;

public class GetBackgroundOffline {
    private ArrayList<BackgroundObj> list = new ArrayList<>();

    public GetBackgroundOffline(AssetManager assetManager) {
        try {
            String[] fileNames = assetManager.list("backgroundoff");
            if (fileNames != null) {
                for (int i = 0; i < fileNames.length; i++) {
                    Log.d("zzzz", "DefaultFontManage: " + fileNames[i]);

                    // The path keeps the folder prefix, for example backgroundoff/sky.jpg.
                    list.add(new BackgroundObj(-2, -2, 0, "Test", "backgroundoff/" + fileNames[i], 1, 1, 1));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public ArrayList<BackgroundObj> getListDefault() {
        return list;
    }
}
