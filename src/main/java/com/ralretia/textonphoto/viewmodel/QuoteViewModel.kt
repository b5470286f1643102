/*
 * Fetches quote categories and quotes from a remote service, stores them in the local database and
 * publishes them to observers through LiveData. Each network method builds an OkHttp client with
 * the shared logging interceptor, then enqueues a Retrofit call. On success, the quote and
 * category methods normalise custom fields on a background coroutine, replace the stored rows and
 * post what they read back from the database. On network failure, they post a code to loadFail and
 * fall back to the rows already stored, while updateVersionQuote only saves a version string to
 * shared preferences.
 */
package com.ralretia.textonphoto.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.ralretia.textonphoto.interfaces.QuoteService
import com.ralretia.textonphoto.model.new_model.CategoryQuote
import com.ralretia.textonphoto.model.new_model.QuoteObj
import com.ralretia.textonphoto.model.new_model.response.quote.ResponseCateQuote
import com.ralretia.textonphoto.model.new_model.response.quote.ResponseQuote
import com.ralretia.textonphoto.sticker.db.AppDatabase
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.utils.PhotorSharePreUtils
import com.ralretia.textonphoto.utils.ServerSetting
import java.util.Locale
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class QuoteViewModel(application: Application, internal val appDatabase: AppDatabase? = null) :
    AndroidViewModel(application) {
    companion object {
        /**
         * Passed through ServerSetting.url before use, so the base URL that Retrofit actually
         * receives depends on that helper.
         */
        private const val BASE_URL =
            "http://203.0.113.10"
    }

    /**
     * Written by getQuote and by a successful getListQuote, always from a background coroutine, so
     * only postValue is used.
     */
    private val _listQuote: MutableLiveData<ArrayList<QuoteObj>?> = MutableLiveData()
    /**
     * Holds 1 after a failed quote request and 0 after a failed category request; it stays null
     * until the first failure.
     */
    internal val _loadFail: MutableLiveData<Int?> = MutableLiveData()
    val loadFail: LiveData<Int?> = _loadFail
    /**
     * getCateQuote also reads this to decide whether a network request is needed; listCateQuote
     * exposes the same mutable instance rather than a read-only view.
     */
    internal val _listCateQuote: MutableLiveData<ArrayList<CategoryQuote>> = MutableLiveData()
    val listCateQuote: MutableLiveData<ArrayList<CategoryQuote>> = _listCateQuote
    val listQuote: LiveData<ArrayList<QuoteObj>?> = _listQuote

    /**
     * One interceptor is shared by all three requests, and each request sets its level to BODY
     * again before building a client.
     */
    private val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
    /**
     * Reads stored quotes for one category, filtered by the quote language that is read after
     * setLanguage is called with the device language.
     */
    fun getQuote(cateId: Int) {
        AppUtil.setLanguage(Locale.getDefault().language)
        CoroutineScope(Dispatchers.Default).launch {
            // The language is lowercased, so a stored value of "en" matches a language of "EN".
            val content = appDatabase!!.quoteDao()
                .getQuoteByCate(cateId, AppUtil.languageQuote.lowercase())
            _listQuote.postValue(content as ArrayList<QuoteObj>)
        }
    }

    /**
     * Requests the quotes for one category, replaces every stored quote with the response, then
     * posts the stored quotes for that category and language.
     */
    fun getListQuote(cateId: Int) {
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
        AppUtil.setLanguage(Locale.getDefault().language)
        val service = Retrofit.Builder()
            .baseUrl(ServerSetting.url(BASE_URL))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(QuoteService::class.java)
        // The request runs asynchronously, and Retrofit on Android delivers the callbacks on the
        // main thread.
        val call = service.getListQuote(cateId)
        call.enqueue(object : Callback<ResponseQuote> {
            override fun onResponse(
                call: Call<ResponseQuote>,
                response: Response<ResponseQuote>,
            ) {
                // The body is null for a non-success HTTP status, so the list is null; nothing is
                // posted and loadFail is left unchanged.
                val data = (response.body() as? ResponseQuote)?.data
                val list = data?.data
                if (list != null) {
                    val listCon = ArrayList<QuoteObj>()
                    // Field parsing and database work are moved off the main thread onto the
                    // Default dispatcher.
                    CoroutineScope(Dispatchers.Default).launch {
                        for (obj in list) {
                            val listCustomField = obj.custom_fields
                            // Only two field names are recognised and all others are ignored; if a
                            // name repeats, the later value wins. For example, a
                            // distributed_language value of " EN " becomes "en".
                            if (!(listCustomField == null || listCustomField.isEmpty())) {
                                for (item in listCustomField) {
                                    if (item.name.isNotEmpty()) {
                                        if (item.name == "distributed_language") {
                                            obj.languageQuote =
                                                item.custom_field_value.trim().lowercase()
                                        } else if (item.name == "list_quote") {
                                            obj.listQuote =
                                                item.custom_field_value
                                        }
                                    }
                                }
                            }
                            // Null text fields are replaced with empty strings, so no inserted row
                            // holds null in these four fields.
                            if (obj.icon == null) {
                                obj.icon = ""
                            }
                            if (obj.name == null) {
                                obj.name = ""
                            }
                            if (obj.languageQuote == null) {
                                obj.languageQuote = ""
                            }
                            if (obj.listQuote == null) {
                                obj.listQuote = ""
                            }
                            listCon.add(obj)
                        }
                        // Delete, insert and read run as one transaction, so the read sees exactly
                        // the new set. deleteAllQuote clears quotes of every category, which
                        // leaves only this response stored.
                        val content = appDatabase!!.runInTransaction(Callable {
                            appDatabase!!.quoteDao().deleteAllQuote()
                            appDatabase!!.quoteDao().insertListQuote(listCon)
                            appDatabase!!.quoteDao().getQuoteByCate(cateId, AppUtil.languageQuote.lowercase())
                        })
                        // Only quotes whose language matches the current language are posted; the
                        // others stay stored but are not shown.
                        _listQuote.postValue(content as ArrayList<QuoteObj>)
                    }
                }

            }

            // Observers are told about the failure first, then receive whatever quotes were stored
            // earlier.
            override fun onFailure(call: Call<ResponseQuote>, t: Throwable) {
                _loadFail.postValue(1)
                // Fall back to the quotes already stored locally
                CoroutineScope(Dispatchers.Default).launch {
                    // getQuote launches its own coroutine, so the outer launch only defers the
                    // call.
                    getQuote(cateId)
                }
            }
        })
    }

    /**
     * Loads the category list, going to the network only when nothing non-empty has been published
     * yet.
     */
    fun getCateQuote() {
        val listInDb = listCateQuote.value
        // A null or empty current value triggers the request; otherwise the else branch re-posts
        // the list already held.
        if (listInDb == null || listInDb.isEmpty()) {
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build()
            val service = Retrofit.Builder()
                .baseUrl(ServerSetting.url(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(QuoteService::class.java)
            val call = service.getCateQuote()
            call.enqueue(object : Callback<ResponseCateQuote> {
                override fun onResponse(
                    call: Call<ResponseCateQuote>,
                    response: Response<ResponseCateQuote>,
                ) {
                    // As with quotes, a non-success status leaves the body null, and nothing is
                    // stored or posted.
                    val data = (response.body() as? ResponseCateQuote)?.data
                    val list = data?.data
                    if (list != null) {
                        CoroutineScope(Dispatchers.Default).launch {
                            val listCon = ArrayList<CategoryQuote>()
                            for (obj in list) {
                                val listCustomField = obj.custom_fields
                                if (!listCustomField.isNullOrEmpty()) {
                                    for (item in listCustomField) {
                                        if (item.name.isNotEmpty()) {
                                            // A non-blank quote_image value becomes imageShare;
                                            // otherwise the icon is copied. If the icon is also
                                            // null, imageShare is null here and becomes an empty
                                            // string below.
                                            if (item.name == "quote_image") {
                                                if (item.custom_field_value.isNotBlank()) {
                                                    obj.imageShare =
                                                        item.custom_field_value
                                                } else {
                                                    obj.imageShare =
                                                        obj.icon
                                                }
                                            }
                                        }
                                    }
                                }
                                if (obj.icon == null) {
                                    obj.icon = ""
                                }
                                if (obj.imageShare == null) {
                                    obj.imageShare = ""
                                }
                                listCon.add(obj)
                            }
                            // Unlike the quote path, the delete and insert here are separate
                            // calls, not one transaction.
                            appDatabase!!.quoteDao().deleteAllCateQuote()
                            appDatabase!!.quoteDao().insertListCateQuote(listCon)
                            withContext(Dispatchers.Main) {
                                // The stored categories are posted in stored order, and only when
                                // the table is non-empty.
                                val listCate = appDatabase!!.quoteDao().getAllCateQuote()
                                if (!listCate.isNullOrEmpty()) {
                                    _listCateQuote.postValue(appDatabase!!.quoteDao()
                                        .getAllCateQuote() as ArrayList<CategoryQuote>)
                                }
                            }
                        }
                    }

                }

                override fun onFailure(call: Call<ResponseCateQuote>, t: Throwable) {
                    // The failure is logged with the throwable's message, which may be null.
                    Log.e("TAG", "onFailure:  " + t.message)
                    _loadFail.postValue(0)
                    // Fall back to the categories already stored locally
                    CoroutineScope(Dispatchers.Default).launch {
                        // The fallback posts the stored categories in reverse order, unlike the
                        // success path.
                        val list = appDatabase!!.quoteDao().getAllCateQuote()
                        if (!list.isNullOrEmpty()) {
                            val arrCateQuote = appDatabase!!.quoteDao().getAllCateQuote()?.reversed()
                            if (arrCateQuote != null) {
                                withContext(Dispatchers.Main) {
                                    _listCateQuote.postValue(ArrayList(arrCateQuote))
                                }
                            }
                        }
                    }
                }
            })
        } else {
            // Re-posting the same list makes observers receive it again without a network request.
            _listCateQuote.postValue(listCateQuote.value)
        }
    }

    /**
     * Fetches version data and saves every version_quote field value found under the VERSION_QUOTE
     * key, so the last matching field wins.
     */
    fun updateVersionQuote() {
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
        val service = Retrofit.Builder()
            .baseUrl(ServerSetting.url(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build().create(QuoteService::class.java)
        val call = service.getVersionQuote()
        call.enqueue(object : Callback<ResponseCateQuote> {
            override fun onResponse(
                call: Call<ResponseCateQuote>,
                response: Response<ResponseCateQuote>,
            ) {
                val data = (response.body() as? ResponseCateQuote)?.data
                val list = data?.data
                if (!list.isNullOrEmpty()) {
                    // Only the custom fields of the first list item are examined.
                    val ccList = list[0].custom_fields
                    if (!ccList.isNullOrEmpty()) {
                        for (obj in ccList) {
                            if (obj.name == "version_quote") {
                                PhotorSharePreUtils.putString(
                                    "VERSION_QUOTE",
                                    obj.custom_field_value
                                )
                            }
                        }

                    }
                }
            }

            // Failures are ignored, so the saved version stays as it was.
            override fun onFailure(call: Call<ResponseCateQuote>, t: Throwable) {}
        })
    }

}
