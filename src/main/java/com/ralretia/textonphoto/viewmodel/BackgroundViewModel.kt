/*
 * Fetches background categories, a splash image link and pages of backgrounds from a remote
 * service, and publishes each result through LiveData for the UI to observe. All three fetch
 * methods share one lazily built Retrofit instance whose callbacks run on the main thread.
 * Category results are filtered by the current language on a background coroutine and posted from
 * there. Background pages are assigned directly in the callback.
 */
package com.ralretia.textonphoto.viewmodel

import android.app.Application

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.ralretia.textonphoto.interfaces.BackgroundService
import com.ralretia.textonphoto.model.new_model.CategoryBackground
import com.ralretia.textonphoto.model.new_model.response.background.ResponseBackground
import com.ralretia.textonphoto.model.new_model.response.background.ResponseCateBackground
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.utils.ServerSetting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BackgroundViewModel(application: Application) : AndroidViewModel(application) {

    private val _listCateBg = MutableLiveData<ArrayList<CategoryBackground>>()
    val listCateBg: LiveData<ArrayList<CategoryBackground>> get() = _listCateBg

    private val _noInternet = MutableLiveData<Boolean>()
    /**
     * This is only ever posted true in this class, by all three fetches. Observers therefore
     * cannot tell which request failed or whether the connection came back.
     */
    val noInternet: LiveData<Boolean> get() = _noInternet

    private val _linkSplash = MutableLiveData<String>()
    val linkSplash: LiveData<String> get() = _linkSplash


    private val _listBackground = MutableLiveData<ResponseBackground>()
    val listBackground: LiveData<ResponseBackground> get() = _listBackground

    val interceptor = HttpLoggingInterceptor()

    companion object {
        private const val BASE_URL = "http://203.0.113.10"
    }

    /**
     * Retrofit is built once on first use, with the logging level set before the client is built.
     * The main-thread callback executor is what allows getBackground to assign .value directly
     * instead of posting.
     */
    private val retrofit: Retrofit by lazy {
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val okHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()
        Retrofit.Builder().baseUrl(ServerSetting.url(BASE_URL)).client(okHttpClient)
            .callbackExecutor(ContextCompat.getMainExecutor(application))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }


    /**
     * page goes straight to the service. Each call creates a new service proxy from the shared
     * Retrofit.
     */
    fun getCateBackgroud(page: Int) {
        val retrofit = retrofit.create(BackgroundService::class.java)
        retrofit.getCateBackground(page).enqueue(object : Callback<ResponseCateBackground> {
            override fun onResponse(
                call: Call<ResponseCateBackground>,
                response: Response<ResponseCateBackground>
            ) {
                // onResponse already runs on the main thread, so the filtering moves to
                // Dispatchers.Default, and every result from here must go through postValue.
                CoroutineScope(Dispatchers.Default).launch {
                    val listTemp = ArrayList<CategoryBackground>()
                    // A missing body, such as on an error response, or missing nested data skips
                    // the loop and leaves listTemp empty.
                    response.body()?.data?.data?.let {
                        for (i in it.indices) {
                            val cateBackground = it[i]
                            val listCustomField = it[i].custom_fields
                            // Skip categories not distributed for the current language
                            var isNotAdd = false
                            // A category is dropped if any custom field with that name has a value
                            // containing AppUtil.codeLanguage. For example, with codeLanguage
                            // "vi", a value containing "vi" removes it. Categories with no custom
                            // fields are always kept.
                            if (listCustomField != null && listCustomField.isNotEmpty()) {
                                for (j in listCustomField.indices) {
                                    if (listCustomField[j].name.isNotEmpty() && listCustomField[j].name == "non_distributed_language" && listCustomField[j].custom_field_value.contains(
                                            AppUtil.codeLanguage
                                        )
                                    ) {
                                        isNotAdd = true
                                    }
                                }
                            }

                            if (!isNotAdd) {
                                listTemp.add(cateBackground)
                            }
                        }
                    }
                    // An empty result is reported as noInternet, and the empty list is still
                    // posted. It can come from a bad response or from every category being
                    // filtered out.
                    if (listTemp.isEmpty()) {
                        _noInternet.postValue(true)
                    }
                    _listCateBg.postValue(listTemp)
                }

            }

            override fun onFailure(call: Call<ResponseCateBackground>, t: Throwable) {
                _noInternet.postValue(true)
            }
        })
    }

    fun getSplashImage() {
        val retrofit = retrofit.create(BackgroundService::class.java)
        retrofit.getSplashImage().enqueue(object : Callback<ResponseCateBackground> {
            override fun onResponse(
                call: Call<ResponseCateBackground>,
                response: Response<ResponseCateBackground>
            ) {
                CoroutineScope(Dispatchers.Default).launch {
                    val listTemp = ArrayList<CategoryBackground>()
                    response.body()?.data?.data?.let {
                        // Only the first item's icon is used. An empty list or a null or empty
                        // icon posts nothing, and only onFailure reports noInternet here.
                        if (it.size > 0) {
                            val link = it[0].icon
                            if (!link.isNullOrEmpty()) {
                                _linkSplash.postValue(link)
                            }
                        }
                    }
                }

            }

            override fun onFailure(call: Call<ResponseCateBackground>, t: Throwable) {
                _noInternet.postValue(true)
            }
        })
    }

    fun getBackground(cateID: Int, page: Int) {
        val retrofit = retrofit.create(BackgroundService::class.java)
        retrofit.getBackground(cateID, page).enqueue(object : Callback<ResponseBackground> {
            override fun onResponse(
                call: Call<ResponseBackground>,
                response: Response<ResponseBackground>
            ) {
                // A null body or an empty page leaves listBackground unchanged, so observers get
                // no update for it.
                val item = response.body()?.data?.data
                if (!item.isNullOrEmpty()) {
                    _listBackground.value = response.body()
                }
            }

            override fun onFailure(call: Call<ResponseBackground>, t: Throwable) {
                _noInternet.postValue(true)
            }
        })
    }
}
