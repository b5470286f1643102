/*
 * Reacts to a new shadow color by storing it in the color holder, then reapplying the whole shadow
 * (color, radius, x and y offsets) to the fragment's current text sticker, if one exists. The
 * radius and offsets are read from their own holders, so those must already hold the values to
 * combine.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.util.Log
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

class ShadowColorObserver(
    private val frag: EditFrag,
    private val color: AtomicInteger,
    private val ratius: AtomicInteger,
    private val x: AtomicInteger,
    private val y: AtomicInteger
) : Observer<Int?> {

    override fun onChanged(value: Int?) {
        // A null emission throws here, before anything is stored or applied.
        color.set(value!!)
        Log.e("TAG", "initShadowVM: ")
        if (frag.mCurrencyTextSticker != null) {
            frag.mCurrencyTextSticker!!.setShadowEffect(
                color.get(),
                ratius.get().toFloat(),
                x.get().toFloat(),
                y.get().toFloat()
            )
        }
    }
}
