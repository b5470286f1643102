package com.ralretia.textonphoto.fragment.new_code.editimage

import android.view.View

/**
 * Stateless, so one shared object serves every main menu adapter.
 */
object MenuEditMainBind : (View) -> Unit {
    override fun invoke(view: View) {
        // Main menu items need no extra binding.
    }
}
