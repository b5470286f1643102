/*
 * Serves as the Retrofit callback for the font-family request. On a response, a Default-dispatcher
 * coroutine stores the returned families in the database, with null names set to empty strings. It
 * then publishes every stored family to the view model's family list, but only if the table is not
 * empty. On failure, it hands control back to the view model's reload.
 */
package com.ralretia.textonphoto.viewmodel

import com.ralretia.textonphoto.model.new_model.FontFamily
import com.ralretia.textonphoto.model.new_model.response.font.ResponseLanguageFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FamilyFontCallback(private val viewModel: FontViewModel) : Callback<ResponseLanguageFont> {
    override fun onResponse(
        call: Call<ResponseLanguageFont>,
        response: Response<ResponseLanguageFont>
    ) {
        // Database reads and writes run on Dispatchers.Default, not on the thread that delivers
        // the callback.
        CoroutineScope(Dispatchers.Default).launch {
            val responseApi = response.body()
            val dataApi = responseApi?.data
            // A missing body or data list skips the insert, but the block below still publishes
            // whatever families were stored earlier.
            dataApi?.data?.let {
                val data = it
                for (x in data.indices) {
                    // Blank names are written as empty strings, so no family is inserted with a
                    // null name.
                    if (data[x].name == null) {
                        data[x].name = ""
                    }
                }
                viewModel.appDatabase.fontFamilyDao().insertListFontFamily(data)
            }
            withContext(Dispatchers.Main) {
                if (!viewModel.appDatabase.fontFamilyDao().getAllFontFamily()
                        .isNullOrEmpty()
                ) {
                    viewModel._listFamilyFont.postValue(viewModel.appDatabase.fontFamilyDao().getAllFontFamily() as ArrayList<FontFamily>)
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseLanguageFont>, t: Throwable) {
        CoroutineScope(Dispatchers.Default).launch {
            // A failure makes no further change to the database or the lists here.
            viewModel.reloadFamilyFonts()
        }
    }
}
