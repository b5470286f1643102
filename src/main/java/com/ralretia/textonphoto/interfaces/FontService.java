/*
 * Retrofit GETs for font data, each bound to a fixed category number and per_page=-1 in the path.
 * getAllFont and getDefaultFont share the ResponseFont type, while the family and style lists each
 * have their own response type.
 */
package com.ralretia.textonphoto.interfaces;

import com.ralretia.textonphoto.model.new_model.response.font.ResponseFont;
import com.ralretia.textonphoto.model.new_model.response.font.ResponseLanguageFont;
import com.ralretia.textonphoto.model.new_model.response.font.ResponseStyleFont;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FontService {
    @GET("myzgos/api/v2/public/items?category=13&per_page=-1")
    Call<ResponseFont> getAllFont();

    @GET("myzgos/api/v2/public/items?category=16&per_page=-1")
    Call<ResponseLanguageFont> getAllFamily();

    @GET("myzgos/api/v2/public/items?category=15&per_page=-1")
    Call<ResponseStyleFont> getAllStyle();

    @GET("myzgos/api/v2/public/items?category=44&per_page=-1")
    Call<ResponseFont> getDefaultFont();
}
