package com.ralretia.textonphoto.fragment.new_code.editimage

/**
 * Builds the transform adapter; item actions go through TransformMenuClick.
 */
class EditFragApdapterTransform(internal val frag: EditFrag) : () -> AdapterTransform {

   override operator fun invoke(): AdapterTransform {
        return AdapterTransform(
            frag.listMenuTransform,
            TransformMenuClick(this)
        )
    }
}
