/*
 * Turns fetched fonts into the stored font table. It skips fonts excluded for the current language
 * and sets style and family from custom fields. It also takes use and reward-unlock state from the
 * existing rows. The whole table is then replaced and republished in reverse order, so fonts that
 * are dropped or skipped lose their rows.
 */
package com.ralretia.textonphoto.viewmodel

import android.util.Log
import com.orhanobut.hawk.Hawk
import com.ralretia.textonphoto.model.new_model.FontObj
import com.ralretia.textonphoto.model.new_model.FontUseObj
import com.ralretia.textonphoto.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Kept fonts are appended to arrFont, so anything the caller already put there is inserted too.
 */
suspend fun saveFonts(responseFonts: ArrayList<FontObj>, arrFont: ArrayList<FontObj>, viewModel: FontViewModel) {
    for (item in responseFonts) {
        // Fonts marked as not distributed for the current language are skipped
        var nonDistributedLanguage = false

        if (!item.custom_fields.isNullOrEmpty()) {
            for (i in item.custom_fields!!.indices) {
                // A custom field with a null name throws here, and fields with empty names are
                // ignored.
                if (item.custom_fields!![i].name!!.isNotEmpty()) {

                    // The match is a substring test: a value of "en,fr" excludes the font when
                    // codeLanguage is "fr".
                    if (item.custom_fields!![i].name == "non_distributed_language" && item.custom_fields!![i].custom_field_value
                            ?.contains(AppUtil.codeLanguage) == true
                    ) {
                        nonDistributedLanguage = true
                    }
                    if (item.custom_fields!![i].name == "font_style") {
                        // A matching field must have a non-null value, and that value is stored in
                        // lowercase.
                        item.style = item.custom_fields!![i].custom_field_value!!.lowercase()

                    } else if (item.custom_fields!![i].name == "font_familyy") {
                        item.family = item.custom_fields!![i].custom_field_value!!.lowercase()

                    }

                }
            }
        }

        if (!nonDistributedLanguage) {
            if (item.name == null) {
                item.name = ""
            }
            if (item.style == null) {
                item.style = ""
            }
            if (item.family == null) {
                item.family = ""
            }
            // isuse is 1 when a use record exists for this id, otherwise -1.
            if (viewModel.appDatabase.fontDao().checkFontUse(item.id) != null) {
                item.isuse = 1
            } else {
                item.isuse = -1
            }
            val fontpro = viewModel.appDatabase.fontDao().getFontById(item.id)
            // The reward state comes from the stored row, not from the fetched item.
            if (fontpro?.ispro == 2) {
                // A rewarded font stays unlocked for four hours
                val timeStart = Hawk.get(fontpro.name.toString(), System.currentTimeMillis())
                val timeCurrentAmount = System.currentTimeMillis()
                if (timeCurrentAmount - timeStart > TimeUnit.HOURS.toMillis(4)) {
                    Log.i("vfvfvfvfvfvfvfvfv", "het gio")
                    item.ispro = 1
                    item.isuse = -1
                    val fontUse = FontUseObj(item.id)
                    viewModel.appDatabase.fontDao().updateFont(item)
                    viewModel.appDatabase.fontDao().deleteFontUse(fontUse)
                } else {
                    // While time remains, value 2 replaces whatever ispro the server sent.
                    item.ispro = 2
                    Log.i("vfvfvfvfvfvfvfvfv", "con gio")
                }

            }
            arrFont.add(item)
        }
    }
    // Deleting before inserting makes the fetched list replace the table instead of merging with
    // it.
    viewModel.appDatabase.fontDao().deleteAll()
    viewModel.appDatabase.fontDao().insertListFont(arrFont)
    withContext(Dispatchers.Main) {
        if (!viewModel.appDatabase.fontDao().getAllFont()
                .isNullOrEmpty()
        ) {
            viewModel._listFont.postValue(ArrayList(viewModel.appDatabase.fontDao().getAllFont()
                .reversed()))
        } else {
            // An empty table after the insert is reported through the no-internet flag.
            viewModel._noInternet.postValue(true)
        }
    }
}
