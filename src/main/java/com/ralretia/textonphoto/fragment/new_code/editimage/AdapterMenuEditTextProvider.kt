/*
 * Creates the text edit menu adapter over listMenuEditText; MenuEditTextClick handles clicks and
 * MenuEditTextBind records the bound row view.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class AdapterMenuEditTextProvider(val frag: EditFrag) : () -> AdapterMenu{
    override fun invoke(): AdapterMenu {
        return AdapterMenu(
            frag.listMenuEditText,
            MenuEditTextClick(this),
            MenuEditTextBind(this)
        )
    }
}
