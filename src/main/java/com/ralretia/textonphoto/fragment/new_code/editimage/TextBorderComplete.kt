package com.ralretia.textonphoto.fragment.new_code.editimage

import com.ralretia.textonphoto.drawview.TextStickerLayout

/**
 * No-op completion for addFull; stateless, so a single object is enough.
 */
object TextBorderComplete : TextStickerLayout.Complate {
    override fun complate() {
        // Nothing to do once the border has been applied.
    }
}
