/*
 * Opens the text-editing sub-panel that matches menuType on the edit screen and fills its controls
 * from the selected text sticker. onClickMenuText first clears every menu, then logs analytics
 * events, reveals one panel and sets the shared title view. It then calls the matching
 * updateStatus function, which reads mCurrencyTextSticker's textStyle into the seek bars or the
 * colour adapter. The border panel also runs checkShowLoadBorder to settle the loading and offline
 * indicators. In the stroke and shadow styles a value of -1 means unset, so defaults are applied
 * and black is pushed to the editViewModel colour.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.test.dialognew.show
import com.ralretia.textonphoto.fragment.new_code.haveInternet
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.utils.slideShowToFade
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlin.math.roundToInt

// Opens the text menu that matches the current menu type.
fun EditFrag.onClickMenuText() {
    // Clearing every menu first leaves only the panel chosen below visible; a menu type not listed
    // here falls to the empty else branch, so everything stays hidden.
    hideAllMenu(this)
    when (menuType) {
        MenuType.TEXT_NEW -> {
            showAddText()
        }
        MenuType.TEXT_FONT -> {
            logEvent("Edittext2_Font_Tap")
            clickTextFont()
        }
        MenuType.TEXT_COLOR -> {
            logEvent("Colortext2_Show")
            logEvent("Edittex2_Color_Tap")
            view!!.findViewById<RelativeLayout>(R.id.layoutColor).slideShowToFade(durationAnimation)
            // The colour adapter is attached each time this panel opens, before
            // updateStatusTextColor writes the selected position into that same adapter.
            view!!.findViewById<RecyclerView>(R.id.rcvChooseColor)?.adapter = chooseColorTextAdapter
            view!!.findViewById<TextView>(R.id.tvTitleMenuEdit)?.text = getString(R.string.edit_color)
            updateStatusTextColor()
        }
        MenuType.TEXT_STYLE -> {
            logEvent("Textstyle2_Show")
            logEvent("Edittext2_Style_Tap")
            view!!.findViewById<RelativeLayout>(R.id.layoutEditText)?.show(true)
            view!!.findViewById<RecyclerView>(R.id.rcvMenuTextStyle)?.slideShowToFade(durationAnimation)
            view!!.findViewById<TextView>(R.id.tvTitleMenuEdit)?.text = getString(R.string.text_style)
            updateStatusTextStyle()
        }
        MenuType.TEXT_BORDER -> {
            logEvent("Textborrder2_Show")
            logEvent("Edittext2_Border_Tap")
            val textBoder = view!!.findViewById<RelativeLayout>(R.id.textBoder)
            // This check only logs the failure event; the offline hint itself is toggled inside
            // checkShowLoadBorder.
            if (textBoder != null && !textBoder.haveInternet()) {
                logEvent("Textborder2_LoadingFail_Check")
            }
            checkShowLoadBorder()
            view!!.findViewById<RelativeLayout>(R.id.layoutTextboder)?.slideShowToFade(durationAnimation)
            view!!.findViewById<RelativeLayout>(R.id.textBoder)?.show(true)
            view!!.findViewById<TextView>(R.id.tvTitleMenuEdit)?.text = getString(R.string.text_border)
        }
        MenuType.TEXT_SHADOW -> {
            logEvent("Textshadow2_Show")
            logEvent("Edittext2_Shadow_Tap")
            view!!.findViewById<RelativeLayout>(R.id.layoutEditText)?.show(true)
            view!!.findViewById<RelativeLayout>(R.id.layoutTextShadow).slideShowToFade(durationAnimation)
            view!!.findViewById<TextView>(R.id.tvTitleMenuEdit)?.text = getString(R.string.text_shadow)
            updateStatusTextShadow()
        }
        MenuType.TEXT_STROKE -> {
            logEvent("TextStroke2_Show")
            logEvent("Edittext2_Stroke_Tap")
            view!!.findViewById<RelativeLayout>(R.id.layoutEditText)?.show(true)
            view!!.findViewById<ConstraintLayout>(R.id.layoutTextStroke).slideShowToFade(durationAnimation)
            view!!.findViewById<TextView>(R.id.tvTitleMenuEdit)?.text = getString(R.string.text_stroke)
            updateStatusTextStroke()
        }
        MenuType.TEXT_ALIGNMENT -> {
            logEvent("Textalign2_Show")
            logEvent("Edittext2_Alig_Tap")
            view!!.findViewById<RelativeLayout>(R.id.layoutEditText)?.show(true)
            view!!.findViewById<RecyclerView>(R.id.rcvMenuTextAlign)?.slideShowToFade(durationAnimation)
            view!!.findViewById<TextView>(R.id.tvTitleMenuEdit)?.text = getString(R.string.text_align)
            updateStatusTextAlign()
        }
        else -> {}
    }
}

/**
 * Hides the loading image and text on every call, then shows the no-wifi hint only when the panel
 * reports no connection and at most one border path is listed. For example, offline with one path
 * shows the hint, offline with five paths hides it, and online always hides it.
 */
fun EditFrag.checkShowLoadBorder() {
    view!!.findViewById<ImageView>(R.id.ivLoadata)?.show(false)
    view!!.findViewById<TextView>(R.id.tvData)?.show(false)
    if (!view!!.findViewById<RelativeLayout>(R.id.layoutTextboder).haveInternet()) {
        // Offline: only show the no-internet hint when no borders are loaded yet (row 0 is the
        // blank "no border" row)
        if (adapterTextBorder.mListPath.size <= 1) {
            view!!.findViewById<ImageView>(R.id.ivNoWifi)?.show(true)
            view!!.findViewById<TextView>(R.id.tvNointernet)?.show(true)
        } else {
            view!!.findViewById<ImageView>(R.id.ivNoWifi)?.show(false)
            view!!.findViewById<TextView>(R.id.tvNointernet)?.show(false)
        }
    } else {
        view!!.findViewById<ImageView>(R.id.ivNoWifi)?.show(false)
        view!!.findViewById<TextView>(R.id.tvNointernet)?.show(false)
    }
}

/**
 * Does nothing when no sticker is selected or it has no textStyle.
 */
fun EditFrag.updateStatusTextColor() {
    mCurrencyTextSticker?.textStyle?.let { textStyle ->
        view!!.findViewById<SeekBar>(R.id.sbColorOpacity)?.progress = (textStyle.opacity * 100).toInt()
        chooseColorTextAdapter.positionSelected = textStyle.positionTextColor
        // A full refresh redraws every row, so the previously highlighted colour loses its mark
        // along with the new one gaining it.
        chooseColorTextAdapter.notifyDataSetChanged()
    }
}

/**
 * userDrag is false while both bars are zeroed and true afterwards. If no sticker or style exists,
 * the bars stay at 0.
 */
fun EditFrag.updateStatusTextStroke() {
    userDrag = false
    view!!.findViewById<SeekBar>(R.id.sbStrokeOpacity)?.progress = 0
    view!!.findViewById<SeekBar>(R.id.sbStrokeSize)?.progress = 0
    userDrag = true
    // Example: a stored size of -1 with opacity 40 gives bars of 40 and 5, and the colour is left
    // alone because only an unset opacity applies black.
    mCurrencyTextSticker?.textStyle?.let { textStyle ->
        var strokeOpacity = textStyle.strokeOpacity
        var strokeSize = textStyle.strokeSize
        // -1 means the value was never set, so defaults are used
        if (strokeSize == -1) {
            strokeSize = 5
        }
        if (strokeOpacity == -1) {
            strokeOpacity = 100
            userDrag = true
            // A never-stroked text gets black as its stroke colour together with full opacity, so
            // the stroke shows as soon as the panel opens.
            editViewModel.stroke.setColor(Color.BLACK)
        }
        view!!.findViewById<SeekBar>(R.id.sbStrokeOpacity)?.progress = strokeOpacity
        view!!.findViewById<SeekBar>(R.id.sbStrokeSize)?.progress = strokeSize
        // The flag ends false after the sticker's values have been written into the bars.
        userDrag = false
    }
}

/**
 * Follows the same reset-then-load order as updateStatusTextStroke, but over four shadow bars.
 */
fun EditFrag.updateStatusTextShadow() {
    userDrag = false
    view!!.findViewById<SeekBar>(R.id.sbShadowOpacity)?.progress = 0
    view!!.findViewById<SeekBar>(R.id.sbShadowSoftneft)?.progress = 0
    view!!.findViewById<SeekBar>(R.id.sbShadowY)?.progress = 0
    view!!.findViewById<SeekBar>(R.id.sbShadowX)?.progress = 0
    userDrag = true
    mCurrencyTextSticker?.textStyle?.let { textStyle ->
        var shadowTextOpacity = textStyle.shadowTextOpacity
        var shadowTextSoftneft = textStyle.shadowTextSoftneft
        var shadowTextY = textStyle.shadowTextY
        var shadowTextX = textStyle.shadowTextX
        // These read the bars after the reset above, so they log 0 unless a bar's listener changed
        // the progress.
        Log.e("TAG", "sb:  opacity  ${view!!.findViewById<SeekBar>(R.id.sbShadowOpacity).progress}")
        Log.e("TAG", "sb:  softness ${view!!.findViewById<SeekBar>(R.id.sbShadowSoftneft).progress}")
        Log.e("TAG", "sb:  y        ${view!!.findViewById<SeekBar>(R.id.sbShadowY).progress}")
        Log.e("TAG", "sb:  x        ${view!!.findViewById<SeekBar>(R.id.sbShadowX).progress}")
        Log.e("TAG", "updateStatusTextShadow:  opacity  $shadowTextOpacity ")
        Log.e("TAG", "updateStatusTextShadow:  softness $shadowTextSoftneft")
        Log.e("TAG", "updateStatusTextShadow:  y        $shadowTextY       ")
        Log.e("TAG", "updateStatusTextShadow:  x        $shadowTextX       ")
        // -1 means the value was never set, so defaults are used
        if (shadowTextSoftneft == -1) {
            // roundToInt rounds 12.5 up to 13, and the 24.0 values below give 24. So an unset
            // softness becomes 13 and unset offsets become 24.
            shadowTextSoftneft = 12.5.roundToInt()
        }
        if (shadowTextY == -1) {
            shadowTextY = 24.0.roundToInt()
        }
        if (shadowTextX == -1) {
            shadowTextX = 24.0.roundToInt()
        }
        // Only an unset opacity resets the shadow colour to black; the other defaults leave the
        // colour as it was.
        if (shadowTextOpacity == -1) {
            shadowTextOpacity = 100
            userDrag = true
            editViewModel.shadow.setColor(Color.BLACK)
        }
        // The non-null call chains here mean each of the four bars must exist in the inflated
        // layout once a style is present.
        view!!.findViewById<SeekBar>(R.id.sbShadowOpacity).progress = shadowTextOpacity
        view!!.findViewById<SeekBar>(R.id.sbShadowSoftneft).progress = shadowTextSoftneft
        view!!.findViewById<SeekBar>(R.id.sbShadowY).progress = shadowTextY
        view!!.findViewById<SeekBar>(R.id.sbShadowX).progress = shadowTextX
        userDrag = false
    }
}
