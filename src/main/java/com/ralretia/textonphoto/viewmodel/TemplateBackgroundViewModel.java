/*
 * Loads three lists for the template screens: template images for a category id, template
 * categories and background categories. Each loader first shows its Hawk cache, then requests the
 * server through Retrofit. A loader only runs while its LiveData is unset or empty; the background
 * loader also runs when isFetch is set. The server list mostly replaces the shown one only when
 * the cache was empty, and server results are written back to the cache. Template images also use
 * an isLoading flag and a toast for no network, while backgrounds share one lazily built
 * ImageService, are sorted and log their outcome to Firebase Analytics.
 */
package com.ralretia.textonphoto.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.PhotorTool;
import com.ralretia.textonphoto.SortUtilUseKt;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.interfaces.ImageService;
import com.ralretia.textonphoto.model.BackgroundCategory;
import com.ralretia.textonphoto.model.Category;
import com.ralretia.textonphoto.model.ImageTemplate;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TemplateBackgroundViewModel extends AndroidViewModel {
    private static final String BASE_URL = "https://catalog-host.example/";
    private static final String BASE_URL_2 = "https://api-host.example/";

    private MutableLiveData<ArrayList<Category>> listCategory = new MutableLiveData<>();
    private MutableLiveData<ArrayList<ImageTemplate>> imageTemplate = new MutableLiveData<>();
    private MutableLiveData<ArrayList<BackgroundCategory>> categoryBackground = new MutableLiveData<>();
    /**
     * True from the start of a template-image request until either callback runs; it stops the
     * empty-list case of getDataT from starting a second request.
     */
    private boolean isLoading = false;
    /**
     * Built on first use by getApiService and reused; getDataT and getCategory each build their
     * own service instead.
     */
    ImageService imageService = null;

    /**
     * Created once with the view model, so cancelling before showing restarts the message instead
     * of stacking copies.
     */
    private Toast mToast = Toast.makeText(getApplication(),
            "Please turn on internet connection to be able to use these photo templates",
            Toast.LENGTH_LONG);

    public TemplateBackgroundViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ArrayList<ImageTemplate>> getImageTemplate() {
        return imageTemplate;
    }

    public void getDataT(String id) {
        // There are two entry cases: a first load, with an id given and nothing shown, or a retry
        // while the shown list is empty and no request is running. Example: the cache for the id
        // is empty, so [] is shown and isLoading is true, and a second call is skipped. Once the
        // callback clears isLoading, a call that still sees [] starts a retry.
        if ((id != null && imageTemplate.getValue() == null) || (imageTemplate.getValue() != null && imageTemplate.getValue().size() == 0 && !isLoading)) {
            // The cache key includes the id, so each category keeps its own list. setValue updates
            // the value at once, so the first entry case cannot match again.
            final ArrayList<ImageTemplate> list = Hawk.get("template" + id, new ArrayList<ImageTemplate>());
            imageTemplate.setValue(list);
            isLoading = true;
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL_2)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ImageService imageService = retrofit.create(ImageService.class);
            imageService.getImageCategoryId(id)
                    .enqueue(new Callback<List<ImageTemplate>>() {
                        @Override
                        public void onResponse(Call<List<ImageTemplate>> call, Response<List<ImageTemplate>> response) {
                            ArrayList<ImageTemplate> list1 = (ArrayList<ImageTemplate>) response.body();
                            // The server list replaces the shown one only when the cache was
                            // empty. Unlike the other loaders, a null or empty body is posted as
                            // it is, and an empty body is cached as it is.
                            if (list.size() == 0) {
                                // This may post null when the body is null, which leaves the
                                // LiveData unset again.
                                imageTemplate.postValue(list1);
                            }

                            if (list1 != null) {
                                Hawk.put("template" + id, list1);
                            }
                            isLoading = false;
                        }

                        @Override
                        public void onFailure(Call<List<ImageTemplate>> call, Throwable t) {
                            isLoading = false;
                            // Re-posting the cached list gives observers a fresh notification even
                            // though nothing changed.
                            imageTemplate.postValue(list);
                        }
                    });
            // The toast only appears when the device is offline and nothing is cached; the request
            // above is still enqueued.
            if (!PhotorTool.haveNetworkConnection(getApplication()) && list.size() == 0) {
                mToast.cancel();
                mToast.show();
            }
        }
    }


    public MutableLiveData<ArrayList<Category>> getListCategory() {
        return listCategory;
    }

    public void getCategory() {

        if (listCategory.getValue() == null || (listCategory.getValue() != null && listCategory.getValue().size() == 0)) {
            final ArrayList<Category> list = Hawk.get("getCategory", new ArrayList<Category>());
            // postValue delivers later, so until the main thread runs it the LiveData still reads
            // as unset.
            listCategory.postValue(list);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ImageService imageService = retrofit.create(ImageService.class);
            imageService.getAllCategory()
                    .enqueue(new Callback<List<Category>>() {
                        @Override
                        public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                            ArrayList<Category> list1 = (ArrayList<Category>) response.body();
                            // Only a non-empty server list counts; it is shown only if the cache
                            // was empty, and it is cached with write errors swallowed.
                            if (list1 != null && list1.size() > 0) {
                                if (list.size() == 0)
                                    listCategory.setValue(list1);
                                try {
                                    Hawk.put("getCategory", list1);
                                } catch (Exception ex) {
                                }
                            }
                        }

                        // On failure the cached list stays shown, and an empty one lets the next
                        // call retry.
                        @Override
                        public void onFailure(Call<List<Category>> call, Throwable t) {

                        }
                    });
        }
    }

    public MutableLiveData<ArrayList<BackgroundCategory>> getCategoryBackground() {
        return categoryBackground;
    }

    public ImageService getApiService() {
        if (imageService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL_2)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            imageService = retrofit.create(ImageService.class);
        }
        return imageService;
    }

    public void getAllBackground(boolean isFetch) {

        // isFetch forces a reload even when a non-empty list is already shown.
        if (isFetch || (categoryBackground.getValue() == null || (categoryBackground.getValue() != null && categoryBackground.getValue().size() == 0))) {
            final ArrayList<BackgroundCategory> list = Hawk.get("getCategoryBackground", new ArrayList<BackgroundCategory>());
            // The cached list is sorted in place before posting, so it matches the order of the
            // server list sorted below.
            SortUtilUseKt.INSTANCE.sortListBackground(list);
            categoryBackground.postValue(list);

            getApiService().getAllCategoryBackground()
                    .enqueue(new Callback<List<BackgroundCategory>>() {
                        @Override
                        public void onResponse(Call<List<BackgroundCategory>> call, Response<List<BackgroundCategory>> response) {
                            ArrayList<BackgroundCategory> list1 = (ArrayList<BackgroundCategory>) response.body();
                            Log.d("APPDEBUG", "complete ");
                            if (list1 != null && list1.size() > 0) {
                                SortUtilUseKt.INSTANCE.sortListBackground(list1);
                                Log.d("APPDEBUG", " " + list1.size());

                                // Example: the cache holds 4 items and the server returns 6. With
                                // isFetch the 6 are shown; without it the 4 stay shown and the 6
                                // are only cached.
                                if (list.size() == 0 || isFetch) {
                                    categoryBackground.setValue(list1);
                                }
                                try {
                                    Hawk.put("getCategoryBackground", list1);
                                } catch (Exception ex) {
                                }
                            }
                            // Success is logged for any response, including a null or empty body.
                            logEvent("Background_Requestserver_Success");
                        }

                        @Override
                        public void onFailure(Call<List<BackgroundCategory>> call, Throwable t) {
                            Log.d("debugTest3", "getCategory: " + t.getMessage());
                            logEvent("Background_Requestserver_Fail");
                        }
                    });
        }
    }

    private void logEvent(String test) {
        // Fetches the analytics instance and stores it in the static MainActivity field before
        // each event.
        MainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(getApplication());
        MainActivity.firebaseAnalytics.logEvent(test, new Bundle());
    }
}
