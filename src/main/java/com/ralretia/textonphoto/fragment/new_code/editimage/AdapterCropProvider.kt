/*
 * Builds the crop menu adapter from the fragment's listMenuCrop, with clicks handled by
 * CropMenuClick.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class AdapterCropProvider(val frag: EditFrag) : () -> AdapterCrop{
    override fun invoke(): AdapterCrop {
        return AdapterCrop(
            frag.listMenuCrop,
            CropMenuClick(this)
        )
    }
}
