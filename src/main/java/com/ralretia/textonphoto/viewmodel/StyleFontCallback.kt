/*
 * Handles the style-font request: on success it stores the returned styles, then on both success
 * and failure it reloads every stored style and posts them to the style-font list in reverse of
 * the DAO's order. Within the one coroutine the insert finishes before the reload, so newly
 * fetched styles appear in the same post. When nothing is stored, no value is posted, and
 * observers keep their previous list.
 */
package com.ralretia.textonphoto.viewmodel

import com.ralretia.textonphoto.model.new_model.response.font.ResponseStyleFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StyleFontCallback(private val viewModel: FontViewModel): Callback<ResponseStyleFont> {
    override fun onFailure(call: Call<ResponseStyleFont>, t: Throwable) {
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.Main){
                if (!viewModel.appDatabase.fontStyleDao().getAllFontStyle().isNullOrEmpty()){
                    viewModel._listStyleFont.postValue(ArrayList(viewModel.appDatabase.fontStyleDao().getAllFontStyle().reversed()))
                }
            }
        }
    }

    override fun onResponse(
        call: Call<ResponseStyleFont>, response: Response<ResponseStyleFont>
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            // A null body or null nested data skips storing, but the stored styles are still
            // reloaded below.
            response.body()?.data?.data?.let { arr ->
                // Replace missing names with empty strings before storing
                val size = arr.size
                for (j in 0 until size)
                    if (arr[j].name == null)
                        arr[j].name = ""
                viewModel.appDatabase.fontStyleDao().insertListFontStyle(arr)
            }
            withContext(Dispatchers.Main){
                if (!viewModel.appDatabase.fontStyleDao().getAllFontStyle().isNullOrEmpty()){
                    viewModel._listStyleFont.postValue(ArrayList(viewModel.appDatabase.fontStyleDao().getAllFontStyle().reversed()))
                }
            }
        }
    }


}
