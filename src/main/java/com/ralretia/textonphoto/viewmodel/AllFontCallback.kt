package com.ralretia.textonphoto.viewmodel

import android.util.Log
import com.ralretia.textonphoto.model.new_model.FontObj
import com.ralretia.textonphoto.model.new_model.response.font.ResponseFont
import com.ralretia.textonphoto.utils.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class  AllFontCallback (private val viewModel: FontViewModel): Callback<ResponseFont> {
    /**
     * Offline fallback: shows the fonts stored for the device language, and raises the no-internet
     * flag only when none are stored.
     */
    override fun onFailure(call: Call<ResponseFont>, t: Throwable) {
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.Main){
                val defaultFont = viewModel.appDatabase.fontDao().getDefaultFont(AppUtil.deviceLanguageFont)
                if (defaultFont==null|| defaultFont.isEmpty()){
                    viewModel._noInternet.postValue(true)
                }else {
                    // The fonts are queried again instead of reusing defaultFont, then posted in
                    // reverse of the DAO's order.
                    var arrFont = viewModel.appDatabase.fontDao().getDefaultFont(AppUtil.deviceLanguageFont)?.reversed()?.let { ArrayList(it) }
                    viewModel._listDefaultFont.postValue(arrFont)
                }
            }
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
