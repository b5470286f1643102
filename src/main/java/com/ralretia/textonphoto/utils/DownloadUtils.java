/*
 * Downloads one remote image into the app's temporary image folder with PRDownloader and reports
 * the outcome through the DownloadInterface given to the constructor. download only queues the
 * transfer and returns at once. Later the listener calls complete with the local file path, or
 * failed.
 */
package com.ralretia.textonphoto.utils;

import android.util.Log;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.ralretia.textonphoto.AppConstant;
import com.ralretia.textonphoto.PhotorTool;
import com.ralretia.textonphoto.interfaces.DownloadInterface;

public class DownloadUtils {
    private int id;
    private DownloadInterface downloadInterface;
    private int TAG;

    public int getTAG() {
        return TAG;
    }

    public DownloadUtils(DownloadInterface downloadInterface) {
        this.downloadInterface = downloadInterface;
    }

    /**
     * Only the first argument is read, turned into the URL through toString, so at least one
     * argument must be passed.
     */
    public void download(Object... params) {
        String url = params[0].toString();
        Log.d("uan", "url: " + url);

        // The current millisecond makes the file name, and the name always ends in .jpg whatever
        // the URL serves.
        String filename = "image" + System.currentTimeMillis() + ".jpg";
        // The folder is created before the download is queued, so PRDownloader has somewhere to
        // write.
        PhotorTool.createFolder(AppConstant.FOLDER_TEXT_TO_PHOTO_TEMP_IMAGE);
        Log.d("uan", "filename: " + filename);


        // Built from the same folder and name given to PRDownloader, so the path passed to
        // complete is where the file was written.
        final String path = AppConstant.FOLDER_TEXT_TO_PHOTO_TEMP_IMAGE + filename;
        PRDownloader
                .download(url, AppConstant.FOLDER_TEXT_TO_PHOTO_TEMP_IMAGE, filename)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        Log.d("uan", "onStartOrResume: ");
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                    }
                })
                .start(new OnDownloadListener()

                {
                    @Override
                    public void onDownloadComplete() {
                        Log.d("uan", "onDownloadComplete: ");
                        downloadInterface.complete(path);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("uan", "onError: " + error);
                        downloadInterface.failed();
                    }

                });

    }
}
