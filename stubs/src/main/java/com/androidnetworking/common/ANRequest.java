// Stand-in for Fast Android Networking (com.androidnetworking): not served here; only the members this app calls.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** A download run through OkHttp; the file is written as ".temp" and renamed when complete. Listeners run on the main looper. */
public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Object tag;

    private ANRequest(DownloadBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        tag = builder.tag;
    }

    public void startDownload(DownloadListener listener) {
        Request request;
        try {
            // The tag only labels the OkHttp request here and nothing cancels by it, whereas the
            // library's AndroidNetworking.cancel(tag) stops the requests that carry it.
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onError(new ANError("connectionError", e)));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError("connectionError", e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        ANError error = new ANError("responseFromServerError",
                                new IOException("HTTP " + response.code() + " for " + url));
                        main.post(() -> listener.onError(error));
                        return;
                    }
                    save(body);
                    main.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    main.post(() -> listener.onError(new ANError("connectionError", e)));
                }
            }
        });
    }

    private void save(ResponseBody body) throws IOException {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File temp = new File(dir, fileName + ".temp");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            temp.delete();
            throw e;
        }
        File file = new File(dir, fileName);
        if (file.exists() && !file.delete() || !temp.renameTo(file)) {
            temp.delete();
            throw new IOException("Cannot move the download to " + file);
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Kept for the caller; every download here runs on OkHttp's shared dispatcher. */
        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
