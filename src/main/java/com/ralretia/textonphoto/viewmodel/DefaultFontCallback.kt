/*
 * Handles the Retrofit reply for the font list. On a background coroutine it drops fonts whose
 * non_distributed_language field holds the current language code, fills in each font's style,
 * family and usage flag, and replaces the stored fonts with the result. It then reads back the
 * fonts for the device language and posts them through the view model. A missing body or data list
 * ends the callback with no effect. A failed request is handed to loadDefaultFontFailure.
 */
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

/**
 * Holds the view model only to reach its database and post results; each reply starts its own
 * coroutine scope, which no lifecycle cancels.
 */
class DefaultFontCallback(private val viewModel: FontViewModel) : Callback<ResponseFont> {
    override fun onResponse(call: Call<ResponseFont>, response: Response<ResponseFont>) {
        val body = response.body()
        if (body != null) {
            val data = body.data?.data
            if (data != null) {
                Log.e("TAG", "onResponse: $data ")
                val mlist = arrayListOf<FontObj>()
                // mlist is filled only inside this coroutine, so nothing else touches it while the
                // loop runs.
                CoroutineScope(Dispatchers.Default).launch {
                    for (item in data) {
                        val customFields = item.custom_fields
                        // Fonts marked as not distributed in the current language are skipped
                        var isNonLanguage = false
                        if (!customFields.isNullOrEmpty())
                            for (customField in customFields) {
                                if (customField.name.isNotEmpty()) {
                                    // This is a case-sensitive substring match, so a value of
                                    // "en,fr" with codeLanguage "fr" excludes the font.
                                    if (customField.name == "non_distributed_language"
                                        && customField.custom_field_value?.contains(
                                            AppUtil.codeLanguage,
                                            ignoreCase = false
                                        ) == true
                                    ) {
                                        isNonLanguage = true
                                    }
                                    if (customField.name == "font_style") {
                                        // The value is trimmed and lowercased, so " Bold " is
                                        // stored as "bold"; a later font_style field overwrites an
                                        // earlier one.
                                        val style =
                                            customField.custom_field_value.trim().lowercase()
                                        item.style = style
                                    } else {
                                        if (customField.name == "font_familyy") {
                                            val family =
                                                customField.custom_field_value.trim().lowercase()
                                            item.family = family
                                        }
                                    }

                                }
                            }

                        if (!isNonLanguage) {
                            // Null name, style and family become empty strings before the fonts
                            // are stored.
                            if (item.name == null) {
                                item.name = ""
                            }
                            if (item.style == null) {
                                item.style = ""
                            }
                            if (item.family == null) {
                                item.family = ""
                            }
                            val fontNew =
                                viewModel.appDatabase.fontDao().checkFontUse(item.id)
                            if (fontNew != null) {
                                item.isuse = 1
                            } else item.isuse = -1
                            mlist.add(item)

                        }
                    }
                    // The delete runs before the insert, so stored defaults are replaced rather
                    // than merged; if every font was filtered out, nothing is inserted.
                    viewModel.appDatabase.fontDao().deleteAllFontDefault()
                    viewModel.appDatabase.fontDao()
                        .insertListFont(mlist)
                    withContext(Dispatchers.Main) {
                        // This read runs after the insert, so it sees this reply's fonts, filtered
                        // by the normalised device language.
                        val fontlist =
                            viewModel.appDatabase.fontDao()
                                .getDefaultFont(AppUtil.deviceLanguageFont.trim().lowercase())

                        Log.e("TAGGGGGG", "onResponse: ${AppUtil.deviceLanguageFont}")
                        Log.e("TAGGGGGG", "onResponse: $fontlist")
                        if (!fontlist.isNullOrEmpty()) {
                            // More than two fonts are posted in reverse, so A,B,C becomes C,B,A;
                            // one or two keep their order.
                            if (fontlist.size > 2) {
                                viewModel._listDefaultFont.postValue(fontlist.reversed() as ArrayList<FontObj>)

                            } else {
                                viewModel._listDefaultFont.postValue(fontlist as ArrayList<FontObj>)

                            }
                        } else {
                            // An empty or null result is reported through _noInternet instead of
                            // as an empty list.
                            viewModel._noInternet.postValue(true)
                        }
                    }
                }
            }
        }


    }

    override fun onFailure(call: Call<ResponseFont>, t: Throwable) {
        // Failure handling also runs on the Default dispatcher, in a fresh scope.
        CoroutineScope(Dispatchers.Default).launch {
            loadDefaultFontFailure(viewModel)

        }
    }

}
