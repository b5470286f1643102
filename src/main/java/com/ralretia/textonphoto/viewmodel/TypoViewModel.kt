package com.ralretia.textonphoto.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralretia.textonphoto.interfaces.TypoService
import com.ralretia.textonphoto.model.typo.CategoryTypo
import com.ralretia.textonphoto.model.typo.ResponseCateTypo
import com.ralretia.textonphoto.model.typo.ResponseTypo
import com.ralretia.textonphoto.utils.ServerSetting
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Typography categories and the typography items of one category, from the content server
 * (same server as BackgroundViewModel).
 */
class TypoViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val BASE_URL = "http://203.0.113.10"
    }

    private val _listCateTypo = MutableLiveData<ArrayList<CategoryTypo>>()
    val listCateTypo: LiveData<ArrayList<CategoryTypo>> get() = _listCateTypo

    private val _listTypo = MutableLiveData<ResponseTypo>()
    val listTypo: LiveData<ResponseTypo> get() = _listTypo

    private val service: TypoService by lazy {
        Retrofit.Builder().baseUrl(ServerSetting.url(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(TypoService::class.java)
    }

    /**
     * Posts the categories of the page; a failed request or an empty answer posts nothing.
     */
    fun getCateTypo(page: Int) {
        service.getCateTypo(page).enqueue(object : Callback<ResponseCateTypo> {
            override fun onResponse(call: Call<ResponseCateTypo>, response: Response<ResponseCateTypo>) {
                val list = response.body()?.data?.data
                if (!list.isNullOrEmpty()) {
                    _listCateTypo.postValue(list)
                }
            }

            override fun onFailure(call: Call<ResponseCateTypo>, t: Throwable) {
            }
        })
    }

    /**
     * Posts the answer holding the typography items of categoryId for the page, even when it has
     * none; a failed request or an answer without a list posts nothing.
     */
    fun getTypo(categoryId: Int, page: Int) {
        service.getTypo(categoryId, page).enqueue(object : Callback<ResponseTypo> {
            override fun onResponse(call: Call<ResponseTypo>, response: Response<ResponseTypo>) {
                val list = response.body()?.data?.data
                if (list != null) {
                    _listTypo.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<ResponseTypo>, t: Throwable) {
            }
        })
    }
}
