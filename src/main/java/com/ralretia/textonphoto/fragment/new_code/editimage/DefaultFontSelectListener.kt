/*
 * Reacts to picking a default font: it notifies the fragment, then records the chosen entry and
 * marks it as not online.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Typeface
import com.ralretia.textonphoto.adapter.new_code.FontSelectAdapter
import com.ralretia.textonphoto.model.new_model.FontObj

internal class DefaultFontSelectListener(
    private val owner: EditFragDefaultFontAdapter
) : FontSelectAdapter.FontSelectListener {
    override fun select(position: Int, fontObj: FontObj, typeface: Typeface?) {
        owner.frag.onClickDefaultFont(position)
        // The entry is read from listDefaultFont by position, not from the fontObj argument; a
        // failed lookup leaves both fields unchanged.
        try {
            owner.frag.fontObjs = owner.frag.listDefaultFont[position];
            owner.frag.isFontOnline = false;
        } catch (e: Exception) {

        }
    }
}
