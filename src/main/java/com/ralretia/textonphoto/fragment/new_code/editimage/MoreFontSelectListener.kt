/*
 * Reacts to picking a font from the more-font list: it notifies the fragment, then stores that
 * list's entry and marks it online.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Typeface
import com.ralretia.textonphoto.adapter.new_code.FontSelectAdapter
import com.ralretia.textonphoto.model.new_model.FontObj

internal class MoreFontSelectListener(private val owner: EditFragMoreFontAdapter) : FontSelectAdapter.FontSelectListener {
        override fun select(position: Int, fontObj: FontObj, typeface: Typeface?) {
            owner.frag.onClickMoreFont(position)
            // The entry comes from listMoreFont by position, not from fontObj; a failed lookup
            // leaves fontObjs and isFontOnline unchanged.
            try {
                owner.frag.fontObjs = owner.frag.listMoreFont[position];
                owner.frag.isFontOnline = true;
            } catch (e: Exception) {

            }
        }
    }
