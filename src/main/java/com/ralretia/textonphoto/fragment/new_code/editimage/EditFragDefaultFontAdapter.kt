/*
 * Builds a font adapter over listDefaultFont; the download, wait-toast and selection callbacks are
 * passed by position, so their order must match FontSelectAdapter's constructor.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import com.ralretia.textonphoto.adapter.new_code.FontSelectAdapter

class EditFragDefaultFontAdapter(internal val frag: EditFrag) : () -> FontSelectAdapter {
    override operator fun invoke(): FontSelectAdapter {
        return FontSelectAdapter(
            frag.listDefaultFont,
            DefaultFontDownloadAction(this),
            DefaultFontWaitToast(this),
            DefaultFontSelectListener(this),
        )
    }

}
