package com.ralretia.textonphoto.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralretia.textonphoto.interfaces.UnSplashService
import com.ralretia.textonphoto.model.new_model.response.SearchResponse
import com.ralretia.textonphoto.utils.ServerSetting
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Unsplash photo search, one page at a time, through UnSplashService.
 */
class UnSplashViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val BASE_URL = "https://api.unsplash.com/"

        /**
         * Unsplash access key. The project holds none, so requests are refused until one is set.
         */
        private const val CLIENT_ID = ""
        private const val PER_PAGE = 20
    }

    private val _noInternet = MutableLiveData<Boolean>()
    val noInternet: LiveData<Boolean> get() = _noInternet

    private val _photosLiveData = MutableLiveData<SearchResponse?>()
    val photosLiveData: LiveData<SearchResponse?> get() = _photosLiveData

    private val service: UnSplashService by lazy {
        Retrofit.Builder().baseUrl(ServerSetting.url(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(UnSplashService::class.java)
    }

    /**
     * Searches keyword and posts that page of results; a failed or refused request posts
     * noInternet = true, a successful one false.
     */
    fun getDecoration(keyword: String, page: Int) {
        service.searchPhotos(ServerSetting.key(CLIENT_ID), keyword, page, PER_PAGE).enqueue(object : Callback<SearchResponse> {
            override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    _noInternet.postValue(false)
                    _photosLiveData.postValue(body)
                } else {
                    _noInternet.postValue(true)
                }
            }

            override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
                _noInternet.postValue(true)
            }
        })
    }
}
