/*
 * Runs the edit screen's tutorial as a series of spotlight overlays on EditFrag, each centred on
 * one target view. Each step reads the target's window position and takes its centre as x = left +
 * width/2 and y = top + height/2. It then passes that centre, the target size and a hint view to
 * one of the fragment's showGui helpers; most steps use a full-screen ViewTutorial as the hint
 * view. The text-sticker steps chain through their outside-tap callbacks, each after a 500 ms
 * delay: scale button, move button, the text box, then the font item, whose dismissal opens the
 * font menu. Progress is tracked by the fragment's flags, the process-wide isShowNew1 and Hawk
 * keys that mark the add-text and click-font steps as seen.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.orhanobut.hawk.Hawk
import com.takusemba.spotlight.SpotLightCallback
import com.test.dialognew.convertDpToPx
import com.test.dialognew.show
import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.utils.AppConst
import com.ralretia.textonphoto.utils.ViewTutorial
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

/**
 * Top-level and not persisted, so it lasts for the whole process: once showTutoScaleButton clears
 * it, the move-button step is not chained again until the app restarts.
 */
var isShowNew1 = true

/**
 * Two-stage typography tutorial: first the viewTutoTypo overlay is shown with img3 running
 * dat_anim, and tapping that overlay hides it and only then spotlights the rvCateTypo list with
 * the drag hint.
 */
fun EditFrag.showTutoTypo() {
    val viewTutoTypo = requireView().findViewById<ConstraintLayout>(R.id.viewTutoTypo)
    viewTutoTypo.show(true)
    val datAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.dat_anim)
    requireView().findViewById<ImageView>(R.id.img3).startAnimation(datAnim)
    requireView().findViewById<ConstraintLayout>(R.id.viewTutoTypo).setOnClickListener(
        object : View.OnClickListener {
            override fun onClick(v: View) {
                requireView().findViewById<ConstraintLayout>(R.id.viewTutoTypo)
                    ?.show(false)
                // The list is measured inside the click rather than when the overlay appears, so
                // its position and size are read at tap time.
                val location = IntArray(2)
                requireView().findViewById<RecyclerView>(R.id.rvCateTypo)
                    ?.getLocationInWindow(location)
                val textViewRevealWidget = ViewTutorial(context!!)
                textViewRevealWidget.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                val w = requireView().findViewById<RecyclerView>(R.id.rvCateTypo).width
                val h = requireView().findViewById<RecyclerView>(R.id.rvCateTypo).height


                // Centre in window coordinates: a list at (0, 1500) that is 1080 by 200 px gives x
                // = 540 and y = 1600.
                val x = (location[0] + w / 2f).toInt()
                val y = (location[1] + h / 2f).toInt()
                textViewRevealWidget.init(
                    x,
                    y,
                    -resources.convertDpToPx(100f),
                    16,
                    getString(R.string.drag_left_right),
                )
                showGuiWithCorner(
                    false,
                    0,
                    w,
                    h,
                    x,
                    y,
                    textViewRevealWidget,
                    object : BaseFragmentNew.SpotlightInterface {
                        // Nothing follows this step, so dismissing it ends the typography
                        // tutorial.
                        override fun onDissmiss() {}
                    })

            }
        },
    )

}

/**
 * Spotlights an item view supplied by the caller with the tap-to-edit hint, and calls clickNext
 * from the dismiss callback so the caller can continue its own flow.
 */
fun EditFrag.showTutoEditTypo(itemview: View, clickNext: () -> Unit) {
    val location = IntArray(2)
    // getLocationInWindow fills the view's left and top; if the item has not been laid out, width
    // and height are 0 and the centre falls on that corner.
    itemview.getLocationInWindow(location)
    val textViewRevealWidget = ViewTutorial(context!!)
    textViewRevealWidget.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    val w = itemview.width
    val h = itemview.height

    val x = (location[0] + w / 2f).toInt()
    val y = (location[1] + h / 2f).toInt()
    textViewRevealWidget.init(
        x,
        y,
        -resources.convertDpToPx(100f),
        16,
        getString(R.string.tap_to_edit),
    )
    showGuiWithCorner(
        false,
        40,
        w,
        h,
        x,
        y,
        textViewRevealWidget,
        object : BaseFragmentNew.SpotlightInterface {
            override fun onDissmiss() {
                clickNext()
            }
        })
}

/**
 * First step of the sticker chain. The flag is cleared before the delay, so it already reads false
 * while the 500 ms wait is pending; showTutoAddText sets it back to true when its spotlight is
 * dismissed.
 */
fun EditFrag.showTutoScaleButton() {
    isShowTutoScaleButton = false
    Handler().postDelayed(object : Runnable {
        override fun run() {
            // This body runs 500 ms later, so the fragment state is checked again before any view
            // is read.
            if (!isSafe()) return
            val location = IntArray(2)
            // mCurrencyTextSticker is asserted non-null here, so a missing sticker at this point
            // throws.
            mCurrencyTextSticker!!.btnOnlyScale.getLocationInWindow(location)
            val textViewRevealWidget = ViewTutorial(context!!)
            textViewRevealWidget.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val w = mCurrencyTextSticker!!.btnOnlyScale.width
            val h = mCurrencyTextSticker!!.btnOnlyScale.height


            val x = (location[0] + w / 2f).toInt()
            val y = (location[1] + h / 2f).toInt()
            textViewRevealWidget.init(
                x,
                y,
                resources.convertDpToPx(30f),
                16,
                getString(R.string.pin_to_resize),
            )
            showGuiNewOtherCallback(
                false,
                w,
                h,
                x,
                y,
                textViewRevealWidget,
                object : SpotLightCallback {
                    override fun onClickSkip() {

                    }

                    override fun onClickTarget() {

                    }

                    override fun onClickOut() {
                        // Only the first outside tap after app start chains the move-button step,
                        // because isShowNew1 is cleared before scheduling and later scale
                        // tutorials stop here.
                        if (isShowNew1) {
                            isShowNew1 = false
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    showTutoMoveButton()

                                }
                            }, 500)
                        }
                    }

                },
            )
        }
    }, 500)

}

/**
 * Second sticker step, reached from the scale-button spotlight; it has no delay of its own because
 * its caller already waited 500 ms.
 */
fun EditFrag.showTutoMoveButton() {
    if (!isSafe()) return
    val location = IntArray(2)
    mCurrencyTextSticker!!.btnScaleAndMove.getLocationInWindow(location)
    val textViewRevealWidget = ViewTutorial(context!!)
    textViewRevealWidget.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    val w = mCurrencyTextSticker!!.btnScaleAndMove.width
    val h = mCurrencyTextSticker!!.btnScaleAndMove.height


    val x = (location[0] + w / 2f).toInt()
    val y = (location[1] + h / 2f).toInt()
    textViewRevealWidget.init(
        x,
        y,
        resources.convertDpToPx(30f),
        16,
        getString(R.string.hold_rotate),
    )
    showGuiNewOtherCallback(
        false,
        w,
        h,
        x,
        y,
        textViewRevealWidget,
        object : SpotLightCallback {
            override fun onClickSkip() {
            }

            override fun onClickTarget() {

            }

            // An outside tap always moves on to the text-box step after 500 ms, while skip and
            // target taps do nothing here.
            override fun onClickOut() {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        showTutoMoveEditText()

                    }
                }, 500)
            }

        },
    )
}

/**
 * Third sticker step, which spotlights the text box itself with the hold-and-move hint.
 */
fun EditFrag.showTutoMoveEditText() {
    if (!isSafe()) return
    val location = IntArray(2)
    mCurrencyTextSticker!!.editTextContent.getLocationInWindow(location)
    val textViewRevealWidget = ViewTutorial(context!!)
    textViewRevealWidget.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    val w = mCurrencyTextSticker!!.editTextContent.width
    val h = mCurrencyTextSticker!!.editTextContent.height


    val x = (location[0] + w / 2f).toInt()
    val y = (location[1] + h / 2f).toInt() // center of the edittext
    textViewRevealWidget.init(
        x,
        y,
        -resources.convertDpToPx(100f),
        16,
        getString(R.string.hold_and_move),
    )
    showGuiNewOtherCallback(
        false,
        w,
        h,
        x,
        y,
        textViewRevealWidget,
        object : SpotLightCallback {
            override fun onClickSkip() {
            }

            override fun onClickTarget() {

            }

            override fun onClickOut() {
                // Defaults to true, so the font step keeps being chained until showTutoClickFont
                // stores false under this key.
                val isShowTuto = Hawk.get(AppConst.KEY_TUTO_CLICK_FONT, true)
                if (isShowTuto) {
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            showTutoClickFont()

                        }
                    }, 500)
                }
            }

        },
    )
}
fun EditFrag.showTutoClickFont() {
    if (!isSafe()) return
    // The key is cleared before either check, so this tutorial counts as seen even when
    // isShowTutoChooseFont is false or itemViewFont is null and nothing shows.
    Hawk.put(AppConst.KEY_TUTO_CLICK_FONT, false)
    if (isShowTutoChooseFont) {
        if (itemViewFont != null) {
            val location = IntArray(2)
            itemViewFont!!.getLocationInWindow(location)
            val textViewRevealWidget = ViewTutorial(context!!)
            textViewRevealWidget.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val w = itemViewFont!!.width
            val h = itemViewFont!!.height


            val x = (location[0] + w / 2f).toInt()
            val y = (location[1] + h / 2f).toInt()
            textViewRevealWidget.init(
                x,
                y,
                -resources.convertDpToPx(120f),
                textNew = getString(R.string.select_font_button),
            )
            // The target height is enlarged by 50 px while y stays on the item's middle.
            showGuiWithCorner(
                false,
                10,
                w,
                h + 50,
                x,
                y,
                textViewRevealWidget,
                object : BaseFragmentNew.SpotlightInterface {
                    // TEXT_FONT is set before onClickMenuText, so that call runs with the font
                    // menu type selected.
                    override fun onDissmiss() {
                        menuType = MenuType.TEXT_FONT
                        onClickMenuText()
                    }
                })
        }

    }

}

/**
 * Spotlights the sticker's text box with the double-tap hint and passes its text to showAddText on
 * dismiss. KEY_TUTO_ADD_TEXT is stored as false before the spotlight shows, so the step counts as
 * seen even if the user leaves mid-way.
 */
fun EditFrag.showTutoAddText(){
    // Unlike the other sticker steps, this one returns early when there is no sticker, so the !!
    // calls below cannot fail on entry.
    if (!isSafe() || mCurrencyTextSticker == null) return

    Hawk.put(AppConst.KEY_TUTO_ADD_TEXT, false)
    val location = IntArray(2)
    mCurrencyTextSticker!!.editTextContent.getLocationInWindow(location)
    val textViewRevealWidget = ViewTutorial(context!!)
    textViewRevealWidget.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    val w = mCurrencyTextSticker!!.editTextContent.width
    val h = mCurrencyTextSticker!!.editTextContent.height


    val x = (location[0] + w / 2f).toInt()
    val y = (location[1] + h / 2f).toInt() // center of the edittext
    textViewRevealWidget.init(
        x,
        y,
        resources.convertDpToPx(120f),
        18,
        getString(R.string.double_tap_to_display),
    )
    showGuiNew(true, w-50, h-50, x, y, textViewRevealWidget, object : BaseFragmentNew.SpotlightInterface {
        override fun onDissmiss() {
            // Re-arms the scale-button tutorial flag that showTutoScaleButton clears.
            isShowTutoScaleButton = true
            // A sticker still holding the placeholder text_start_text is opened with an empty
            // string, and any other content is passed through unchanged.
            if (mCurrencyTextSticker!!.textContent != resources.getString(R.string.text_start_text)){
                Log.e("TAG", "showTutoAddText: ${mCurrencyTextSticker!!.textContent}")
                showAddText(mCurrencyTextSticker!!.textContent)
            }else{
                showAddText("")
            }
            // menuType is set first, so onClickMenuMain runs with EDIT_UPDATE_TEXT selected.
            menuType = MenuType.EDIT_UPDATE_TEXT
            onClickMenuMain()
        }
    })
}

/**
 * Spotlights the more-fonts button using a layout inflated from layout_tuto_edit_storefont instead
 * of a ViewTutorial, and navigates to the more-font screen once it is dismissed.
 */
fun EditFrag.showTutoMoreFont(){
  val location = IntArray(2)
    requireView().findViewById<LottieAnimationView>(R.id.btnMoreFont).getLocationInWindow(location)
    val inflater = layoutInflater
    // inflate with a non-null root attaches the layout to that new FrameLayout and returns the
    // FrameLayout, so the wrapper is what showGuiNew receives.
    val dialogView = inflater.inflate(R.layout.layout_tuto_edit_storefont, FrameLayout(requireContext()))

    val w = requireView().findViewById<LottieAnimationView>(R.id.btnMoreFont).width
    val h = requireView().findViewById<LottieAnimationView>(R.id.btnMoreFont).height

    val x = (location[0] + w / 2f).toInt()
    val y = (location[1] + h / 2f).toInt()

    // Height is passed for both sides, so the target is a square of the button's height: a button
    // 140 px wide and 60 px tall gives a 60 by 60 target.
    showGuiNew(false, h, h, x, y, dialogView, object : BaseFragmentNew.SpotlightInterface {
        override fun onDissmiss() {
            // Navigation runs from the dismiss callback, so the more-font screen opens only after
            // the spotlight closes.
            safeNav(R.id.editFrag, R.id.action_editFrag_to_moreFontFragment)

        }
    })
}
