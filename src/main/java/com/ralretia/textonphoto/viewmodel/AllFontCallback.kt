package com.ralretia.textonphoto.viewmodel

import android.util.Log
import com.ralretia.textonphoto.model.new_model.FontObj
import com.ralretia.textonphoto.model.new_model.response.font.ResponseFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class  AllFontCallback (private val viewModel: FontViewModel): Callback<ResponseFont> {
    /**
     * Offline fallback: shows the stored store fonts, and raises the no-internet flag only when
     * none are stored.
     */
    override fun onFailure(call: Call<ResponseFont>, t: Throwable) {
        CoroutineScope(Dispatchers.Default).launch {
            loadLocalFonts(viewModel)
        }
    }

    override fun onResponse(call: Call<ResponseFont>, response: Response<ResponseFont>) {
        Log.e("TAG", "onResponse:  " )
        // A null body or null nested data skips storing entirely.
        response.body()?.data?.data?.let {
            var arrFont = ArrayList<FontObj>()
            CoroutineScope(Dispatchers.Default).launch {
                saveFonts(it, arrFont, viewModel)
            }
        }
    }

}
