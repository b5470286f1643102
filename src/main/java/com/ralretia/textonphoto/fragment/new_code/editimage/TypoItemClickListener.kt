/*
 * Handles taps on typo grid items by forwarding the position and edit flag to the fragment's
 * clickTypo. On the first non-edit tap that has an item view, a persisted flag is switched off and
 * a tutorial is shown. The tutorial's callback reopens the same item in edit mode.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.view.View
import com.orhanobut.hawk.Hawk
import com.ralretia.textonphoto.adapter.new_code.TypoAdapter
import com.ralretia.textonphoto.utils.AppConst

class TypoItemClickListener( private val outer: TypoListObserver):TypoAdapter.clickItem{
    override fun onClick(posiiton: Int, edit: Boolean, itemView: View?) {
        val show = Hawk.get(AppConst.KEY_TUTO_EDIT_TYPO, true)
        if (!edit) {
            if (show) {
                if (itemView != null) {
                    Hawk.put(AppConst.KEY_TUTO_EDIT_TYPO, false)
                    outer.frag.showTutoEditTypo(itemView) {
                        outer.frag.clickTypo(posiiton, true)
                    }
                }
            }
        }
        // Runs on every tap, including the one that just showed the tutorial.
        outer.frag.clickTypo(posiiton, edit)
    }

}
