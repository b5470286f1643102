/*
 * On a main menu click, menuType is set to the item's id first; onClickMenuMain itself receives no
 * argument.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class MenuEditMainClick(private val owner: AdapterMenuEditMainProvider) : (Int) -> Unit{
    override fun invoke(index: Int) {
        owner.frag.menuType = owner.frag.listMenuEditMain[index].id
        owner.frag.onClickMenuMain()
    }

}
