package com.ralretia.textonphoto.interfaces;

import com.ralretia.textonphoto.model.new_model.response.SearchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A photo search against the Unsplash API that sends the key as client_id with the query text, the
 * page number and the page size.
 */
public interface UnSplashService {
    @GET("search/photos")
    Call<SearchResponse> searchPhotos(@Query("client_id") String id, @Query("query") String query, @Query("page") int k, @Query("per_page") int m);
}
