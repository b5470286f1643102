/*
 * Reacts to a new horizontal shadow offset by storing it in its holder and reapplying the whole
 * shadow to the fragment's current text sticker, when one is set. The stored color, radius and y
 * offset are combined with the new offset.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

class ShadowXObserver(
    private val frag: EditFrag,
    private val x: AtomicInteger,
    private val color: AtomicInteger,
    private val ratius: AtomicInteger,
    private val y: AtomicInteger
) :
    Observer<Int> {
    override fun onChanged(value: Int) {
        x.set(value)
        // Without a selected text sticker the offset is still stored, so a later shadow change
        // applies it.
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
