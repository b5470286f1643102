// Stand-in for PRDownloader (com.downloader): not served here; only the members this app calls.
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    /** Downloads url into dirPath/fileName. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
