/*
 * A Retrofit GET at a fixed relative path that returns the font list as FontJson entries.
 */
package com.ralretia.textonphoto.interfaces;

import com.ralretia.textonphoto.model.FontJson;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DownLoadFont {
    @GET("ralretia_textonphoto/api/getFonts.php")
    Call<List<FontJson>> getAllFontName();

}
