/*
 * Retrofit GETs for quote categories, the category list for module 14, and the quotes in one
 * category. The two font calls use the api/v1 prefix and reuse the font response types.
 */
package com.ralretia.textonphoto.interfaces;

import com.ralretia.textonphoto.model.new_model.response.font.ResponseFont;
import com.ralretia.textonphoto.model.new_model.response.font.ResponseLanguageFont;
import com.ralretia.textonphoto.model.new_model.response.quote.ResponseCateQuote;
import com.ralretia.textonphoto.model.new_model.response.quote.ResponseQuote;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QuoteService {
    @GET("myzgos/api/v2/public/categories?module=9&per_page=-1")
    Call<ResponseCateQuote> getCateQuote();

    @GET("myzgos/api/v2/public/categories?module=14&per_page=-1")
    Call<ResponseCateQuote> getVersionQuote();

    /**
     * The category id is appended as a query parameter after the fixed per_page=-1.
     */
    @GET("myzgos/api/v2/public/items?&per_page=-1")
    Call<ResponseQuote> getListQuote(@Query("category") int k);
    /**
     * Resolves under api/v1 rather than the myzgos/api/v2 prefix used by the calls above.
     */
    @GET("api/v1/public/items?category=16&per_page=-1")
    Call<ResponseLanguageFont> getAllFamily();

    @GET("api/v1/public/items?category=44&per_page=-1")
    Call<ResponseFont> getDefaultFont();
}
