/*
 * Passes the clicked item from listMenuTextAlign to onClickTextAlign; an index outside the list
 * throws before the call.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class MenuTextAlignClick(private val owner: AdapterMenuTextAlignProvider) : (Int) -> Unit{
    override fun invoke(index: Int) {
        owner.frag.onClickTextAlign(
            owner.frag.listMenuTextAlign[index]
        )
    }

}
