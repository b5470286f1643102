/*
 * Extension handlers on EditFrag that react to submenu taps by switching on the MenuObj id. The
 * text style and alignment handlers change the currently selected text sticker, and they do
 * nothing to it when none is selected. The transform and crop handlers work on the fragment's
 * bitmap and on the view with id cropImageView. Reset and rotation replace bitmap, show it in that
 * view, then call resizeImageBitmap so the display size is recomputed.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.util.Log
import android.view.Gravity
import androidx.core.view.GravityCompat
import com.theartofdev.edmodo.cropper.CropImageView
import com.ralretia.textonphoto.model.new_model.MenuObj
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

/**
 * Regular clears bold, italic and underline together. Bold and italic each flip one flag and pass
 * the other flag's current value, so tapping bold on italic text gives bold italic.
 */
fun EditFrag.onClickTextStyle(type: MenuObj) {
    when (type.id) {
        MenuType.TYPO_REGULAR -> {
            logEvent("Textstyle2_Regular_Tap")
            if (mCurrencyTextSticker != null) {
                mCurrencyTextSticker!!.setTextBoldItalic(false, false)
                mCurrencyTextSticker!!.setTextUnderLine(false)
            }

        }

        MenuType.TYPO_BOLD -> {
            logEvent("Textstyle2_Bold_Tap")
            if (mCurrencyTextSticker != null) {
                val currentStyle = mCurrencyTextSticker!!.textStyle
                val boolean: Boolean = !currentStyle.isBold
                mCurrencyTextSticker!!.setTextBoldItalic(boolean, currentStyle.isItalic)
            }
        }

        MenuType.TYPO_ITALIC -> {
            logEvent("Textstyle2_Italic_Tap")
            if (mCurrencyTextSticker != null) {
                val currentStyle = mCurrencyTextSticker!!.textStyle
                val boolean: Boolean = !currentStyle.isItalic
                mCurrencyTextSticker!!.setTextBoldItalic(currentStyle.isBold, boolean)
            }

        }

        MenuType.TYPO_UNDERLINE -> {
            logEvent("Textstyle2_Underline_Tap")
            if (mCurrencyTextSticker != null) {
                mCurrencyTextSticker!!.clickUnline()
            }

        }

        else -> {}
    }
}
fun EditFrag.onClickTransform(type: MenuObj) {
    when (type.id) {
        MenuType.TRANSFORM_RESET -> {
            // Reset restores the bitmap kept in oldBitmap; if none was kept, it only logs and the
            // image stays as it is.
            if (oldBitmap != null) {
                bitmap = oldBitmap
                view?.findViewById<CropImageView?>(R.id.cropImageView)?.setImageBitmap(bitmap)
                resizeImageBitmap()
            } else {
                Log.e("TAG", "onClickTransform:" + "oldBitmap null ")
            }
        }

        MenuType.TRANSFORM_LEFT -> {
            // The rotated bitmap arrives in the callback, so bitmap and the view are only updated
            // there, not right after rotateBitmap returns.
            AppUtil.rotateBitmap(bitmap, -90F) {
                bitmap = it
                view?.findViewById<CropImageView?>(R.id.cropImageView)?.setImageBitmap(bitmap)
                resizeImageBitmap()

            }
        }

        MenuType.TRANSFORM_RIGHT -> {
            AppUtil.rotateBitmap(bitmap, 90F) {
                Log.e("TAG", "onClickTransform: " + it)
                bitmap = it
                view?.findViewById<CropImageView?>(R.id.cropImageView)?.setImageBitmap(bitmap)
                resizeImageBitmap()
            }
        }

        MenuType.TRANSFORM_FLIP -> {
            // Flip mirrors only the view by negating scaleX, so 1 becomes -1 and a second tap
            // gives 1 again; the bitmap itself is not changed.
            view?.findViewById<CropImageView?>(R.id.cropImageView)?.apply {
                scaleX = view!!.findViewById<CropImageView>(R.id.cropImageView).scaleX * -1
            }
        }
        else -> {}
    }
}

/**
 * Both stored sizes are set to -1 before updateSizeViewImage runs, so that call does not see the
 * sizes measured before the bitmap changed.
 */
fun EditFrag.resizeImageBitmap() {
    oldWidth = -1f
    oldHeight = -1f
    updateSizeViewImage()
}

/**
 * CROP_ORIGIN clears any fixed aspect ratio; the other cases fix the crop frame to width:height of
 * 1:1, 2:3 or 3:2.
 */
fun EditFrag.onClickCrop(type: MenuObj) {
    when (type.id) {
        MenuType.CROP_ORIGIN -> {
            view?.findViewById<CropImageView?>(R.id.cropImageView)?.apply {
                clearAspectRatio()
            }
        }

        MenuType.CROP_11 -> {
            view?.findViewById<CropImageView?>(R.id.cropImageView)?.apply {
                setAspectRatio(1, 1)
            }
        }

        MenuType.CROP_23 -> {
            view?.findViewById<CropImageView?>(R.id.cropImageView)?.apply {
                setAspectRatio(2, 3)
            }
        }

        MenuType.CROP_32 -> {
            view?.findViewById<CropImageView?>(R.id.cropImageView)?.apply {
                setAspectRatio(3, 2)
            }
        }
        else -> {}
    }
}


fun EditFrag.onClickTextAlign(type: MenuObj) {
    // With no selected sticker, nothing is logged or changed, including the gravity reset in the
    // else branch.
    if (mCurrencyTextSticker == null) {
        return
    }
    when (type.id) {
        MenuType.ALGIN_LEFT -> {
            logEvent("Textalign2_StyleAlign_Param", "Textalign2_StyleAlign_Param", "Left")
            // Each case sets the sticker's text gravity and also the gravity kept in its
            // textStyle. Left and right add vertical centering to start or end, while the style
            // keeps only START or END.
            mCurrencyTextSticker!!.setTextGravity(GravityCompat.START or Gravity.CENTER_VERTICAL)
            mCurrencyTextSticker!!.textStyle.setGravity(Gravity.START)
        }

        MenuType.ALGIN_CENTER -> {
            logEvent("Textalign2_StyleAlign_Param", "Textalign2_StyleAlign_Param", "Center")
            mCurrencyTextSticker!!.setTextGravity(Gravity.CENTER)
            mCurrencyTextSticker!!.textStyle.setGravity(Gravity.CENTER)
        }

        MenuType.ALGIN_RIGHT -> {
            logEvent("Textalign2_StyleAlign_Param", "Textalign2_StyleAlign_Param", "Right")
            mCurrencyTextSticker!!.setTextGravity(GravityCompat.END or Gravity.CENTER_VERTICAL)
            mCurrencyTextSticker!!.textStyle.setGravity(Gravity.END)
        }

        else -> {
            // Other ids only reset the gravity kept in the style to center and leave the sticker's
            // text gravity unchanged.
            mCurrencyTextSticker!!.textStyle.setGravity(Gravity.CENTER)
        }
    }
}
