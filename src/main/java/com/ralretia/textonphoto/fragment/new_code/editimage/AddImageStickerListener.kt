/*
 * Routes image-sticker events from the canvas into an EditFrag, keeping its current sticker, menu
 * type and typography pickers in step. Focus on the sticker already held as current only resyncs
 * the category selection and reloads typographies. Focus on another sticker replaces the current
 * one only inside the checkColorTypo callback. Close and click reset the typography selection and
 * reopen the menu at EDIT_TYPO.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.util.Log
import com.ralretia.textonphoto.drawview.CanvasLayout
import com.ralretia.textonphoto.drawview.ImageStickerLayout
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

/**
 * Holds only the fragment reference, and every callback needs the fragment's view to exist, since
 * view!! throws otherwise.
 */
class AddImageStickerListener(private val addImageSticker: EditFrag) :
    ImageStickerLayout.ImageStickerListener {
    override fun onFocus(sticker: ImageStickerLayout) {
        // Any exception in either focus path, such as a category index outside listCateTypo, is
        // logged and swallowed, and any state already changed stays changed.
        try {
            if (addImageSticker.mCurrencyImageSticker == sticker) {
                addImageSticker.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit).unFocusTextSticker()

                // onClickMenuMain runs only when the menu actually changes, so a sticker focused
                // while TYPO_COLOR is open keeps that menu.
                if (addImageSticker.menuType != MenuType.EDIT_TYPO && addImageSticker.menuType != MenuType.TYPO_COLOR) {
                    addImageSticker.menuType = MenuType.EDIT_TYPO
                    addImageSticker.onClickMenuMain()
                }

                // The sticker's saved category index drives the fragment's index, the adapter
                // highlight and the id passed to getTypo. For example, index 2 highlights the
                // third category and loads listCateTypo[2].id.
                addImageSticker.postionCateTypo =
                    addImageSticker.mCurrencyImageSticker!!.typoStyle.postionCateTyo
                addImageSticker.cateTypoAdapter?.positionSelected =
                    addImageSticker.mCurrencyImageSticker!!.typoStyle.postionCateTyo
                addImageSticker.cateTypoAdapter?.notifyDataSetChanged()
                addImageSticker.typoViewModel.getTypo(addImageSticker.listCateTypo[addImageSticker.mCurrencyImageSticker!!.typoStyle.postionCateTyo].id!!,
                    1)
            } else {
                addImageSticker.checkFisrtAddTypo = 1

                // A different sticker gets focus: switch to it once the colour check has run
                addImageSticker.checkColorTypo {
                    addImageSticker.mCurrencyImageSticker = sticker
                    addImageSticker.mCurrencyImageSticker?.typoStyle?.let {
                        // Copies the current colour position into the old one before initRvColor
                        // rebuilds the colour list.
                        it.colorOldPositon = it.colorPositon
                    }
                    addImageSticker.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit).unFocusTextSticker()
                    addImageSticker.initRvColor()

                    if (addImageSticker.menuType != MenuType.EDIT_TYPO && addImageSticker.menuType != MenuType.TYPO_COLOR) {
                        addImageSticker.menuType = MenuType.EDIT_TYPO
                        addImageSticker.onClickMenuMain()
                    }

                    addImageSticker.postionCateTypo =
                        addImageSticker.mCurrencyImageSticker!!.typoStyle.postionCateTyo
                    addImageSticker.cateTypoAdapter?.positionSelected =
                        addImageSticker.mCurrencyImageSticker!!.typoStyle.postionCateTyo
                    addImageSticker.cateTypoAdapter?.notifyDataSetChanged()
                    addImageSticker.typoViewModel.getTypo(addImageSticker.listCateTypo[addImageSticker.mCurrencyImageSticker!!.typoStyle.postionCateTyo].id!!,
                        1)
                }
            }

        } catch (e: Exception) {
            Log.e("TAG", "onFocus: ${e.message}")
        }
    }

    override fun onClick() {

        // Taps are ignored while a typography menu is open. Otherwise image-sticker focus is
        // cleared and no typography stays highlighted.
        if (addImageSticker.menuType != MenuType.EDIT_TYPO && addImageSticker.menuType != MenuType.TYPO_COLOR) {
            addImageSticker.checkFisrtAddTypo = 0
            addImageSticker.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit).unFocusImageSticker()
            addImageSticker.typoAdapter?.positionSelected = -1
            addImageSticker.typoAdapter?.notifyDataSetChanged()
            addImageSticker.menuType = MenuType.EDIT_TYPO
            addImageSticker.onClickMenuMain()

        }

    }

    override fun onUnFocusText() {
        addImageSticker.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit).unFocusTextSticker()
    }

    override fun onClose() {
        // The sticker's saved typography index and the fragment's are both set to -1, so no
        // adapter item stays selected after closing.
        if (addImageSticker.mCurrencyImageSticker != null) addImageSticker.mCurrencyImageSticker!!.typoStyle.postionTypo =
            -1
        addImageSticker.inTypoColor = false
        addImageSticker.checkFisrtAddTypo = 0
        addImageSticker.postionTypo = -1
        addImageSticker.typoAdapter?.positionSelected = -1
        addImageSticker.typoAdapter?.notifyDataSetChanged()
        addImageSticker.menuType = MenuType.EDIT_TYPO
        addImageSticker.onClickMenuMain()
    }


}
