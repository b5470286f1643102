/*
 * Holds the font lists that screens observe, each exposed as read-only LiveData over a mutable
 * backing field. Fonts in use and filtered fonts are read from the app database on a background
 * coroutine and posted. The all, default, style and family lists are requested from the server
 * through Retrofit with Gson conversion, and each request hands this view model to a callback
 * object that handles the response. Style and family lists are requested only while the observed
 * value is null or empty; after that, each call re-posts the list already held.
 */
package com.ralretia.textonphoto.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralretia.textonphoto.interfaces.FontService
import com.ralretia.textonphoto.model.new_model.FontFamily
import com.ralretia.textonphoto.model.new_model.FontObj
import com.ralretia.textonphoto.model.new_model.FontStyle
import com.ralretia.textonphoto.sticker.db.AppDatabase
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.utils.ServerSetting

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FontViewModel(
    application: Application,
    internal val appDatabase: AppDatabase,
) : AndroidViewModel(application) {
    private val _listFontUse = MutableLiveData<ArrayList<FontObj>>()
    /**
     * Internal rather than private so code outside the class can post into these fields, as the
     * reloadFamilyFonts extension does with _listFamilyFont.
     */
    internal val _listFont = MutableLiveData<ArrayList<FontObj>>()
    internal val _listDefaultFont = MutableLiveData<ArrayList<FontObj>>()
    internal val _listStyleFont = MutableLiveData<ArrayList<FontStyle>>()
    internal val _listFamilyFont = MutableLiveData<ArrayList<FontFamily>>()
    internal val _noInternet = MutableLiveData<Boolean>()

    val noInternet: LiveData<Boolean> = _noInternet
    val listFontUse: LiveData<ArrayList<FontObj>> = _listFontUse
    val listFont: LiveData<ArrayList<FontObj>> = _listFont
    val listDefalutFont: LiveData<ArrayList<FontObj>> = _listDefaultFont
    val listStyleFont: LiveData<ArrayList<FontStyle>> = _listStyleFont
    val listFamilyFont: LiveData<ArrayList<FontFamily>> = _listFamilyFont

    fun getAllFontUse() {
        // The DAO query runs on Dispatchers.Default, so the result is delivered with postValue,
        // which observers receive on the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            val listUse = appDatabase.fontDao().getAllMyFont(1)
            _listFontUse.postValue(listUse as ArrayList<FontObj>?)
        }
    }

    fun getAllFontFilter(fontFamily: String, fontStyle: String) {
        CoroutineScope(Dispatchers.Default).launch {
            // The query is chosen by which arguments are empty: family "Serif" with style "" calls
            // getFontByFamily("serif"), and both empty returns every font. Lowercasing with
            // Locale.ROOT keeps the key the same whatever the device locale is.
            val listFilter: List<FontObj> =
                if (fontFamily.isEmpty() && fontStyle.isEmpty()) appDatabase.fontDao().getAllFont()
                else if (fontStyle.isEmpty()) appDatabase.fontDao()
                    .getFontByFamily(fontFamily.lowercase(Locale.ROOT))
                else if (fontFamily.isEmpty()) appDatabase.fontDao()
                    .getFontByStyle(fontStyle.lowercase(Locale.ROOT))
                else appDatabase.fontDao()
                    .getAllFontFilter(
                        fontFamily.lowercase(Locale.ROOT),
                        fontStyle.lowercase(Locale.ROOT)
                    )

            _listFont.postValue(listFilter as java.util.ArrayList<FontObj>?)
        }
    }

    fun getAllFont() {
        val language = Locale.getDefault().language
        // The device language is passed to AppUtil before the request is sent.
        AppUtil.setFontFamily(language)
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerSetting.url(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val fontService = retrofit.create(FontService::class.java)
        // enqueue sends the request asynchronously, so this method returns before any data exists,
        // and the list arrives only through the callback.
        fontService.getAllFont().enqueue(AllFontCallback(this))
    }

    fun getDefaultFont() {
        val language = Locale.getDefault().language
        AppUtil.setFontFamily(language)
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerSetting.url(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val fontService = retrofit.create(FontService::class.java)
        fontService.getDefaultFont().enqueue(DefaultFontCallback(this))
    }

    fun getAllStyleFont() {
        // A non-empty cached list skips the network request.
        listStyleFont.value.let {
            if (it.isNullOrEmpty()) {
                val retrofit = Retrofit.Builder()
                    .baseUrl(ServerSetting.url(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                val fontService = retrofit.create(FontService::class.java)
                fontService.getAllStyle().enqueue(StyleFontCallback(this))
            } else {
                // Posting the same list again makes observers receive it again, even though
                // nothing changed.
                _listStyleFont.postValue(listStyleFont.value)
            }
        }
    }

    fun getAllFamilyFont() {
        // Same cache-or-fetch pattern as getAllStyleFont, applied to the family list.
        listFamilyFont.value.let {
            if (it.isNullOrEmpty()) {
                val retrofit = Retrofit.Builder()
                    .baseUrl(ServerSetting.url(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                val fontService = retrofit.create(FontService::class.java)
                fontService.getAllFamily().enqueue(FamilyFontCallback(this))
            } else {
                _listFamilyFont.postValue(listFamilyFont.value)
            }
        }
    }

    companion object {
        private const val BASE_URL = "http://203.0.113.10"
    }
}
