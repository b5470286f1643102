/*
 * Extension functions on EditFrag that resize views, add a text sticker to the canvas, and
 * navigate between screens. clickAddText creates a white sticker with no shadow or stroke and
 * copies those defaults into editViewModel. Its listener turns sticker events into menu changes
 * through the shared menuType field and isTextFocus. The three safeNav overloads navigate only
 * while the current destination id matches the expected one, and they log any
 * IllegalArgumentException instead of rethrowing it.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.orhanobut.hawk.Hawk
import com.ralretia.textonphoto.drawview.CanvasLayout
import com.ralretia.textonphoto.drawview.TextStickerLayout
import com.ralretia.textonphoto.model.MyColor
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.utils.AppConst
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

/**
 * A file-level flag shared across the process: onFocus sets it, and onClose and onUnFocusSticker
 * clear it.
 */
var isTextFocus = false

/**
 * Applies the given size to [view]; -1 leaves that dimension unchanged.
 * For the canvas, the first size is stored as its old size and later ones as its new size.
 */
fun EditFrag.setLayoutParam(
    view: View?,
    widthParam: Int = -1,
    heightParam: Int
) {
    // If the view or its layoutParams is null, changed stays false and the call does nothing.
    val params = view?.layoutParams
    var changed = false

    if(params!=null){
        if (widthParam != -1) {
            params.width = widthParam
            changed = true
        }
        if (heightParam != -1) {
            params.height = heightParam
            changed = true
        }
    }

    if (changed){
        // A canvas is not re-laid out. The canvas found by R.id.canvasLayoutEdit records the sizes
        // and is redrawn, even if the view passed in is a different CanvasLayout.
        if(view is CanvasLayout){
           val  currentWidth = params?.width
           if (currentWidth != null) {
               // While oldWidth is still 1f the width goes there, and every later call writes
               // newWidth. For example, widths 800 then 600 give oldWidth 800 and newWidth 600.
               // Both dimensions are recorded even if only one was changed.
               if(this.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.oldWidth == 1f){
                   this.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.oldWidth =
                       currentWidth.toFloat()
               }else {
                   this.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.newWidth =
                       currentWidth.toFloat()
               }
           }
            val  currentHeight = params?.height
            if (currentHeight != null) {
                if(this.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.oldHeight == 1f){
                    this.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.oldHeight =
                        currentHeight.toFloat()
                }else {
                    this.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.newHeight =
                        currentHeight.toFloat()
                }
            }

            // Only invalidate is called here, so the canvas redraws with the stored old and new
            // sizes and gets no requestLayout.
            this.view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.invalidate()
        }else{
            view?.requestLayout()
        }
    }
}


fun EditFrag.clickAddText(textAdd: String) {
    Log.e("addFirstText", "clickAddText: " + isAdded)
    Log.e("addFirstText", "clickAddText: " + isVisible)
    Log.e("addFirstText", "clickAddText: " + isResumed)
    // A detached or hidden fragment gets no sticker and no view-model reset.
    if (!(isAdded && isVisible)) return

    editViewModel.colorType = 0

    val color: Int = Color.parseColor("#FFFFFF")

    view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
        ?.unFocusImageSticker()

    // The new sticker becomes the current target of later style edits until another sticker takes
    // focus.
    mCurrencyTextSticker = view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
        .addTextStickerView(
            textAdd, view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
        )
    mCurrencyTextSticker?.setColorText(color, false)
    mCurrencyTextSticker?.setColorBorder(color, false)
    editViewModel.setMyColor(MyColor(color))
    mCurrencyTextSticker?.setShadowEffect(
        color,
        0f,
        0f,
        0f
    )
    mCurrencyTextSticker?.setStrokeEffect(
        color,
        0f
    )

    editViewModel.setMyColor(MyColor(color))
    editViewModel.stroke.setDefaultColor(color)
    editViewModel.stroke.setSize(0)
    editViewModel.shadow.setDefaultColor(color)
    editViewModel.shadow.setX(0)
    editViewModel.shadow.setY(0)
    editViewModel.shadow.setRadius(0)

    // Each sticker made here gets its own listener, but every listener writes the same
    // mCurrencyTextSticker and menuType.
    mCurrencyTextSticker?.setTextStickerListener(object :
        TextStickerLayout.TextStickerListener {
        override fun onFocus(sticker: TextStickerLayout) {
            isTextFocus = true

            // Switching to the tapped sticker makes menu edits apply to it rather than to the last
            // sticker added.
            if (mCurrencyTextSticker != sticker) {
                mCurrencyTextSticker = sticker
            }

            view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
                .unFocusImageSticker()
            onClickText()
            logScreen("Adjusttext2_View")
            logEvent("Adjusttext2_Show")

            // The tutorial flag reads true when unset. menuType is checked again after the 1000 ms
            // delay because the user may have left the text menu in the meantime.
            val check = Hawk.get(AppConst.KEY_TUTO_CLICK_FONT, true)
            if (check && menuType == MenuType.EDIT_TEXT) {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        if (menuType == MenuType.EDIT_TEXT) {
                            showTutoClickFont()
                        }
                    }
                }, 1000)
            }
        }

        override fun onClose() {
            isTextFocus = false
            logEvent("Adjusttext2_X-cancel_Tap")

            // The canvas sticker count is lowered when a sticker is closed.
            view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
                .minustTextStickerCount()
            editViewModel.setDefaultVisibilityMenuText()

            // Closing a sticker from any text submenu returns to the main menu, while other menus
            // stay as they are.
            when (menuType) {
                MenuType.TEXT_FONT, MenuType.TEXT_COLOR, MenuType.TEXT_STYLE,
                MenuType.TEXT_BORDER, MenuType.TEXT_SHADOW, MenuType.TEXT_STROKE,
                MenuType.TEXTBODER_COLOR, MenuType.TEXT_ALIGNMENT, MenuType.EDIT_TEXT -> {
                    menuType = MenuType.EDIT_MAIN
                    onClickMenuMain()
                }

                else -> {}
            }
        }

        override fun onUnFocusSticker() {
            isTextFocus = false

            view!!.findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
                .unFocusImageSticker()
        }

        override fun onDoubleTab(sticker: TextStickerLayout) {
            logEvent("Adjusttext2_Editicon_Tap")

            // When the sticker still shows the default start text, the editor opens empty, so the
            // user does not have to delete that text.
            if (sticker.textContent != resources.getString(R.string.text_start_text)) {
                showAddText(sticker.textContent)
            } else {
                showAddText("")
            }
            // The editor opens first, and then the menu switches to EDIT_UPDATE_TEXT.
            menuType = MenuType.EDIT_UPDATE_TEXT
            onClickMenuMain()

        }

        override fun onRorate() {
            logEvent("Adjusttext2_Rorate_Tap")
            logEvent("Adjusttext2_Zoom_Tap")
        }

        override fun onHideKeyboard(sticker: TextStickerLayout) {
        }
    })
}

/**
 * This refreshes the open text submenu so it shows the newly focused sticker's settings. From a
 * menu not listed, it opens the text menu. TEXT_NEW and EDIT_TEXT need no refresh.
 */
private fun EditFrag.onClickText() {
    when (menuType) {
        MenuType.TEXT_NEW, MenuType.EDIT_TEXT -> {
        }

        MenuType.TEXT_FONT -> {
            checkMoreFontUse()
            checkFontUse()
        }

        MenuType.TEXT_COLOR -> {
            updateStatusTextColor()
        }

        MenuType.TEXT_STYLE -> {
            updateStatusTextStyle()
        }

        MenuType.TEXT_BORDER -> {
            updateStatusTextBorder()
        }

        MenuType.TEXT_SHADOW -> {
            updateStatusTextShadow()
        }

        MenuType.TEXT_STROKE -> {
            updateStatusTextStroke()
        }

        MenuType.TEXT_ALIGNMENT -> {
            updateStatusTextAlign()
        }

        else -> {
            menuType = MenuType.EDIT_TEXT
            hideAllMenu(this)
            showMenuText()
        }
    }
}

/**
 * Navigation runs only from the expected destination, so a repeated tap after leaving that screen
 * does nothing. An invalid action is logged rather than thrown.
 */
fun EditFrag.safeNav(currentDestination: Int, action: Int, bundle: Bundle) {
    val destination = findNavController().currentDestination
    if (destination != null && destination.id == currentDestination) {
        try {
            findNavController().navigate(action, bundle)
        } catch (e: IllegalArgumentException) {
            Log.e("TAG", "safeNav: " + e.message)
        }
    }
}

fun EditFrag.safeNav(currentDestination: Int, action: Int) {
    val destination = findNavController().currentDestination
    if (destination != null && destination.id == currentDestination) {
        try {
            // Only this overload clears the quote in the fragment and in imageViewModel before
            // navigating. Both are cleared even if navigate then fails.
            contentQuote = null
            imageViewModel.setContentQuote(null)
            findNavController().navigate(action)
        } catch (e: IllegalArgumentException) {
            Log.e("TAG", "safeNav: " + e.message)
        }
    }
}

fun EditFrag.safeNav(currentDestination: Int, navDirections: NavDirections) {
    val destination = findNavController().currentDestination
    if (destination != null && destination.id == currentDestination) {
        // The destination is checked when the observer is registered, not when it runs. If the
        // fragment is already resumed, the lifecycle replays ON_RESUME to the new observer at
        // once, so navigation happens immediately.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The observer removes itself on the first ON_RESUME, so each call navigates
                    // at most once.
                    lifecycle.removeObserver(this)
                    try {
                        findNavController().navigate(navDirections)
                    } catch (e: IllegalArgumentException) {
                        Log.e("TAG", "safeNav: " + e.message)
                    }
                }
            }
        })
    }
}
