/*
 * Creates the text alignment adapter over listMenuTextAlign, routing clicks through
 * MenuTextAlignClick back to this provider's fragment.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class AdapterMenuTextAlignProvider(val frag: EditFrag) : () -> AdapterMenuTextAlign{
    override fun invoke(): AdapterMenuTextAlign {
        return AdapterMenuTextAlign(
            frag.listMenuTextAlign,
            MenuTextAlignClick(this)
        )
    }
}
