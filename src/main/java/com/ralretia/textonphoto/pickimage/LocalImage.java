package com.ralretia.textonphoto.pickimage;

import android.net.Uri;

/**
 * One device image from MediaStore: its content URI, file path and name.
 */
public class LocalImage {

    private Uri uri;
    private String path;
    private String name;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
