/*
 * Creates the text style adapter over listMenuTextStyle, routing clicks through MenuTextStyleClick
 * back to this provider's fragment.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class AdapterMenuTextStyleProvider(val frag: EditFrag) : () -> AdapterMenuTextStyle{
    override fun invoke(): AdapterMenuTextStyle {
        return AdapterMenuTextStyle(
            frag.listMenuTextStyle,
            MenuTextStyleClick(this)
        )
    }
}
