/*
 * Loads the stored default fonts for the device language when they can't be fetched, and posts
 * them in reverse order to the default-font list, or raises the no-internet flag when none are
 * stored.
 */
package com.ralretia.textonphoto.viewmodel

import com.ralretia.textonphoto.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDefaultFontFailure(
    viewModel:FontViewModel
)  {
    if (viewModel.appDatabase.fontDao().getDefaultFont(
            AppUtil.deviceLanguageFont
        ).isNullOrEmpty()
    ) {
        viewModel._noInternet.postValue(true)
    } else {

        // Queried again and reversed relative to the DAO's order.
        var arrFont = viewModel.appDatabase.fontDao()
            .getDefaultFont(AppUtil.deviceLanguageFont)?.reversed()

        if (arrFont != null) {
            withContext(Dispatchers.Main) {
                viewModel._listDefaultFont.postValue(arrFont?.let { ArrayList(it) })
            }
        }
    }
}
