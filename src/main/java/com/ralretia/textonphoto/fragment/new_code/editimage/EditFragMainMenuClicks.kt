/*
 * Extension functions on EditFrag that switch the edit screen between its menu panels, plus a
 * standalone Bitmap cropping helper. onClickMenuMain resets the shared header, calls hideAllMenu,
 * then branches on menuType to either reveal one panel or navigate to another destination.
 * Branches that navigate away set menuType back to EDIT_MAIN, so the next call rebuilds the main
 * menu. One-time tutorial flags live in Hawk: they are read with a default of true and written
 * false before the tutorial is shown. clickTextFont opens the font panel and defers its tutorial
 * by 500 ms behind an isSafe check.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.orhanobut.hawk.Hawk
import com.test.dialognew.show
import com.theartofdev.edmodo.cropper.CropImageView
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.PhotorTool
import com.ralretia.textonphoto.drawview.CanvasLayout
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.pickimage.ImageUtils
import com.ralretia.textonphoto.utils.AppConst
import com.ralretia.textonphoto.utils.slideShowToFade
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlin.math.min

// Opens the panel that belongs to the currently selected edit menu.
fun EditFrag.onClickMenuMain() {
    // The title color is reset here, and only the EDIT_MAIN branch overrides it, so every other
    // panel keeps this color.
    requireView().findViewById<TextView>(R.id.tvTitleMenuEdit)?.setTextColor(Color.parseColor("#404040"))
    show(requireView().findViewById<ImageView>(R.id.btnPreviewEdit), true)
    // hideAllMenu clears every panel first so the branch below reveals at most one; menu types
    // that reach the empty else branch leave the screen with all menus hidden.
    hideAllMenu(this)

    when (menuType) {
        MenuType.EDIT_MAIN -> {
            requireView().findViewById<TextView>(R.id.tvTitleMenuEdit)?.text = getString(R.string.kiwi_text)
            // In the main menu, btnBackEdit shows the close icon while btnBackEdit2 is hidden.
            requireView().findViewById<ImageView>(R.id.btnBackEdit)?.apply {
                setImageResource(R.drawable.ic_close_new)
                show(this, true)
            }
            requireView().findViewById<ImageView>(R.id.btnBackEdit2)?.apply {
                show(this, false)
            }
            requireView().findViewById<ImageView>(R.id.btnSaveEdit)?.apply {
                setImageResource(R.drawable.ic_saved)
                show(this, true)
            }

            requireView().findViewById<TextView>(R.id.tvTitleMenuEdit)?.setTextColor(Color.parseColor("#7BD104"))
            requireView().findViewById<ImageView>(R.id.btnPreviewEdit)?.apply {
                show(this, true)
            }
            requireView().findViewById<RecyclerView>(R.id.rcvMenuEditMain)?.let { it.slideShowToFade(durationAnimation) }
        }

        MenuType.EDIT_BACKGROUND -> {
            logEvent("Edit2_Background_Tap")
            // Both sticker kinds lose focus before the fragment navigates to the image picker.
            requireView().findViewById<CanvasLayout?>(R.id.canvasLayoutEdit)?.unFocusTextSticker()
            requireView().findViewById<CanvasLayout?>(R.id.canvasLayoutEdit)?.unFocusImageSticker()
            // Sets the image-change flag and clears the update flag on imageViewModel before
            // leaving the screen.
            imageViewModel.setImageChanger(true)
            imageViewModel.setImageUpdate(false)
            // The crop and transform adapters return to their first entry and the crop view drops
            // any fixed aspect ratio, so the UI matches cropType CROP_ORIGIN.
            apdapterCrop.positionSelected = 0
            apdapterCrop.notifyDataSetChanged()
            apdapterTransform.positionSelected = 0
            apdapterTransform.notifyDataSetChanged()
            requireView().findViewById<CropImageView>(R.id.cropImageView)?.clearAspectRatio()
            cropType = MenuType.CROP_ORIGIN
            safeNav(R.id.editFrag,R.id.action_editFrag_to_allImagesFragment)
            // menuType is reset after safeNav so that returning to this screen and calling
            // onClickMenuMain rebuilds the main menu rather than reopening this branch.
            menuType = MenuType.EDIT_MAIN
        }

        MenuType.EDIT_TEXT, MenuType.EDIT_UPDATE_TEXT -> {
            logEvent("Edit2_New_Tap")
            showAddText()
        }

        MenuType.EDIT_TYPO -> {
            logEvent("Edit2_Typo_Tap")
            logEvent("Typo2_Show")
            // Categories are requested, with argument 1, only while listCateTypo is still empty,
            // so reopening the panel does not reload them.
            if (listCateTypo.size == 0) {
                typoViewModel.getCateTypo(1)
            }
            // A missing network connection only shows a toast; the panel still opens.
            if (!PhotorTool.haveNetworkConnection(lifecycleActivity)) {
                Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_SHORT).show()
            }
            // The defaults are no typo selected (-1) and the first category (0); when an image
            // sticker is current and inTypoColor is set, the positions are taken from its
            // typoStyle and the flag is cleared, so the restore happens once.
            typoAdapter?.positionSelected = -1
            cateTypoAdapter?.positionSelected = 0
            mCurrencyImageSticker?.let {
                Log.e("TAG", "onClickMenuMain: có vào đây" )
                if (inTypoColor) {
                    cateTypoAdapter?.positionSelected = it.typoStyle.postionCateTyo
                    typoAdapter?.positionSelected = it.typoStyle.postionTypo
                    inTypoColor = false
                }
            }
            typoAdapter?.notifyDataSetChanged()
            cateTypoAdapter?.notifyDataSetChanged()
            requireView().findViewById<RelativeLayout?>(R.id.layoutTypoGraphy)?.let { it.slideShowToFade(durationAnimation) }
            requireView().findViewById<RecyclerView?>(R.id.rvCateTypo)?.let { show(it, true) }
            requireView().findViewById<RecyclerView?>(R.id.rvTypo)?.let { show(it, true) }
            requireView().findViewById<TextView>(R.id.tvTitleMenuEdit)?.text = getString(R.string.typography)
            // The tutorial key defaults to true; it is written false before showTutoTypo runs, so
            // the tutorial appears on the first visit only.
            val showTuto: Boolean = Hawk.get(AppConst.KEY_TUTO_TYPO, true)
            if (showTuto) {
                Hawk.put(AppConst.KEY_TUTO_TYPO, false)
                showTutoTypo()
            }
        }

        MenuType.EDIT_QUOTE -> {
            logEvent("Edit2_Quote_Tap")
            requireView().findViewById<CanvasLayout?>(R.id.canvasLayoutEdit)?.unFocusTextSticker()
            requireView().findViewById<CanvasLayout?>(R.id.canvasLayoutEdit)?.unFocusImageSticker()
            imageViewModel.setImageUpdate(false)
            imageViewModel.setQuoteChanger(true)
            apdapterCrop.positionSelected = 0
            apdapterCrop.notifyDataSetChanged()
            apdapterTransform.positionSelected = 0
            apdapterTransform.notifyDataSetChanged()
            requireView().findViewById<CropImageView>(R.id.cropImageView)?.clearAspectRatio()
            cropType = MenuType.CROP_ORIGIN
            safeNav(R.id.editFrag,R.id.action_editFrag_to_quoteFrag)
            menuType = MenuType.EDIT_MAIN
        }

        MenuType.EDIT_CROP -> {
            logEvent("Edit2_Crop_Tap")
            // Crop hides the preview button and the canvas layout, leaving the CropImageView with
            // its overlay as the visible editor.
            requireView().findViewById<ImageView?>(R.id.btnPreviewEdit)?.let { show(it, false) }
            requireView().findViewById<CanvasLayout?>(R.id.canvasLayoutEdit)?.let { show(it, false) }
            val cropImageView = requireView().findViewById<CropImageView>(R.id.cropImageView)
            cropImageView.setShowCropOverlay(true)
            requireView().findViewById<RelativeLayout?>(R.id.layoutCrop)?.apply {
                slideShowToFade(durationAnimation)
            }
        }

        MenuType.EDIT_TRANSFORM -> {
            logEvent("Edit2_Transfrom_Tap")
            // oldBitmap captures the bitmap as it was when the transform panel opened.
            oldBitmap = bitmap
            requireView().findViewById<RelativeLayout?>(R.id.layoutTransform)?.let { it.slideShowToFade(durationAnimation) }
            requireView().findViewById<ImageView?>(R.id.btnPreviewEdit)?.let { show(it, false) }
            requireView().findViewById<CanvasLayout?>(R.id.canvasLayoutEdit)?.let { show(it, false) }
        }

        MenuType.EDIT_PREVIEW -> {
            requireView().findViewById<ImageView?>(R.id.btnPreviewEdit)?.let { show(it, false) }
            val canvasLayout = requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
            // Stickers are unfocused before getBitmapSave is called below, which fills
            // imgPreViewEdit.
            canvasLayout.unFocusImageSticker()
            canvasLayout.unFocusTextSticker()
            requireView().findViewById<RelativeLayout>(R.id.rlPreViewEdit)
                .also {
                it.slideShowToFade(durationAnimation)
            }
            requireView().findViewById<ImageView?>(R.id.imgPreViewEdit).also {
                ImageUtils.setImage(it,getBitmapSave())
            }
        }

        MenuType.REMOVE_ADS -> {
            safeNav(R.id.editFrag,R.id.action_editFrag_to_removeAdsFragment)
            logEvent("Edit2_Removeads_Tap")
            AppConstant.CHECK_IAP_FROM = 9
            menuType = MenuType.EDIT_MAIN
        }

        MenuType.INSTARGRAM -> {
            // The intent is restricted to the Instagram app package; if no activity can handle it,
            // ActivityNotFoundException falls back to opening the same link in a browser.
            try {
                logEvent("Edit_Instagram_Tap")
                val uri = Uri.parse("https://social.example/texteditorapp/")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.instagram.android")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                PhotorTool.openBrowser(
                    context,
                    "https://social.example/texteditorapp/"
                )
            }
            // After the link opens, menuType becomes EDIT_MAIN and the function calls itself to
            // restore the main menu; the recursion stops because the EDIT_MAIN branch does not
            // call back.
            menuType = MenuType.EDIT_MAIN
            onClickMenuMain()
        }
        else -> {

        }
    }

}

// Cuts a centered region out of the bitmap; returns null when the region does not fit.
fun Bitmap.cropCenter(newWidth: Int = min(width, height), newHeight:  Int = min(width, height)): Bitmap? {
    // The offsets center the region. For example, a 400x300 bitmap with default arguments gives
    // 300x300, with left 50 and top 0. Integer division drops a half pixel, so width 301 with
    // newWidth 300 gives left 0. A region larger than the bitmap makes the offset negative,
    // createBitmap throws IllegalArgumentException, and the function returns null.
    val left = (width - newWidth) / 2
    val top = (height - newHeight) / 2
    return try {
        Bitmap.createBitmap(this, left, top, newWidth, newHeight)
    } catch (e : IllegalArgumentException) {
        null
    }
}

/**
 * Shows the edit-text container and the font panel, sets the save button to the store icon but
 * hides it, shows the more-font animation, then calls checkFontUse before scheduling the tutorial.
 */
fun EditFrag.clickTextFont() {
    requireView().findViewById<RelativeLayout?>(R.id.layoutEditText)?.let { show(it, true) }
    requireView().findViewById<TextView>(R.id.tvTitleMenuEdit)?.text = getString(R.string.font)
    requireView().findViewById<RelativeLayout?>(R.id.layoutFont)?.let { it.slideShowToFade(durationAnimation) }
    requireView().findViewById<ImageView?>(R.id.btnSaveEdit)?.let {
        it.setImageResource(R.drawable.ic_store)
        show(it, false)
    }
    requireView().findViewById<LottieAnimationView?>(R.id.btnMoreFont)?.let { show(it, true) }
    checkFontUse()
    // The no-argument Handler posts to the calling thread's looper. The callback can run after the
    // screen state has changed, so it returns early when isSafe is false; otherwise the more-font
    // tutorial follows the same one-time Hawk flag pattern as the typography one.
    Handler().postDelayed({
        if (!isSafe)
            return@postDelayed
        val showTuto: Boolean = Hawk.get(AppConst.KEY_TUTO_MORE_FONT_MAIN, true)
        if (showTuto) {
            Hawk.put(AppConst.KEY_TUTO_MORE_FONT_MAIN, false)
            showTutoMoreFont()
        }
    },500)
}
