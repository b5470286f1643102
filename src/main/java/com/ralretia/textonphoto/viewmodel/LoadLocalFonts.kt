/*
 * Publishes the fonts already stored in the database, in reverse of the order the DAO returns
 * them, or raises the no-internet flag when the table is empty or null.
 */
package com.ralretia.textonphoto.viewmodel

import com.ralretia.textonphoto.model.new_model.FontObj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLocalFonts(viewModel: FontViewModel) {
    if (!viewModel.appDatabase.fontDao().getAllFont().isNullOrEmpty()) {
        val arrFont = viewModel.appDatabase.fontDao().getAllFont()?.reversed()
        if (arrFont != null) {
            withContext(Dispatchers.Main) {
                viewModel._listFont.postValue(ArrayList<FontObj>(arrFont))
            }
        }
    } else {
        // This branch also runs when getAllFont returns null.
        viewModel._noInternet.postValue(true)
    }
}
