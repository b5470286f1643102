// Stand-in for PRDownloader (com.downloader): not served here; only the members this app calls.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One HTTP download (HttpURLConnection) on a background thread into dirPath/fileName, written to a
 * ".temp" file first and renamed when complete. Every listener is called on the main looper.
 */
public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final Handler main = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final PRDownloaderConfig config;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName, PRDownloaderConfig config) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.config = config;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Kept for the caller; this stand-in never pauses a download. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    /** Kept for the caller; this stand-in never cancels a download. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        // Ids come from a counter, so the same url, dirPath and fileName get a new id on each
        // start, whereas PRDownloader derives the id from those three values.
        int id = NEXT_ID.getAndIncrement();
        EXECUTOR.execute(() -> run(listener));
        return id;
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            main.post(onStartOrResumeListener::onStartOrResume);
        }
        File dir = new File(dirPath);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            for (int redirects = 0; ; redirects++) {
                connection = (HttpURLConnection) target.openConnection();
                connection.setConnectTimeout(config.connectTimeout);
                connection.setReadTimeout(config.readTimeout);
                int code = connection.getResponseCode();
                if (code >= 300 && code < 400 && redirects < 5 && connection.getHeaderField("Location") != null) {
                    target = new URL(target, connection.getHeaderField("Location"));
                    connection.disconnect();
                    continue;
                }
                if (code < 200 || code >= 300) {
                    post(listener, new Error(true, "HTTP " + code + " for " + url));
                    return;
                }
                break;
            }
            long total = connection.getContentLength();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            long done = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (onProgressListener != null && now - lastReport >= 200) {
                        lastReport = now;
                        Progress progress = new Progress(done, total);
                        main.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            File file = new File(dir, fileName);
            if (file.exists() && !file.delete() || !temp.renameTo(file)) {
                throw new IOException("Cannot move the download to " + file);
            }
            main.post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            temp.delete();
            post(listener, new Error(false, String.valueOf(e)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(OnDownloadListener listener, Error error) {
        main.post(() -> listener.onError(error));
    }
}
