/*
 * Keeps the decorate categories in a LiveData that the UI observes. getDecorate first shows the
 * list cached in Hawk, then asks the server through Retrofit. It only acts while the LiveData is
 * unset or empty, so calls after a list has loaded do nothing. A non-empty server list replaces
 * the shown list only when the cache was empty, but it is always written back to the cache so that
 * a later load shows it at once.
 */
package com.ralretia.textonphoto.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.interfaces.ImageService;
import com.ralretia.textonphoto.model.DecorateCategory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DecorateViewModel extends AndroidViewModel {
    private static final String BASE_URL = "https://api-host.example/";

    /**
     * Holds the cached list first and possibly the server list later; observers and getDecorate
     * both read it.
     */
    private MutableLiveData<ArrayList<DecorateCategory>> listCategori = new MutableLiveData<>();

    public DecorateViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ArrayList<DecorateCategory>> getListCategori() {
        return listCategori;
    }

    public void getDecorate(){
        if (listCategori.getValue() == null || (listCategori.getValue() != null&&listCategori.getValue().size()==0)){
            // Hawk returns the given empty list when the key is absent; the list is final so the
            // callback can test whether the cache was empty.
            final ArrayList<DecorateCategory> list = Hawk.get("getDecorate", new ArrayList<DecorateCategory>());
            listCategori.postValue(list);
            Log.d("TemplateBackgroundFragm", "getCategory: ");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ImageService imageService = retrofit.create(ImageService.class);
            imageService.getAllCategoryDecorate()
                    .enqueue(new Callback<List<DecorateCategory>>() {
                        @Override
                        public void onResponse(Call<List<DecorateCategory>> call, Response<List<DecorateCategory>> response) {
                            // The cast relies on Gson building a declared List as an ArrayList.
                            ArrayList<DecorateCategory> list1 =(ArrayList<DecorateCategory>) response.body();
                            Log.d("debug123", "onResponse: " + (list1 == null ? 0 : list1.size()));
                            // Example: the cache holds 3 items and the server returns 5, so the UI
                            // keeps the 3 and the cache now holds 5. If the cache was empty, the 5
                            // are shown and cached.
                            if (list1!=null&&list1.size()>0) {
                                // only replace the cached list shown earlier when the cache was empty
                                if (list.size()==0)
                                    listCategori.setValue(list1);
                                // Cache write errors are swallowed, so they never touch the list
                                // already shown.
                                try {
                                    Hawk.put("getDecorate", list1);
                                } catch (Exception ex) {
                                }
                            }
                        }

                        // On failure the cached list, which may be empty, stays shown; if it is
                        // empty, the next call retries.
                        @Override
                        public void onFailure(Call<List<DecorateCategory>> call, Throwable t) {

                        }
                    });
        }
    }
}
