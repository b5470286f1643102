/*
 * Handles the editor's back button as extension functions on EditFrag, keyed on the fragment's
 * shared menuType. onClickBack hides the tutorial and clears text entry, then runs backMain and
 * then backText. backMain takes editing sub-menus back to EDIT_MAIN (or EDIT_TYPO), and backText
 * takes text sub-menus back to EDIT_TEXT or TEXT_BORDER. The two match disjoint sets of states,
 * and the states backMain leaves behind are not matched by backText, so each press is handled by
 * at most one of them. Most branches log analytics events around the menu switch.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.util.Log
import android.widget.EditText
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.test.dialognew.isShow
import com.test.dialognew.show
import com.theartofdev.edmodo.cropper.CropImageView
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.drawview.CanvasLayout
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.utils.AppConst
import com.ralretia.textonphoto.utils.DialogUtil
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

/**
 * Restores the main editing menu from the current sub-menu. From EDIT_MAIN or EDIT_BACKGROUND it
 * instead asks to leave the screen.
 */
fun EditFrag.backMain() {
    // Hidden on every back press, whichever state follows.
    requireView().findViewById<LottieAnimationView>(R.id.btnMoreFont)?.show(false)
    when (menuType) {
        MenuType.EDIT_TRANSFORM -> {
            requireView().findViewById<CropImageView>(R.id.cropImageView)?.isShowCropOverlay = false
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.show(true)
            // Runs after the canvas is shown again so the image is resized for the restored
            // layout.
            resizeImageBitmap()
            menuType = MenuType.EDIT_MAIN
            onClickMenuMain()
        }

        MenuType.EDIT_CROP -> {

            // CROP_ORIGIN needs no crop, so the overlay is dropped and the current bitmap is kept.
            if (cropType == MenuType.CROP_ORIGIN) {
                requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.show(true)
                requireView().findViewById<CropImageView>(R.id.cropImageView)?.isShowCropOverlay = false
                menuType = MenuType.EDIT_MAIN
                onClickMenuMain()
                // Leaves only backMain; onClickBack still calls backText, which ignores EDIT_MAIN.
                return
            }
            // Crop asynchronously, then show the cropped bitmap and go back to the main menu
            requireView().findViewById<CropImageView>(R.id.cropImageView)!!.setOnCropImageCompleteListener { view, result ->
                bitmap = result.bitmap
                requireView().findViewById<CropImageView>(R.id.cropImageView)?.isShowCropOverlay = false
                requireView().findViewById<CropImageView>(R.id.cropImageView)!!.setImageBitmap(result.bitmap)
                requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.show(true)
                resizeImageBitmap()
                menuType = MenuType.EDIT_MAIN
                onClickMenuMain()
            }
            // The listener is set before the crop starts so the result is caught. Until it fires,
            // menuType stays EDIT_CROP and the canvas stays hidden.
            requireView().findViewById<CropImageView>(R.id.cropImageView)!!.getCroppedImageAsync()

        }

        MenuType.EDIT_PREVIEW -> {
            // Recycled bitmaps must not be drawn afterwards; a null one is skipped.
            bmCrop?.recycle()
            bitmapPreView?.recycle()
            requireView().findViewById<CropImageView>(R.id.cropImageView)?.isShowCropOverlay = false
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.show(true)
            menuType = MenuType.EDIT_MAIN
            onClickMenuMain()
        }

        MenuType.EDIT_MAIN -> {
            logEvent("Edit2_X-cancel_Tap")
            // The first lambda forgets the quote in both the fragment and the view model, then
            // pops this screen. Any exception there is swallowed so the callback cannot crash.
            DialogUtil.showDialogConfirmEdit(
                requireContext(),

                {
                    AppConstant.isShowQuoteEdit = false
                    try {
                        contentQuote = null
                        imageViewModel.setContentQuote(null)
                        findNavController().popBackStack()
                    } catch (e: Exception) {
                    }

                }) {
            }
        }

        MenuType.EDIT_TEXT, MenuType.EDIT_UPDATE_TEXT, MenuType.EDIT_QUOTE, MenuType.EDIT_DECORATE -> {
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.unFocusImageSticker()
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.unFocusTextSticker()
            requireView().findViewById<CropImageView>(R.id.cropImageView)?.isShowCropOverlay = false
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.show(true)
            menuType = MenuType.EDIT_MAIN
            onClickMenuMain()
        }

        MenuType.EDIT_TYPO -> {
            if (typoAdapter != null && cateTypoAdapter != null) {
                // A position of -1 means no item is selected, so nothing is logged.
                if (typoAdapter?.positionSelected != -1) {
                    // An index out of range or a null list entry throws here, and the catch skips
                    // only the logging.
                    try {
                        logEvent(
                            "Typo2_Cate_done_Param",
                            "TypoCate_ID",
                            listCateTypo[cateTypoAdapter!!.positionSelected].id.toString()
                        )
                        logEvent(
                            "Typo2_item_Done_Param",
                            "TypoItem_ID",
                            listTypo[typoAdapter!!.positionSelected]!!.id.toString()
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            // Resets the typo state so the next visit starts with no selection;
            // notifyDataSetChanged redraws the list without the highlight.
            checkFisrtAddTypo = 0
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)!!.unFocusImageSticker()
            typoAdapter?.positionSelected = -1
            typoAdapter?.notifyDataSetChanged()
            menuType = MenuType.EDIT_MAIN
            logEvent("Typo2_Back_Tap")
            onClickMenuMain()
        }

        MenuType.EDIT_BACKGROUND -> {
            logEvent("Edit2_X-cancel_Tap")
            // Background editing has no parent sub-menu, so back here asks to leave the screen, as
            // on the main menu.
            DialogUtil.showDialogConfirmEdit(
                requireContext(),

                {
                    AppConstant.isShowQuoteEdit = false
                    try {

                        contentQuote = null
                        imageViewModel.setContentQuote(null)
                        findNavController().popBackStack()
                    } catch (e: Exception) {
                    }

                }) {
            }
        }

        MenuType.TYPO_COLOR -> {
            logEvent("Typocolor2_Back_Tap")
            // menuType returns to EDIT_TYPO only inside the callback, so the state is unchanged
            // until checkColorTypo calls it.
            checkColorTypo {
                menuType = MenuType.EDIT_TYPO
                onClickMenuMain()
            }

        }

        else -> {
        }
    }

}

/**
 * Steps back out of a text sub-menu. Called after backMain, so it sees the menuType that backMain
 * left.
 */
fun EditFrag.backText() {
    when (menuType) {
        // Each sub-menu logs its own events, then all of them fall through to the shared return to
        // EDIT_TEXT below.
        MenuType.TEXT_NEW, MenuType.TEXT_FONT, MenuType.TEXT_COLOR, MenuType.TEXT_STYLE, MenuType.TEXT_BORDER, MenuType.TEXT_STROKE, MenuType.TEXT_SHADOW, MenuType.TEXT_ALIGNMENT -> {
            requireView().findViewById<LottieAnimationView>(R.id.btnMoreFont)?.show(false)
            if (menuType == MenuType.TEXT_COLOR) {
                logEvent("Colortext2_Back_Tap")
                // Hex color without the alpha byte
                val color = String.format("%08x", editViewModel.myColor.value!!.color).substring(2)
                Log.e("TAG", "backText: $color")
                logEvent(
                    "Colortext2_Coloropacity_Param",
                    "Colortext2_Coloropacity_Param",
                    "#" + color + " - " + requireView().findViewById<SeekBar>(R.id.sbColorOpacity)?.progress + "%"
                )
            }
            if (menuType == MenuType.TEXT_STYLE) {
                logEvent("Textstyle2_Back_Tap")
            }
            if (menuType == MenuType.TEXT_SHADOW) {
                logEvent("Textstyle2_Back_Tap")
                // Each parameter pairs the shadow hexColor with one seek bar's progress, e.g.
                // "ff0000-40".
                logEvent(
                    "Textstyle2_Opacity_Param",
                    "Textstyle2_Opacity_Param",
                    "${hexColor}" + "-" + "${requireView().findViewById<SeekBar>(R.id.sbShadowOpacity)?.progress}"
                )
                logEvent(
                    "Textstyle2_Softness_Param",
                    "Textstyle2_Softness_Param",
                    "${hexColor}" + "-" + "${requireView().findViewById<SeekBar>(R.id.sbShadowSoftneft)?.progress}"
                )
                logEvent(
                    "Textstyle2_Xdistance_Param",
                    "Textstyle2_Xdistance_Param",
                    "${hexColor}" + "-" + "${requireView().findViewById<SeekBar>(R.id.sbShadowX)?.progress}"
                )
                logEvent(
                    "Textstyle2_Ydistance_Param",
                    "Textstyle2_Ydistance_Param",
                    "${hexColor}" + "-" + "${requireView().findViewById<SeekBar>(R.id.sbShadowY)?.progress}"
                )

            }
            if (menuType == MenuType.TEXT_ALIGNMENT) {
                logEvent("Textalign2_Back_Tap")
            }


            if (menuType == MenuType.TEXT_BORDER) {
                logEvent("Textborrder2_Back_Tap")
            }
            if (menuType == MenuType.TEXT_FONT) {
                logEvent("Font2_Back_Tap")
                // The same family-name pair goes under a different event, depending on whether the
                // font is online or a default one.
                if (isFontOnline) {
                    logEvent(
                        "Font2_Myfont_On_Param", "Font2_Myfont_On_Param",
                        "${fontObjs?.family}" + "-" + "${fontObjs?.name}"
                    )
                } else {
                    logEvent(
                        "Font2_Default_Param",
                        "Font2_Default_Param",
                        "${fontObjs?.family}" + "-" + "${fontObjs?.name}"
                    )
                }

            }
            if (menuType == MenuType.TEXT_STROKE) {
                logEvent("Textstoke2_Back_Tap")
                // Pairs the stroke color with the opacity and size seek bars, in the same shape as
                // the shadow parameters.
                logEvent(
                    "Textstyle2_Opacity_Param", "Textstyle2_Opacity_Param",
                    "${hexColorStroke}" + "-" + "${requireView().findViewById<SeekBar>(R.id.sbStrokeOpacity)?.progress}"
                )
                logEvent(
                    "Textstyle2_Size_Param", "Textstyle2_Size_Param",
                    "${hexColorStroke}" + "-" + "${requireView().findViewById<SeekBar>(R.id.sbStrokeSize)?.progress}"
                )

            }

            // Logged for every text sub-menu. The menu is then rebuilt by hiding all menus and
            // showing the text menu.
            logEvent("Edittext2_Back_Tap")
            menuType = MenuType.EDIT_TEXT
            hideAllMenu(this)
            showMenuText()

        }

        // The border color picker returns one level up to the border menu, not to EDIT_TEXT.
        MenuType.TEXTBODER_COLOR -> {
            menuType = MenuType.TEXT_BORDER
            onClickMenuText()
            logEvent("Bordercoloer2_Back_Tap")
            // positonColorTextBorder must be a valid index into AppConst.listAllColor, and
            // sbColorOpacity must exist, or this throws outside any try.
            logEvent(
                "Bordercoloer2_Item_color_Param", "Bordercoloer2_Item_color_Param",
                TextBoderName + "-" + AppConst.listAllColor[positonColorTextBorder] + "-" + requireView().findViewById<SeekBar>(R.id.sbColorOpacity)!!.progress + "%"
            )
        }

        else -> {}
    }
}

/**
 * Entry point for the back button: it clears transient UI before either back handler changes the
 * menu.
 */
fun EditFrag.onClickBack() {
    dissmissSpotlight()
    // The tutorial view may be absent from the layout, so it is looked up before isShow is called
    // with a non-null view.
    if (requireView().findViewById<ConstraintLayout>(R.id.viewTutoTypo) != null) {
        if (isShow(requireView().findViewById<ConstraintLayout>(R.id.viewTutoTypo)!!))
            requireView().findViewById<ConstraintLayout>(R.id.viewTutoTypo)?.show(false)
    }
    // Any typed but unconfirmed text is cleared on every back press; edtAddText must be present in
    // the view.
    requireView().findViewById<EditText>(R.id.edtAddText).setText("")

    // The order matters: backMain runs first and backText then sees the updated menuType.
    backMain()
    backText()

}
