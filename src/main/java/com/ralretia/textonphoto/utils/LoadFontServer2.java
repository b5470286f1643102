/*
 * Builds the list of usable typefaces from the private "font" directory, checked against a server
 * list whose entries carry an id, a name, a download path and language rules. getFont fetches that
 * list through a shared Retrofit instance whose OkHttp client caches responses on disk. It keeps
 * entries matching the device language, passes them to loadFont and reports serverSuccess or
 * serverFail. The LoadFont task loads matching files by their name before the first dot, deletes
 * unlisted ones and downloads missing ones. finishFont delivers listFont when the last pending
 * name settles; with no entries, each file on disk is tried with its position as id.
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
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.androidnetworking.interfaces.DownloadListener;
import com.ralretia.textonphoto.MyApplication;
import com.ralretia.textonphoto.interfaces.DownLoadFont;
import com.ralretia.textonphoto.model.FontJson;
import com.ralretia.textonphoto.model.MyTypeface;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoadFontServer2 {

    private Context context;
    private Callback callback;
    private ArrayList<MyTypeface> listFont = new ArrayList<>();
    // fonts listed by the server that are not loaded yet, keyed by font name
    private HashMap<String, FontJson> listName = new HashMap<>();
    /**
     * Download prefix; each entry's url path is appended to it.
     */
    private String BASE_URL = "https://fontcdn.example/textonphoto/";
    /**
     * Static because the static getInstance builds the Retrofit base URL from it.
     */
    private static String BASE_URL2 = "https://fontcdn.example/";
    /**
     * Disk cache limit in bytes: 5 * 1024 * 1024 = 5,242,880, i.e. 5 MiB.
     */
    private static final long cacheSize = 5 * 1024 * 1024;
    /**
     * Created on first getFont and then reused by every LoadFontServer2 instance for the life of
     * the process.
     */
    private static Retrofit retrofit;

    public LoadFontServer2(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Entries are keyed by font name, so a later entry with the same name replaces an earlier one.
     */
    private void loadFont(ArrayList<FontJson> listNameServer) {
        Log.d("fontN", "loadFont: ");
        if (listNameServer != null && listNameServer.size() > 0) {
            for (FontJson s : listNameServer) {
                listName.put(s.getFontName(), s);
            }
        }
        new LoadFont().execute();
    }

    private static Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL2)
                    .client(okHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;

    }

    public void getFont() {
        getInstance().create(DownLoadFont.class).getAllFontName().enqueue(new retrofit2.Callback<List<FontJson>>() {
            @Override
            public void onResponse(Call<List<FontJson>> call, retrofit2.Response<List<FontJson>> response) {
                // A null body leaves lstResult empty; serverSuccess is still reported and the
                // disk-only branch runs.
                ArrayList<FontJson> lst = (ArrayList<FontJson>) response.body();
                ArrayList<FontJson> lstResult = new ArrayList<>();
                String language = Locale.getDefault().getLanguage();
                if (lst != null) {
                    for (FontJson f : lst) {
                        // "all" = every language, "-,xx,..." = all but the listed ones, otherwise only the listed ones
                        String[] mFontCountry = f.getFontCountry().split(",");
                        if (mFontCountry.length > 0) {
                            if (mFontCountry[0].equals("all")) {
                                lstResult.add(f);
                            } else if (mFontCountry[0].equals("-")) {
                                boolean isLang = true;
                                for (String s : mFontCountry) {
                                    if (language.equals(s)) {
                                        isLang = false;
                                        break;
                                    }
                                }
                                if (isLang) {
                                    lstResult.add(f);
                                }
                            } else {
                                boolean isLang = false;
                                for (String s : mFontCountry) {
                                    if (language.equals(s)) {
                                        isLang = true;
                                        break;
                                    }
                                }
                                if (isLang) {
                                    lstResult.add(f);
                                }
                            }
                        }
                    }
                }
                // The scan task is already started when serverSuccess is reported.
                loadFont(lstResult);
                for (FontJson f : lstResult) {
                    Log.d("ASSSSSS", "onResponse: " + f.getId() + " - " + f.getFontName());
                }

                if (callback != null) {
                    callback.serverSuccess();
                }

            }

            @Override
            public void onFailure(Call<List<FontJson>> call, Throwable t) {
                // Reports the failure first, then falls back to the fonts on disk.
                if (callback != null) {
                    callback.serverFail();
                }
                loadFont(new ArrayList<FontJson>());
            }
        });
    }

    public void getFontLocal() {
        loadFont(new ArrayList<FontJson>());
    }

    public interface Callback {
        void onComplete(ArrayList<MyTypeface> listFont);

        void serverSuccess();

        void serverFail();
    }

    private class LoadFont extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            listFont.clear();
            // Integer.MAX_VALUE keeps the default entry's id clear of the 0-based indices used in
            // the disk-only branch.
            listFont.add(new MyTypeface(Integer.MAX_VALUE, "Default", Typeface.DEFAULT));
            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getDir("font", Context.MODE_PRIVATE);
            File[] files = directory.listFiles();
            Log.d("MINHTEST", "doInBackground: " + listName.size());
            if (listName.size() > 0) {
                Log.d("fontN", "doInBackground: 2");
                for (File value : files) {
                    String fileName = value.getName();
                    int index = fileName.indexOf('.');
                    if (index != -1) {
                        fileName = fileName.substring(0, index);
                    }
                    Log.d("aded", fileName + "doInBackground: " + listName.get(fileName));
                    // The lookup key is the name before the first dot, so "Roboto.ttf" on disk
                    // matches a pending font named "Roboto".
                    FontJson f = listName.get(fileName);
                    if (f != null) {
                        listName.remove(fileName);
                        try {
                            Log.d("bbb", "doInBackground:na1 " + f.getId());
                            Typeface typeface = Typeface.createFromFile(value);
                            listFont.add(new MyTypeface(f.getId(), fileName, typeface));
                        } catch (Exception e) {
                            Log.d("bbb", "doInBackground:na2 " + listName.size());
                            // The entry stays pending, so the file is fetched again below from
                            // BASE_URL plus the font's url and saved under its font name.
                            listName.put(fileName, f);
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
                try {
                    // The values are copied first because finishFont removes entries during the
                    // loop, immediately for a rejected name or from a download callback.
                    for (FontJson fontJson : new ArrayList<>(listName.values())) {
                        Log.d("bbb", "doInBackground12 ");
                        loadFontServer(BASE_URL + fontJson.getUrlFont(), directory, fontJson);
                    }
                } catch (Exception ignored) {

                }

            } else {
                Log.d("fontN", "doInBackground: 3");
                // Ids are positions in listFiles order and also count files that fail to parse, so
                // with three files and the second unreadable the ids are 0 and 2.
                int i = 0;
                for (File value : files) {
                    String fileName = value.getName();
                    int index = fileName.indexOf('.');
                    if (index != -1) {
                        fileName = fileName.substring(0, index);
                    }
                    try {
                        Typeface typeface = Typeface.createFromFile(value);
                        listFont.add(new MyTypeface(i, fileName, typeface));
                        Log.d("APPDEBUG", "Font: " + listFont.get(listFont.size() - 1).getId() + " _" + listFont.get(listFont.size() - 1).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    i++;
                }
                // Delivered even when only the Default entry is present.
                if (callback != null) {
                    callback.onComplete(listFont);
                    Log.d("bbb", "doInBackground1: ");
                }
            }

            return null;
        }
    }

    /**
     * Compares canonical paths, so a name resolving outside the directory, such as "../x", gives
     * false; the trailing separator also rejects a name that resolves to the directory itself.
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

    // Every pending name ends here once, from the scan or a download callback on another thread;
    // whichever call empties listName delivers the list.
    private void finishFont(String fileName) {
        // The removal and the emptiness test share one lock, so concurrent callbacks cannot
        // interleave between them.
        synchronized (listName) {
            listName.remove(fileName);
            if (listName.isEmpty() && callback != null) {
                callback.onComplete(listFont);
            }
        }
    }

    /**
     * The file is saved under the font name, not the url path, so the next scan finds it by that
     * key; e.g. name "Roboto" with url "fonts/Roboto.ttf" is saved as font/Roboto.
     */
    private void loadFontServer(String url, File directory, final FontJson fontJson) {
        Log.d("bbb", "loadFontServer: " + url);
        String fileName = fontJson.getFontName();
        // A rejected name is settled without a download so the pending map can still empty.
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
                        File mPath = new File(directory, fileName);
                        String fileNam = fileName;
                        int index = fileNam.indexOf('.');
                        if (index != -1) {
                            fileNam = fileNam.substring(0, index);
                        }
                        try {
                            Typeface typeface = Typeface.createFromFile(mPath);
                            // The entry carries the server id from its FontJson.
                            listFont.add(new MyTypeface(fontJson.getId(), fileNam, typeface));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Settled even when the file failed to parse, so delivery is not held
                        // back.
                        finishFont(fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d("bbb", "onError: " + error.getErrorDetail());
                        // An error also settles the name; the font is just absent from the
                        // delivered list.
                        finishFont(fileName);
                    }
                });

    }

    public static final String HEADER_PRAGMA = "Pragma";
    public static final String HEADER_CACHE_CONTROL = "Cache-Control";

    /**
     * Application interceptor: without a network, as reported by MyApplication, it lets OkHttp
     * answer from cache with entries up to 7 days stale.
     */
    private static Interceptor offlineInterceptor() {
        return chain -> {
            Log.d("Constraints", "offline interceptor: called.");
            Request request = chain.request();
            // only acts without network; the online case is handled by the "networkInterceptor"
            if (!MyApplication.Companion.hasNetwork()) {
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxStale(7, TimeUnit.DAYS)
                        .build();
                request = request.newBuilder()
                        .removeHeader(HEADER_PRAGMA)
                        .removeHeader(HEADER_CACHE_CONTROL)
                        .cacheControl(cacheControl)
                        .build();
            }
            return chain.proceed(request);
        };
    }

    /**
     * Network interceptor: rewrites each response fetched over the network to Cache-Control
     * "max-age=5", so the cache treats it as fresh for 5 seconds whatever the server sent.
     */
    private static Interceptor networkInterceptor() {
        return chain -> {
            Log.d("Constraints", "network interceptor: called.");
            Response response = chain.proceed(chain.request());
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(5, TimeUnit.SECONDS)
                    .build();
            return response.newBuilder()
                    .removeHeader(HEADER_PRAGMA)
                    .removeHeader(HEADER_CACHE_CONTROL)
                    .header(HEADER_CACHE_CONTROL, cacheControl.toString())
                    .build();
        };
    }

    /**
     * Logs whole request and response bodies to logcat under the "Constraints" tag.
     */
    private static HttpLoggingInterceptor httpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            Log.d("Constraints", "log: http log: " + message);
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * Application interceptors run in the order added, logging then offline; the network
     * interceptor sits below the cache, so answers served from cache skip it.
     */
    private static OkHttpClient okHttpClient() {
        return new OkHttpClient.Builder()
                .cache(cache())
                .addInterceptor(httpLoggingInterceptor())
                .addNetworkInterceptor(networkInterceptor())
                .addInterceptor(offlineInterceptor())
                .build();
    }

    /**
     * Needs MyApplication's instance to exist when the client is first built; the cache sits in a
     * subfolder of the app cache directory.
     */
    private static Cache cache() {
        return new Cache(new File(MyApplication.Companion.getInstance().getCacheDir(), "someIdentifier"), cacheSize);
    }
}
