/*
 * Builds the app's list of usable typefaces from font files in its private "font" directory,
 * optionally checked against a font list from a server. getFont fetches that list with Retrofit
 * and keeps names by device language, while getFontLocal skips the server. Both go through
 * loadFont, which marks names pending in listName and starts the LoadFont task. The task loads
 * matching files, deletes unlisted ones and downloads the rest; finishFont settles each name and
 * hands listFont to Callback.onComplete once none remain. Without server names, each file on disk
 * is tried and the result is delivered at once.
 */
package com.ralretia.textonphoto.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.ralretia.textonphoto.interfaces.DownLoadFont;
import com.ralretia.textonphoto.model.FontJson;
import com.ralretia.textonphoto.model.MyTypeface;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoadFontServer {

    private Context context;
    /**
     * May be null; each delivery checks it first, so a null callback simply drops the result.
     */
    private Callback callback;
    /**
     * Rebuilt on each LoadFont run: cleared, seeded with the "None" entry, then filled by the scan
     * and by download callbacks, and passed by reference to onComplete.
     */
    private ArrayList<MyTypeface> listFont = new ArrayList<>();
    // font file names listed by the server that are not loaded yet
    private HashMap<String, Boolean> listName = new HashMap<>();
    /**
     * Download prefix; each pending file name is appended to it unchanged.
     */
    private String BASE_URL = "https://fontserver.example/textonphoto/fonts/";
    /**
     * Base URL of the Retrofit font-list service; Retrofit requires it to end with a slash.
     */
    private String BASE_URL2 = "https://fontserver.example/";

    public LoadFontServer(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * A null or empty list adds nothing, so LoadFont takes the load-everything-on-disk branch
     * unless names from an earlier call are still pending.
     */
    private void loadFont(ArrayList<String> listNameServer) {
        Log.d("fontN", "loadFont: ");
        if (listNameServer != null && listNameServer.size() > 0) {
            for (String s : listNameServer) {
                listName.put(s, false);
            }
        }
        // A fresh task is needed on each call because an AsyncTask instance can execute only once.
        new LoadFont().execute();
    }

    /**
     * The Retrofit instance is rebuilt on each call; enqueue runs the request asynchronously and
     * reports through one of the two methods below.
     */
    public void getFont() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL2)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(DownLoadFont.class).getAllFontName().enqueue(new retrofit2.Callback<List<FontJson>>() {
            @Override
            public void onResponse(Call<List<FontJson>> call, Response<List<FontJson>> response) {
                // A null body, as on a non-2xx status, leaves lstResult empty, so the disk-only
                // branch runs.
                ArrayList<FontJson> lst = (ArrayList<FontJson>) response.body();
                ArrayList<String> lstResult = new ArrayList<>();
                if (lst != null) {
                    // A Russian locale gets only fonts tagged "ru"; any other locale gets every
                    // font not tagged "ru", including one with a null country, since
                    // "ru".equals(null) is false.
                    if (Locale.getDefault().getLanguage().equals("ru")) {
                        for (FontJson f : lst) {
                            if ("ru".equals(f.getFontCountry())){
                                lstResult.add(f.getFontName());
                            }
                        }
                    } else {
                        for (FontJson f : lst) {
                            if (!"ru".equals(f.getFontCountry())){
                                lstResult.add(f.getFontName());
                                Log.d("nanaa", "onResponse: "+f.getFontName());
                            }
                        }
                    }
                }
                loadFont(lstResult);
            }

            @Override
            public void onFailure(Call<List<FontJson>> call, Throwable t) {
                // A network failure falls back to the fonts already on disk.
                loadFont(new ArrayList<String>());
            }
        });
    }

    /**
     * Loads only fonts already on disk, with no server request.
     */
    public void getFontLocal() {
        loadFont(new ArrayList<String>());
    }

    /**
     * onComplete can be called on the AsyncTask worker thread, so UI work in it has to be posted
     * to the main thread.
     */
    public interface Callback {
        void onComplete(ArrayList<MyTypeface> listFont);
    }

    private class LoadFont extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Clearing first keeps a rerun from appending duplicates and puts the default-typeface
            // "None" entry at index 0.
            listFont.clear();
            listFont.add(new MyTypeface("None", Typeface.DEFAULT));
            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getDir("font", Context.MODE_PRIVATE);
            File[] files = directory.listFiles();
            Log.d("fontN", "doInBackground: ");
            // Server branch: a file is kept only when its full name, extension included, is a
            // pending key, e.g. "Lobster.ttf" matches the key "Lobster.ttf", not "Lobster".
            if (listName.size() > 0) {
                Log.d("fontN", "doInBackground: 2");
                for (File value : files) {
                    String fileName = value.getName();
                    Log.d("aded", fileName + "doInBackground: " + listName.get(fileName));
                    if (listName.get(fileName) != null) {
                        // Removed before loading; it is put back only if the file does not parse.
                        listName.remove(fileName);
                        // The display name is the text before the first dot, so "Open.Sans.ttf"
                        // becomes "Open".
                        int index = fileName.indexOf('.');
                        if (index != -1) {
                            fileName = fileName.substring(0, index);
                        }
                        try {
                            Log.d("bbb", "doInBackground:na1 " + listName.size());
                            Typeface typeface = Typeface.createFromFile(value);
                            listFont.add(new MyTypeface(fileName, typeface));
                        } catch (Exception e) {
                            Log.d("bbb", "doInBackground:na2 " + listName.size());
                            // download the broken file again under its full server name
                            String fileNam = value.getName();
                            listName.put(fileNam, false);
                        }
                    } else {
                        // files the server no longer lists are removed
                        try {
                            value.delete();
                        } catch (Exception ignored) {

                        }
                    }

                }
                // Everything was already on disk: deliver now and start no downloads.
                if (listName.isEmpty()) {
                    if (callback != null) {
                        callback.onComplete(listFont);
                        Log.d("bbb", "doInBackground1: ");
                    }
                    return null;
                }
                // The names still pending are missing or unreadable on disk. onComplete fires from
                // whichever download callback empties listName last.
                for (String s : new ArrayList<>(listName.keySet())) {
                    Log.d("bbb", "doInBackground12 ");
                    // The keys are copied first because finishFont can remove entries while this
                    // loop runs, immediately for a rejected name or from a download callback.
                    loadFontServer(BASE_URL + s, directory, s);
                }

            } else {
                Log.d("fontN", "doInBackground: 3");
                // Disk-only branch: each file is tried, and ones Typeface cannot parse are
                // skipped.
                for (File value : files) {
                    String fileName = value.getName();
                    int index = fileName.indexOf('.');
                    if (index != -1) {
                        fileName = fileName.substring(0, index);
                    }
                    try {
                        Typeface typeface = Typeface.createFromFile(value);
                        listFont.add(new MyTypeface(fileName, typeface));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Delivered even when only the "None" entry is present.
                if (callback != null) {
                    callback.onComplete(listFont);
                    Log.d("bbb", "doInBackground1: ");
                }
            }

            return null;
        }
    }

    /**
     * Compares canonical paths, so a name such as "../x.ttf" that resolves outside the directory
     * gives false; the trailing separator also rejects a name that resolves to the directory
     * itself.
     */
    private static boolean isInDirectory(File directory, String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        try {
            String base = directory.getCanonicalPath();
            String target = new File(directory, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A rejected name is dropped from pending without a download, so the pending count can still
     * reach zero and onComplete can fire.
     */
    // Every pending name ends here once, from the scan or a download callback on another thread;
    // whichever call empties listName delivers the list.
    private void finishFont(String fileName) {
        // The removal and the emptiness test share one lock, so two callbacks finishing together
        // cannot interleave between them.
        synchronized (listName) {
            listName.remove(fileName);
            if (listName.isEmpty() && callback != null) {
                callback.onComplete(listFont);
            }
        }
    }

    /**
     * Saves the download as directory/fileName; each outcome handled here (rejected name, error,
     * unreadable file) ends in finishFont, so the pending map can drain.
     */
    private void loadFontServer(String url, File directory, final String fileName) {
        Log.d("bbb", "loadFontServer: " + url);
        if (!isInDirectory(directory, fileName)) {
            finishFont(fileName);
            return;
        }
        AndroidNetworking.download(url, directory.getPath(), fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.d("bbb", "onDownloadComplete: ");
                        // The file keeps the server name on disk; only the display name loses
                        // everything from the first dot.
                        File mPath = new File(directory, fileName);
                        String fileNam = fileName;
                        int index = fileNam.indexOf('.');
                        if (index != -1) {
                            fileNam = fileNam.substring(0, index);
                        }
                        try {
                            Typeface typeface = Typeface.createFromFile(mPath);
                            listFont.add(new MyTypeface(fileNam, typeface));
                        } catch (Exception e) {
                            // A download that is not a valid font is still settled below, just
                            // left out of the list.
                            e.printStackTrace();
                        }
                        finishFont(fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d("bbb", "onError: " + error.getErrorDetail());
                        finishFont(fileName);
                    }
                });

    }
}
