package com.ralretia.textonphoto.interfaces;

/**
 * Callback for one finished or failed download. LocalBackgroundFragment treats path as an image
 * file to add to its grid.
 */
public interface DownloadInterface {
    void complete(String path);

    void failed();
}
