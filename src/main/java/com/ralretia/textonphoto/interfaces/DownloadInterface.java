package com.ralretia.textonphoto.interfaces;

/**
 * Callback for one finished download. LocalBackgroundFragment treats path as an image file to add
 * to its grid.
 */
public interface DownloadInterface {
    void complete(String path);
}
