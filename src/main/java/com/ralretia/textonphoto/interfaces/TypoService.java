/*
 * Retrofit GETs for typography categories, one page at a time, and for the items of one category,
 * with the category id and page passed as query parameters.
 */
package com.ralretia.textonphoto.interfaces;

import com.ralretia.textonphoto.model.typo.ResponseCateTypo;
import com.ralretia.textonphoto.model.typo.ResponseTypo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TypoService {

    @GET("myzgos/api/v2/public/categories?module=3&per_page=-1")
    Call<ResponseCateTypo> getCateTypo(@Query("page") int k);


    @GET("myzgos/api/v2/public/items?&per_page=-1")
    Call<ResponseTypo> getTypo(@Query("category") int idCate, @Query("page") int page);
}
