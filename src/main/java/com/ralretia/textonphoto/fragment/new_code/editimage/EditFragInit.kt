/*
 * Top-level helpers that set up an EditFrag's editing panels and link its view model to the
 * selected text sticker. hideAllMenu collapses every panel, initViewModel subscribes to color,
 * stroke and shadow LiveData with the fragment as lifecycle owner, and the initMenu functions
 * attach grid adapters and seekbar listeners. Every function dereferences frag.view with !!, so it
 * must run only while the fragment's view exists. Stroke and shadow observers keep each
 * parameter's latest value in captured AtomicIntegers, so changing one parameter re-applies the
 * whole effect with the others' last values.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.divyanshu.colorseekbar.ColorSeekBar
import com.test.dialognew.show
import com.ralretia.textonphoto.model.MyColor
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * Looks up each panel by id and hides it through the show extension. The ?. calls skip ids absent
 * from the current layout, but view!! throws if the view is already gone.
 */
fun hideAllMenu(frag: EditFrag) {
    Log.e("TAG", "hideAllMenu: ")
    frag.view!!.findViewById<RecyclerView>(R.id.rcvMenuEditMain)?.show(false)
    frag.view!!.findViewById<RecyclerView>(R.id.rcvMenuEditText)?.show(false)
    frag.view!!.findViewById<RecyclerView>(R.id.rcvMenuTextStyle)?.show(false)
    frag.view!!.findViewById<RecyclerView>(R.id.rcvMenuTextAlign)?.show(false)
    frag.view!!.findViewById<RelativeLayout>(R.id.layoutTransform)?.show(false)
    frag.view!!.findViewById<RelativeLayout>(R.id.layoutCrop)?.show(false)
    frag.view!!.findViewById<RelativeLayout>(R.id.layoutTypoGraphy)?.show(false)
    frag.view!!.findViewById<ImageView>(R.id.btnSaveEdit)?.show(false)

    frag.view!!.findViewById<ConstraintLayout>(R.id.clAddText)?.show(false)
    frag.view!!.findViewById<RelativeLayout>(R.id.layoutFont)?.show(false)
    frag.view!!.findViewById<RelativeLayout>(R.id.layoutEditText)?.show(false)
    frag.view!!.findViewById<RelativeLayout>(R.id.layoutTypoGraphy)?.show(false)
    frag.view!!.findViewById<RelativeLayout>(R.id.layoutColor)?.show(false)
    frag.view!!.findViewById<ConstraintLayout>(R.id.layoutTextStroke)?.show(false)
    frag.view!!.findViewById<RelativeLayout>(R.id.layoutTextShadow)?.show(false)

    frag.view!!.findViewById<RelativeLayout>(R.id.rlPreViewEdit)?.show(false)
    frag.view!!.findViewById<RelativeLayout>(R.id.layoutTextboder)?.show(false)
    // Resetting the icon before hiding means a later show of btnBackEdit displays ic_back_new, not
    // an icon set by another flow.
    frag.view!!.findViewById<ImageView>(R.id.btnBackEdit)?.setImageResource(R.drawable.ic_back_new)
    frag.view!!.findViewById<ImageView>(R.id.btnBackEdit)?.show(false)
    frag.view!!.findViewById<ImageView>(R.id.btnBackEdit2)?.show(true)

}

fun initViewModel(frag: EditFrag) {
    frag.editViewModel.myColor.observe(frag, object : Observer<MyColor?> {
        override fun onChanged(myColor: MyColor?) {
            Log.e("TAG", "editViewModel.colorType: " + frag.editViewModel.colorType)
            Log.e("TAG", "initViewModel: " + myColor)
            if (myColor != null) {
                // A color emitted while no sticker is selected is not applied to any sticker. A
                // colorType other than 0, 1 or 2 matches no branch and changes nothing.
                if (frag.mCurrencyTextSticker != null) {
                    // colorType: 0 = text, 1 = border, 2 = background
                    when (frag.editViewModel.colorType) {
                        0 -> {
                            frag.mCurrencyTextSticker?.setColorText(myColor.color, false)
                        }


                        1 -> {
                            frag.mCurrencyTextSticker?.setColorBorder(myColor.color, false)
                        }


                        // The background path takes only the color, unlike text and border, which
                        // also receive a false flag.
                        2 -> {
                            frag.mCurrencyTextSticker?.setBackgroundColor(myColor.color)
                        }
                    }
                }

            }
        }
    })
    initStrokeVM(frag)
    initShadowVM(frag)
    frag.initDefaultFont()
    frag.initMoreFont()
}

/**
 * x, y and color start at 0 and radius starts at 1. Example: if only x = 5 arrives, the sticker
 * gets setShadowEffect(0, 1f, 5f, 0f), with color 0 being a fully transparent ARGB int.
 */
fun initShadowVM(frag: EditFrag) {
    val shadowX: AtomicInteger = AtomicInteger()
    val shadowY: AtomicInteger = AtomicInteger()
    val shadowColor: AtomicInteger = AtomicInteger()
    val shadowRadius: AtomicInteger = AtomicInteger()
    shadowRadius.set(1)

    frag.editViewModel.shadow.x.observe(frag, object : Observer<Int?> {
        override fun onChanged(x: Int?) {
            // x!! throws if the LiveData ever emits null, since the observer is typed Int?.
            shadowX.set(x!!)
            if (frag.mCurrencyTextSticker != null) {

                frag.mCurrencyTextSticker!!.setShadowEffect(
                    shadowColor.get(),
                    shadowRadius.get().toFloat(),
                    shadowX.get().toFloat(),
                    shadowY.get().toFloat()
                );
            }
        }
    })
    frag.editViewModel.shadow.y.observe(frag, object : Observer<Int?> {
        override fun onChanged(y: Int?) {
            shadowY.set(y!!)
            if (frag.mCurrencyTextSticker != null) {

                frag.mCurrencyTextSticker!!.setShadowEffect(
                    shadowColor.get(),
                    shadowRadius.get().toFloat(),
                    shadowX.get().toFloat(),
                    shadowY.get().toFloat()
                );
            }
        }
    })
    frag.editViewModel.shadow.color.observe(frag, object : Observer<Int?> {
        override fun onChanged(color: Int?) {
            shadowColor.set(color!!)
            if (frag.mCurrencyTextSticker != null) {

                frag.mCurrencyTextSticker!!.setShadowEffect(
                    shadowColor.get(),
                    shadowRadius.get().toFloat(),
                    shadowX.get().toFloat(),
                    shadowY.get().toFloat()
                );
            }
        }
    })
    frag.editViewModel.shadow.radius.observe(frag, object : Observer<Int?> {
        override fun onChanged(radius: Int?) {
            shadowRadius.set(radius!!)
            if (frag.mCurrencyTextSticker != null) {

                frag.mCurrencyTextSticker!!.setShadowEffect(
                    shadowColor.get(),
                    shadowRadius.get().toFloat(),
                    shadowX.get().toFloat(),
                    shadowY.get().toFloat()
                );
            }
        }
    })
}

/**
 * Both values start at 0. Example: if a color arrives before any size, setStrokeEffect gets that
 * color with width 0f, and the next size emission re-applies it with the stored color.
 */
fun initStrokeVM(frag: EditFrag) {

    val strokeColor: AtomicInteger = AtomicInteger()
    val strokeSize: AtomicInteger = AtomicInteger()

    frag.editViewModel.stroke.color.observe(frag, object : Observer<Int?> {
        override fun onChanged(t: Int?) {
            Log.e("TAG", "stroke color: " + t);
            strokeColor.set(t!!);
            if (frag.mCurrencyTextSticker != null) {


                frag.mCurrencyTextSticker!!.setStrokeEffect(strokeColor.get(), strokeSize.get().toFloat());
            }
        }
    })
    frag.editViewModel.stroke.size.observe(frag, object : Observer<Int?> {
        override fun onChanged(t: Int?) {
            Log.e("TAG", "stroke size: " + t);
            strokeSize.set(t!!);
            if (frag.mCurrencyTextSticker != null) {


                frag.mCurrencyTextSticker!!.setStrokeEffect(strokeColor.get(), strokeSize.get().toFloat());
            }
        }
    })
}


/**
 * The list is filled only when empty, so repeated calls do not add menu entries twice.
 */
fun initMenuEditMain(frag: EditFrag) {

    if (frag.listMenuEditMain.isEmpty()) {
        frag.addMenuEditMain()
    }
    frag.view!!
        .findViewById<RecyclerView>(R.id.rcvMenuEditMain)?.apply {
            // Four columns laid out vertically, so the menu wraps into rows of four.
            this.layoutManager = GridLayoutManager(frag.context, 4, RecyclerView.VERTICAL, false)
        }

    frag.view!!
        .findViewById<RecyclerView>(R.id.rcvMenuEditMain)?.adapter =
        frag.adapterMenuEditMain

}

/**
 * Sets up the text-editing menu grid, then selects a default font if none is selected, then wires
 * its sub-panels and seekbars.
 */
fun initMenuEditText(frag: EditFrag) {

    if (frag.listMenuEditText.isEmpty()) {
        frag.addMenuEditText()
    }
    frag.view!!
        .findViewById<RecyclerView>(R.id.rcvMenuEditText)?.apply {
            this.layoutManager = GridLayoutManager(frag.context, 4, RecyclerView.VERTICAL, false)
        }

    frag.view!!
        .findViewById<RecyclerView>(R.id.rcvMenuEditText)?.adapter =
        frag.adapterMenuEditText
    // -1 in both font adapters means nothing is selected, so the first default font is
    // highlighted. An existing choice in either list is kept.
    if (frag.defaultFontAdapter.selectItem == -1 && frag.moreFontAdapter.selectItem == -1) {
        frag.defaultFontAdapter.selectItem = 0
    }

    frag.initRcvTextStyle()
    frag.initRcvTextAlgin()
    frag.initRcvDefaultFont()
    frag.initRcvMoreFont()
    frag.initSeekbarStroke()
    initSeekbarShadown(frag)
    // The fragment itself is the SeekBar listener. This lookup has no ?., so a layout without this
    // id throws here.
    frag.view!!.findViewById<SeekBar>(R.id.sbColorOpacity)
        .setOnSeekBarChangeListener(frag)
}

/**
 * Connects the shadow color bar to the view model and routes the four shadow sliders to the
 * fragment's SeekBar callback.
 */
fun initSeekbarShadown(frag: EditFrag) {
    frag.view!!.findViewById<ColorSeekBar>(R.id.sbPickColorShadow).setOnColorChangeListener(
        object : ColorSeekBar.OnColorChangeListener {
            override fun onColorChangeListener(colorBarPosition: Int) {
                // The mask drops the alpha byte before formatting. Example: 0xFF00FF00 becomes
                // "#00FF00". The full value, alpha included, is still what the view model
                // receives.
                frag.hexColor = String.format("#%06X", 0xFFFFFF and colorBarPosition)
                Log.e("TAG", "onColorChangeListener: " + frag.hexColor)
                frag.editViewModel.shadow.setColor(colorBarPosition)
            }
        }
    )

    // All four shadow sliders share one listener, the fragment, so its callback must tell them
    // apart by the SeekBar it receives.
    frag.view!!.findViewById<SeekBar>(R.id.sbShadowOpacity)
        .setOnSeekBarChangeListener(frag)
    frag.view!!.findViewById<SeekBar>(R.id.sbShadowSoftneft)
        .setOnSeekBarChangeListener(frag)
    frag.view!!.findViewById<SeekBar>(R.id.sbShadowY)
        .setOnSeekBarChangeListener(frag)
    frag.view!!.findViewById<SeekBar>(R.id.sbShadowX)
        .setOnSeekBarChangeListener(frag)

}
