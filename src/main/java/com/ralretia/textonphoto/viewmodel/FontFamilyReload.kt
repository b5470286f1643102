package com.ralretia.textonphoto.viewmodel

import com.ralretia.textonphoto.model.new_model.FontFamily

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Posts the locally stored font families in reverse order, if there are any.
internal suspend fun FontViewModel.reloadFamilyFonts() {
    withContext(Dispatchers.Main) {
        if (!appDatabase.fontFamilyDao().getAllFontFamily().isNullOrEmpty()) {
            _listFamilyFont.postValue(ArrayList<FontFamily>(appDatabase.fontFamilyDao().getAllFontFamily()
                .reversed()))
        }
    }
}
