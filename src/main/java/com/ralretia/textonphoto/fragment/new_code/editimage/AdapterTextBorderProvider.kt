/*
 * Creates the text border adapter with a TextBorderCallback that reaches the fragment through this
 * provider; each invoke builds a new adapter.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import com.ralretia.textonphoto.adapter.new_code.TextBorderAdapter

class AdapterTextBorderProvider(val frag: EditFrag) : () -> TextBorderAdapter{
    override fun invoke(): TextBorderAdapter {
        return TextBorderAdapter(
            TextBorderCallback(this)
        )
    }
}
