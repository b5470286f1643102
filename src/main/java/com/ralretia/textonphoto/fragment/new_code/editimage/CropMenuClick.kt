/*
 * On a crop click, stores the item's id as cropType, then passes that same item to onClickCrop.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class CropMenuClick(private val owner: AdapterCropProvider) : (Int) -> Unit {
    override fun invoke(index: Int) {
        owner.frag.cropType = owner.frag.listMenuCrop[index].id
        owner.frag.onClickCrop(owner.frag.listMenuCrop[index])
    }
}
