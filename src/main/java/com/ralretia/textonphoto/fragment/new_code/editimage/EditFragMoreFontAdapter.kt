/*
 * Builds a font adapter over listMoreFont; the download and wait callbacks are shared objects that
 * do nothing, so only selection reaches the fragment.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import com.ralretia.textonphoto.adapter.new_code.FontSelectAdapter

class EditFragMoreFontAdapter(internal val frag: EditFrag) : () -> FontSelectAdapter {

    override operator fun invoke(): FontSelectAdapter {
        return FontSelectAdapter(
            frag.listMoreFont,
            MoreFontPathCallback,
            MoreFontDoneCallback,
            MoreFontSelectListener(this)
        )
    }

}
