/*
 * Retrofit GETs that parse JSON arrays into lists. There is one category list each for templates,
 * backgrounds, text borders and decorations, plus one call that returns the images of a single
 * category.
 */
package com.ralretia.textonphoto.interfaces;

import com.ralretia.textonphoto.model.BackgroundCategory;
import com.ralretia.textonphoto.model.Category;
import com.ralretia.textonphoto.model.DecorateCategory;
import com.ralretia.textonphoto.model.ImageTemplate;
import com.ralretia.textonphoto.model.TextBorderCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths use two prefixes, textonphoto and ralretia_textonphoto. Both resolve against the Retrofit
 * base URL.
 */
public interface ImageService {
    @GET("textonphoto/api/getAllCategory.php")
    Call<List<Category>> getAllCategory();
    @GET("ralretia_textonphoto/api/getAllCategory.php")
    Call<List<BackgroundCategory>> getAllCategoryBackground();
    @GET("ralretia_textonphoto/api/getAllTextBorderCategory.php")
    Call<List<TextBorderCategory>> getAllCategoryTextBorder();
    @GET("ralretia_textonphoto/api/getAllDecorateCategory.php")
    Call<List<DecorateCategory>> getAllCategoryDecorate();

    /**
     * The category id goes out as the cateID query parameter and is passed as a String, not an
     * int.
     */
    @GET("textonphoto/api/getAllImageInCate.php")
    Call<List<ImageTemplate>> getImageCategoryId(@Query("cateID") String id);

}
