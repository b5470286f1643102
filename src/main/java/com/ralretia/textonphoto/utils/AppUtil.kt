/*
 * Collects process-wide state and helpers: language-code to label mappings stored in mutable
 * fields, quote string splitting, an app-private directory path, bitmap rotation, a half-string
 * slice and a click debounce. The mutable fields are shared by every caller, so setFontFamily and
 * setLanguage overwrite deviceLanguageFont and languageQuote for all readers.
 */
package com.ralretia.textonphoto.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.SystemClock
import android.util.Log
import com.ralretia.textonphoto.model.TextBorder

object AppUtil {
    /**
     * Time of the last click that onClickSecond accepted, in elapsedRealtime milliseconds; starts
     * at 0.
     */
    var mLastClickTime: Long = 0
    var listTextBorder = ArrayList<TextBorder>()
    /**
     * Label left by setFontFamily; it stays "All" until that runs and is reset to "All" for
     * unmatched codes.
     */
    var deviceLanguageFont: String = "All"
    var languageQuote: String = "All"
    var isTextLine = false
    var codeLanguage = "en"

    const val linkImage = "https://"

    /**
     * SQL that creates the CategoryQuote table with an auto-increment integer id and non-null
     * title and color text columns.
     */
    const val MIGRATION_TB_CATEQUOTE =
        " CREATE TABLE `CategoryQuote` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `color` TEXT default '' NOT NULL) "



    fun setFontFamily(language: String) {
        Log.e("TAG", "setFontFamily: " + language)
        // Matching is exact and case-sensitive, so "zh-CN" or "EN" falls through to "All"; several
        // codes share one label.
        when (language) {
            "ar" -> deviceLanguageFont = "عربي"
            "ba" -> deviceLanguageFont = "Кириллица"
            "be" -> deviceLanguageFont = "Кириллица"
            "bg" -> deviceLanguageFont = "Кириллица"
            "bn" -> deviceLanguageFont = "\u0986\u09b0\u09cd\u09ae\u09c7\u09a8\u09bf\u09af\u09bc\u09be\u09a8"
            "cs" -> deviceLanguageFont = "latin extended"
            "el" -> deviceLanguageFont = "Ελληνικά"
            "et" -> deviceLanguageFont = "latin extended"
            "he" -> deviceLanguageFont = "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea "
            "hi" -> deviceLanguageFont = "देवनागरी"
            "hr" -> deviceLanguageFont = "latin extended"
            "hu" -> deviceLanguageFont = "latin extended"
            "ja" -> deviceLanguageFont = "日本語"
            "ji" -> deviceLanguageFont = "հայերեն"
            "ka" -> deviceLanguageFont = "ქართველი"
            "kk" -> deviceLanguageFont = "Кириллица"
            "km" -> deviceLanguageFont = "ខ្មែរ"
            "kn" -> deviceLanguageFont = "ಕನ್ನಡ"
            "ko" -> deviceLanguageFont = "한국어"
            "ku" -> deviceLanguageFont = "latin extended"
            "lo" -> deviceLanguageFont = "ລາວ "
            "lt" -> deviceLanguageFont = "latin extended"
            "lv" -> deviceLanguageFont = "latin extended"
            "mg" -> deviceLanguageFont = "latin extended"
            "mk" -> deviceLanguageFont = "Кириллица"
            "ml" -> deviceLanguageFont = "മലയാളം"
            "mr" -> deviceLanguageFont = "देवनागरी"
            "my" -> deviceLanguageFont = " မြန်မာ"
            "or" -> deviceLanguageFont = "Oriya"
            "pa" -> deviceLanguageFont = "ਗੁਰਮੁਖੀ"
            "pl" -> deviceLanguageFont = "latin extended"
            "ro" -> deviceLanguageFont = "latin extended"
            "ru" -> deviceLanguageFont = "Кириллица"
            "sk" -> deviceLanguageFont = "latin extended"
            "sq" -> deviceLanguageFont = "հայերեն"
            "sr" -> deviceLanguageFont = "latin extended"
            "ta" -> deviceLanguageFont = "தமிழ்"
            "te" -> deviceLanguageFont = "తమిళం"
            "th" -> deviceLanguageFont = "ไทย"
            "tr" -> deviceLanguageFont = "latin extended"
            "uk" -> deviceLanguageFont = "Кириллица"
            "ur" -> deviceLanguageFont = "عربي"
            "uz" -> deviceLanguageFont = "Кириллица"
            "vi" -> deviceLanguageFont = "Việt Nam"
            "zh" -> deviceLanguageFont = "中文"
            "zh-cn" -> deviceLanguageFont = "中文"
            "zh-hk" -> deviceLanguageFont = "中文"
            "zh-sg" -> deviceLanguageFont = "中文"
            "zh-tw" -> deviceLanguageFont = "中文"
            "af", "az", "ca", "cy", "da", "de", "en", "es", "eu", "fa", "fi", "fo", "fr", "ga", "gd", "id", "is", "it", "ju", "jv", "la", "ms", "mt", "nl", "no", "pt", "rm", "rw", "sb", "sl", "sv", "tn", "ts", "tt", "ve", "xh", "zu" -> deviceLanguageFont =
                "basic latin"

            else -> deviceLanguageFont = "All"
        }

    }

    fun setLanguage(language: String) {
        Log.e("TAG", "setLanguage: " + language)
        // Only seven codes are mapped; any other code gets the same label as "en".
        when (language) {
            "en" -> languageQuote = "Tiếng Anh"
            "vi" -> languageQuote = "Tiếng Việt Nam"
            "ru" -> languageQuote = "Tiếng Nga"
            "es" -> languageQuote = "Tiếng Tây Ban Nha"
            "th" -> languageQuote = "Tiếng Thái"
            "pt" -> languageQuote = "Tiếng Bồ Đào nha"
            "id" -> languageQuote = "Tiếng Indonesia"
            else -> languageQuote = "Tiếng Anh"
        }

    }

    fun getListQuote(stringListQuote: String): List<String> {
        // Splits on every '$' with empty pieces kept: "a$b$" gives three items, the last empty,
        // and text with no '$' gives a one-item list.
        return stringListQuote.split('$')
    }

    fun getInternalPackage(applicationContext: Context): String {
        // getDir creates the app-private directory if it does not exist, so the returned path can
        // be written to.
        val directory =
            ContextWrapper(applicationContext).getDir("resourceDir", Context.MODE_PRIVATE)
        return directory.path
    }

    fun rotateBitmap(source: Bitmap?, angle: Float,rotateDone:(Bitmap)->Unit) {
        // With a null source the callback never runs, so callers waiting on it get nothing.
        if (source != null) {
            val matrix = Matrix()
            matrix.postRotate(angle)
            // The new bitmap covers the rotated bounds: a 100x200 source turned 90 degrees comes
            // back 200x100, and filtering smooths the result.
            rotateDone(Bitmap.createBitmap(
                source, 0, 0, source.width, source.height,
                matrix, true
            ))
        }
    }


    fun getPathFont(nameFile: String): String {
        // Returns the last length/2 characters: length 8 starts at index 4 and keeps 4, while
        // length 7 starts at index 4 and keeps 3.
        return nameFile.substring(nameFile.length - nameFile.length / 2, nameFile.length)
    }

    @JvmStatic
    fun onClickSecond(duration: Int = 200): Boolean { // false if the last accepted click was less than duration ms ago
        if (SystemClock.elapsedRealtime() - mLastClickTime < duration) {
            return false
        }
        // The time updates only on accepted clicks, so rapid taps are measured from the last
        // accepted one, not from each tap.
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

}
