/*
 * Builds the color-picker adapter over the shared AppConst.listAllColor and sends taps to
 * ColorItemClickListener, which reaches the fragment through frag.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import com.ralretia.textonphoto.adapter.new_code.ChooseColorAdapter
import com.ralretia.textonphoto.utils.AppConst

class EditFragChooseColorAdapter(internal val frag: EditFrag) : () -> ChooseColorAdapter {

    override operator fun invoke(): ChooseColorAdapter {
        return ChooseColorAdapter(
            AppConst.listAllColor,
            ColorItemClickListener(this)
        )
    }
}
