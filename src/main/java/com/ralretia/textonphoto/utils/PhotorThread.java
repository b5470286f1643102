package com.ralretia.textonphoto.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread and reports back on the main thread.
 */
public class PhotorThread {

    private static PhotorThread instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PhotorThread getInstance() {
        if (instance == null) {
            instance = new PhotorThread();
        }
        return instance;
    }

    /**
     * Calls doingBackground on a worker thread, then onCompleted on the main thread; if
     * doingBackground throws, onCancel runs on the main thread instead.
     */
    public void runBackground(final IBackground background) {
        executor.execute(() -> {
            try {
                background.doingBackground();
            } catch (Exception e) {
                mainHandler.post(background::onCancel);
                return;
            }
            mainHandler.post(background::onCompleted);
        });
    }

    public interface IBackground {
        void doingBackground();

        void onCompleted();

        void onCancel();
    }
}
