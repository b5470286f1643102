/*
 * On a text menu click, menuType is set to the item's id first; onClickMenuText itself receives no
 * argument.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class MenuEditTextClick(private val owner: AdapterMenuEditTextProvider): (Int) -> Unit{
    override fun invoke(index: Int) {
        owner.frag.menuType = owner.frag.listMenuEditText[index].id
        owner.frag.onClickMenuText()
    }

}
