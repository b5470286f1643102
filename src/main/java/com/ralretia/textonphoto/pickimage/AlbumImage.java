package com.ralretia.textonphoto.pickimage;

import java.util.List;

/**
 * A device folder of images: its name, folder path and the images in it. The list is kept by
 * reference, so images added to it belong to the album.
 */
public class AlbumImage {

    private final List<LocalImage> localImages;
    private final String name;
    private String path;

    public AlbumImage(List<LocalImage> localImages, String name) {
        this.localImages = localImages;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<LocalImage> getLocalImages() {
        return localImages;
    }
}
