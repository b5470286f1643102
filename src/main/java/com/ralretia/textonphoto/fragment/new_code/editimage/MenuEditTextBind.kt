/*
 * Stores each bound text-menu row view in itemViewFont, so the last row bound replaces earlier
 * ones.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.view.View

class MenuEditTextBind(private val owner: AdapterMenuEditTextProvider) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.frag.itemViewFont = view
    }
}
