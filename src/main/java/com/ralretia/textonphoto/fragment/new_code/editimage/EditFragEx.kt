/*
 * Wires the edit screen's buttons to menu-state changes and drives saving the edited image.
 * initOnClick registers back handling, a background tap that unfocuses stickers and steps back
 * according to menuType, and the preview, font and save buttons. When ads are on, saving goes
 * through showAdsBeforeSave, which calls saveEditBitmap once the ad shows, fails to load or is
 * off. saveEditBitmap logs color and font parameters, captures the views via getBitmapSave, hands
 * the bitmap to imageViewModel and navigates to the share screen when its listener fires. menuType
 * is shared state that these handlers both read and write.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.test.dialognew.setPreventDoubleClick
import com.test.dialognew.setPreventDoubleClickItemScaleView
import com.test.dialognew.show
import com.theartofdev.edmodo.cropper.CropImageView
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.drawview.CanvasLayout
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.utils.DialogUtil
import com.ralretia.textonphoto.utils.ViewToBitmap
import com.ralretia.textonphoto.viewmodel.ImageViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R


/**
 * Must run after the view exists, because every handler looks its view up with requireView(). The
 * back callback is bound to this fragment's lifecycle, so it is removed along with it.
 */
fun EditFrag.initOnClick() {
    initClickAddText()

    intOnclickFont()

    lifecycleActivity?.onBackPressedDispatcher?.addCallback(this, true) {
        onClickBack()
    }
    requireView().findViewById<RelativeLayout>(R.id.layoutEditFrag)
        .setPreventDoubleClick(500) {
            // A background tap does nothing while cropping. In other modes, stickers lose focus
            // first and then the screen steps back.
            if (menuType == MenuType.EDIT_CROP) return@setPreventDoubleClick
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
                ?.unFocusImageSticker()
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
                ?.unFocusTextSticker()
            when (menuType) {
                MenuType.EDIT_TYPO -> {
                    inTypoColor = false
                    menuType = MenuType.EDIT_TYPO
                    onClickBack()
                }

                MenuType.EDIT_TEXT, MenuType.EDIT_UPDATE_TEXT, MenuType.EDIT_QUOTE, MenuType.EDIT_DECORATE, MenuType.EDIT_CROP, MenuType.EDIT_TRANSFORM, MenuType.EDIT_PREVIEW -> {
                    onClickBack()
                }

                MenuType.TYPO_COLOR -> {
                    // The reset and step back run only when checkColorTypo invokes this block.
                    checkColorTypo {
                        inTypoColor = false
                        menuType = MenuType.EDIT_TYPO
                        onClickBack()
                    }
                }

                else -> {
                    inTypoColor = false
                    menuType = MenuType.EDIT_TYPO
                    onClickBack()
                }
            }
        }

    requireView().findViewById<ImageView>(R.id.btnPreviewEdit).setPreventDoubleClickItemScaleView(500) {
        logEvent("Edit2_Preview_Tap")
        logEvent("Preview2_Show")
        logScreen("Preview2_View")
        // Entering preview hides the preview button and leaves onClickMenuMain to lay out the
        // screen for EDIT_PREVIEW.
        menuType = MenuType.EDIT_PREVIEW
        requireView().findViewById<ImageView>(R.id.btnPreviewEdit).show(false)
        onClickMenuMain()
    }

    requireView().findViewById<ImageView>(R.id.btnClosePreviewEdit).setPreventDoubleClickItemScaleView {
        logEvent("Preview2_X-cancel_tap")
        backMain()
    }


    requireView().findViewById<LottieAnimationView>(R.id.btnMoreFont)?.setPreventDoubleClick(500) {
        logEvent("Font2_Addmorefont_Tap")
        safeNav(
            R.id.editFrag,
            R.id.action_editFrag_to_moreFontFragment
        )
    }

    requireView().findViewById<ImageView>(R.id.btnSaveEdit).setPreventDoubleClickItemScaleView(1000) {
        // While the font menu is open, the save button opens more fonts instead of saving.
        when (menuType) {
            MenuType.TEXT_FONT -> {
                logEvent("Font2_Addmorefont_Tap")
                safeNav(
                    R.id.editFrag,
                    R.id.action_editFrag_to_moreFontFragment
                )
            }

            else -> {

                logEvent("Edit2_Saved_Tap")
                // With ads removed the image is saved at once; otherwise saving waits on the
                // interstitial flow.
                if (AppConstant.removeAds) {
                    AppConstant.isShowQuoteEdit = false
                    saveEditBitmap()
                } else {
                    AppConstant.isShowQuoteEdit = false
                    showAdsBeforeSave()
                }
            }
        }
    }

    requireView().findViewById<ImageView>(R.id.btnBackEdit).setPreventDoubleClickItemScaleView { onClickBack() }
    requireView().findViewById<ImageView>(R.id.btnBackEdit2).setPreventDoubleClickItemScaleView { onClickBack() }

}

fun EditFrag.saveEditBitmap() {
    context?.let { DialogUtil.showDialogLoading(it) }
    // Throws if myColor holds no value yet. %08x prints the ARGB int as eight zero-padded hex
    // digits, so the alpha is always the first two.
    val color = editViewModel.myColor.value!!
    val colorHex = String.format(
        "%08x",
        color
            .color
    )
    // Drops the first two hex digits, the alpha, e.g. 0xFF3366CC gives "ff3366cc" and then "3366cc".
    val colorHexWithoutAlpha = colorHex.substring(2)
    logEvent(
        "Colortext2_Color_Param",
        "Color_Name",
        "#$colorHexWithoutAlpha"
    )

    if (isFontOnline) {
        logEvent(
            "Font2_Myfont_On_Param",
            "FontOnID_ID",
            "${fontObjs?.id}"
        )
    } else {
        logEvent(
            "Font2_Default_Param",
            "Default_Name",
            "${fontObjs?.name}"
        )
    }
    // Stickers are unfocused and the preview button hidden before getBitmapSave captures the
    // views.
    requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)!!.unFocusImageSticker()
    requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)!!.unFocusTextSticker()
    requireView().findViewById<ImageView>(R.id.btnPreviewEdit).show(false)
    // getBitmapSave may return null. The listener navigates to share and closes the loading dialog
    // whatever isSave is.
    imageViewModel.setBitmapSave(getBitmapSave(), object : ImageViewModel.Listener {
        override fun notifyListener(isSave: Boolean, path: String) {
            safeNav(
                R.id.editFrag,
                R.id.action_editFrag_to_shareNewFragment
            )
            DialogUtil.cancelDialogLoading()
        }
    })
}

fun EditFrag.showAdsBeforeSave() {
    AppConstant.checkInter = true
    // Waits at most 5000 ms for an ad. Every callback except onAdClose leads to saveEditBitmap, so
    // the save happens whether the ad shows, fails to load or is turned off.
    AdsController.getInstance().loadAndShow(
        "Edit_Savedone",
        loadingText = getString(R.string.loading_ad_2),
        lifecycle = lifecycle,
        timeout = 5000L,
        adCallback = object : AdCallback {
            override fun onAdShow(network: String, adtype: String) {
                AppConstant.isShowInter = true
                AppConstant.checkInter = true
                Log.i("vcvcvcvcvcvcvc", "fail")
                // The save is posted 110 ms later on the main thread rather than run inline in
                // onAdShow.
                Handler(Looper.getMainLooper()).postDelayed({
                    saveEditBitmap()
                }, 110)
            }

            // Closing the ad only updates flags, since saving already started from onAdShow.
            override fun onAdClose(adType: String) {
                AppConstant.checkInter = true
                AppConstant.isShowInter = false
            }

            override fun onAdFailToLoad(messageError: String?) {
                AppConstant.isShowInter = true
                AppConstant.checkInter = true
                saveEditBitmap()
            }

            override fun onAdOff() {
                AppConstant.checkInter = true
                saveEditBitmap()
            }
        },
    )

}

/**
 * Captures the composed image and the crop view, keeping both in bitmapPreView and bmCrop. Returns
 * null if either capture is null. The crop view sets the output size: a 1080x1920 crop capture
 * gives cropCenter(1070, 1915) on the preview.
 */
fun EditFrag.getBitmapSave(): Bitmap? {
    bitmapPreView =
        ViewToBitmap.of(requireView().findViewById<ConstraintLayout>(R.id.viewImage)).bitmap
    bmCrop =
        ViewToBitmap.of(requireView().findViewById<CropImageView>(R.id.cropImageView)).bitmap
    if (bmCrop == null) {
        return null
    }
    if (bitmapPreView != null) {
        // Trim the preview to the crop view's size, less a small margin
        return bitmapPreView!!.cropCenter(bmCrop!!.width - 10, bmCrop!!.height - 5)
    } else {
        return null
    }
}
