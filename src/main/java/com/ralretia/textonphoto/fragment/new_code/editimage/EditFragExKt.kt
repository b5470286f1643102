/*
 * Extension functions on EditFrag that attach click handlers to the add-text panel and the font
 * tabs. The done handler reads edtAddText, logs a length bucket, then either rewrites the current
 * text sticker (in EDIT_UPDATE_TEXT mode) or adds a new one through clickAddText. Both add-text
 * handlers clear the field, hide the keyboard and may resume the scale tutorial. The font handlers
 * switch between the default and user font lists by swapping highlight colours and visibility.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Color
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.test.dialognew.setPreventDoubleClickScaleView
import com.test.dialognew.show
import com.ralretia.textonphoto.drawview.StickerUtils
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

// Click wiring for the add-text panel and the font-selection buttons of the edit screen.


fun EditFrag.initClickAddText() {
    // Cancel discards the typed text so the panel opens empty next time. When the scale tutorial
    // is pending, the current sticker is refocused before the tutorial shows.
    view?.findViewById<ImageView>(R.id.btnCloseAddText)?.setPreventDoubleClickScaleView {
        logEvent("Writetext2_X-cancel_Tap")
        onClickBack()
        view?.findViewById<EditText>(R.id.edtAddText)?.setText("")
        StickerUtils.hideKeyboard(context, view?.findViewById(R.id.edtAddText))
        if (isShowTutoScaleButton) {
            mCurrencyTextSticker?.focus()
            showTutoScaleButton()
        }
    }

    // The !! here requires the fragment view and this button to exist when the handler is
    // registered, or the call throws.
    view?.findViewById<ImageView>(R.id.btnDoneAddText)!!.setPreventDoubleClickScaleView {
        val size = view?.findViewById<EditText>(R.id.edtAddText)!!.text.length
        // Length bucket reported to analytics
        val numbertext = when (size) {
            in 0..50 -> "50"
            in 51..100 -> "100"
            in 101..150 -> "150"
            in 151..200 -> "200"
            in 201..250 -> "250"
            in 251..300 -> "300"
            in 301..10000 -> "300"
            else -> "N"
        }
        // A 120-character input falls in 101..150 and logs "150". Every length from 251 up logs
        // "300".
        logEvent("Writetext2_NumberText_Pram", "Numbertext_Number", numbertext)
        logEvent("Writetext2_Done_Tap")
        StickerUtils.hideKeyboard(context, view?.findViewById(R.id.edtAddText))
        // In edit mode nothing is added if there is no current sticker. A blank trimmed input
        // resets that sticker to the start text.
        if (menuType == MenuType.EDIT_UPDATE_TEXT) {
            if (mCurrencyTextSticker != null) {
                val isExistTextStart = view?.findViewById<EditText>(R.id.edtAddText)!!.text.toString().trim().isNotEmpty()
                if (isExistTextStart) {
                    mCurrencyTextSticker!!.setContentText(view?.findViewById<EditText>(R.id.edtAddText)!!.text.toString().trim())
                } else {
                    mCurrencyTextSticker!!.setContentText(getString(R.string.text_start_text))
                }
            }
        } else {
            // In this branch the flag is true when the trimmed input is empty, the opposite of its
            // meaning in the edit branch.
            val isExistTextStart = view?.findViewById<EditText>(R.id.edtAddText)!!.text.toString().trim().isEmpty()
            if (isExistTextStart) {
                clickAddText(getString(R.string.text_start_text))
            } else {
                clickAddText(view?.findViewById<EditText>(R.id.edtAddText)!!.text.toString().trim())
            }
        }
        // The field is cleared only after its text has been read above.
        view?.findViewById<EditText>(R.id.edtAddText)?.setText("")
        view?.findViewById<ConstraintLayout>(R.id.clAddText)?.show(false)
        if (isShowTutoScaleButton) {
            showTutoScaleButton()
        }
    }
}

fun EditFrag.intOnclickFont() {
    view?.findViewById<TextView>(R.id.btnDefaultFont)?.setPreventDoubleClickScaleView {
        logEvent("Font2_Default_Tap")
        // The active tab turns green and the other grey, and the add-more button is hidden on the
        // default tab.
        view?.findViewById<TextView>(R.id.btnDefaultFont)?.setTextColor(Color.parseColor("#7BD104"))
        view?.findViewById<TextView>(R.id.btnMyFont)?.setTextColor(Color.parseColor("#404040"))
        view?.findViewById<RecyclerView>(R.id.rcvDefaultFont)?.show(true)
        view?.findViewById<RecyclerView>(R.id.rcvMoreFont)?.show(false)
        view?.findViewById<RelativeLayout>(R.id.btnAddMoreFont)?.show(false)
    }
    view?.findViewById<TextView>(R.id.btnMyFont)?.setPreventDoubleClickScaleView {
        logEvent("Font2_Myfont_Tap")
        view?.findViewById<TextView>(R.id.btnMyFont)?.setTextColor(Color.parseColor("#7BD104"))
        view?.findViewById<TextView>(R.id.btnDefaultFont)?.setTextColor(Color.parseColor("#404040"))
        view?.findViewById<RecyclerView>(R.id.rcvDefaultFont)?.show(false)
        view?.findViewById<RecyclerView>(R.id.rcvMoreFont)?.show(true)
        // The add-more button appears only when the user has no fonts yet.
        if (listMoreFont.isEmpty()) {
            view?.findViewById<RelativeLayout>(R.id.btnAddMoreFont)?.show(true)
        }
    }
    view?.findViewById<RelativeLayout>(R.id.btnAddMoreFont)?.setPreventDoubleClickScaleView {
        logEvent("Font2_Addmorefont_Tap")

        // safeNav is given the current destination editFrag along with the action to the more-font
        // screen.
        safeNav(R.id.editFrag, R.id.action_editFrag_to_moreFontFragment)
    }

}
