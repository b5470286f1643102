/*
 * Creates the main edit menu adapter over listMenuEditMain, with clicks going to MenuEditMainClick
 * and rows bound by MenuEditMainBind.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class AdapterMenuEditMainProvider(val frag: EditFrag) : () -> AdapterMenu{
    override fun invoke(): AdapterMenu {
        return AdapterMenu(
            frag.listMenuEditMain,
            MenuEditMainClick(this),
            MenuEditMainBind
        )
    }
}
