/*
 * Retrofit GETs for background categories, the items in one category, and the category list for
 * module 4, each with per_page=-1 fixed in the path.
 */
package com.ralretia.textonphoto.interfaces;

import com.ralretia.textonphoto.model.new_model.response.background.ResponseBackground;
import com.ralretia.textonphoto.model.new_model.response.background.ResponseCateBackground;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BackgroundService {

    @GET("myzgos/api/v2/public/categories?module=1&per_page=-1")
    Call<ResponseCateBackground> getCateBackground(@Query("page") int k);


    /**
     * Category id and page are appended as query parameters after the fixed ones.
     */
    @GET("myzgos/api/v2/public/items?&per_page=-1")
    Call<ResponseBackground> getBackground(@Query("category") int id, @Query("page") int k);


    @GET("myzgos/api/v2/public/categories?module=4&per_page=-1")
    Call<ResponseCateBackground> getSplashImage();
}
