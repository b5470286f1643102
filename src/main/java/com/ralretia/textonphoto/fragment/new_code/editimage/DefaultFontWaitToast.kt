/*
 * Shows a short please-wait toast in the fragment's context whenever the default-font adapter
 * invokes it; it holds no state.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.widget.Toast
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

internal class DefaultFontWaitToast(private val owner: EditFragDefaultFontAdapter) : () -> Unit {
    override fun invoke() {
        Toast.makeText(
            owner.frag.context,
            R.string.please_wait,
            Toast.LENGTH_SHORT
        ).show()
    }
}
