// Stand-in for PRDownloader (com.downloader): not served here; only the members this app calls.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
