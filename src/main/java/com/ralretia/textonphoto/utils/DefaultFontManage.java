/*
 * Builds the default font list once, at construction: one entry per file in the fontnew asset
 * folder, then a Normal entry inserted at index 0. getListDefault returns the list field itself,
 * so callers share one list.
 */
package com.ralretia.textonphoto.utils;

import android.content.res.AssetManager;
import android.util.Log;

import com.ralretia.textonphoto.model.new_model.FontObj;

import java.io.IOException;
import java.util.ArrayList;

public class DefaultFontManage {
    private ArrayList<FontObj> list = new ArrayList<>();

    public DefaultFontManage(AssetManager assetManager) {
        try {
            String[] fileNames = assetManager.list("fontnew");
            if (fileNames != null) {
                for (int i = 0; i < fileNames.length; i++) {
                    Log.d("zzzz", "DefaultFontManage: " + fileNames[i]);
                    FontObj obj = new FontObj();
                    obj.setIcon("fontnew/" + fileNames[i]);
                    obj.setId(-1);
                    // Cuts at the last dot, so "Bold.Italic.ttf" becomes "Bold.Italic".
                    String namefont = fileNames[i].substring(0, fileNames[i].lastIndexOf('.'));
                    obj.setName(namefont);

                    list.add(obj);
                }
            }
            FontObj font = new FontObj();
            font.setIcon("fonts/SVN-Segoe Print.ttf");
            font.setId(-1);
            font.setName("Normal");
            // This insert sits inside the try, so an IOException from listing leaves the list
            // without the Normal entry.
            list.add(0, font);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public ArrayList<FontObj> getListDefault() {
        return list;
    }
}
