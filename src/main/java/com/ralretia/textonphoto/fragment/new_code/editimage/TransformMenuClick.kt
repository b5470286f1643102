/*
 * Passes the clicked item from listMenuTransform to onClickTransform through the owner's frag.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class TransformMenuClick(private val owner: EditFragApdapterTransform) : (Int) -> Unit {
    override fun invoke(index: Int) {
        owner.frag.onClickTransform(
            owner.frag.listMenuTransform[index]
        )
    }

}
