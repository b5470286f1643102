/*
 * Collects the JPEG and PNG files directly inside one folder as PhotoLibrary entries holding their
 * absolute paths. Access goes through a lazily created singleton.
 */
package com.ralretia.textonphoto.utils;

import com.ralretia.textonphoto.model.PhotoLibrary;

import java.io.File;
import java.util.ArrayList;

public class PhotoReadFileUtils {
    private static PhotoReadFileUtils inStance;

    public static PhotoReadFileUtils getInstance() {
        if (inStance == null) {
            inStance = new PhotoReadFileUtils();
        }
        return inStance;
    }


    public ArrayList<PhotoLibrary> getListImageFromFolder(String itemPath) {
        ArrayList<PhotoLibrary> images = new ArrayList<>();

        String target;
        File fileList = new File(itemPath);
        // A path that is missing or not a directory gives an empty list, not null.
        if (fileList.isDirectory()) {
            // Only all-lower or all-upper extensions match, so "a.Jpg" is skipped; subfolders are
            // not searched, and the order follows listFiles, which fixes none.
            File[] listFiles = fileList.listFiles(pathname ->
                    pathname.getName().endsWith(".jpg")
                            || pathname.getName().endsWith(".JPG")
                            || pathname.getName().endsWith(".jpeg")
                            || pathname.getName().endsWith(".JPEG")
                            || pathname.getName().endsWith(".png")
                            || pathname.getName().endsWith(".PNG"));

            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles) {
                    target = file.getAbsolutePath();
                    images.add(new PhotoLibrary(target));
                }
            }
        }
        return images;
    }
}
