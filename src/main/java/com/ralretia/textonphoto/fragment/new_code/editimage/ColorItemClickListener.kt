/*
 * Handles a tap in the color picker: it hides the custom-color panel, turns the tapped position
 * into a color, stores it in the edit view model and applies it to the current sticker's text,
 * border or background.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Color
import android.view.View
import com.ralretia.textonphoto.adapter.new_code.ChooseColorAdapter
import com.ralretia.textonphoto.utils.AppConst

internal class ColorItemClickListener(
    private val owner: EditFragChooseColorAdapter
) : ChooseColorAdapter.clickItem {
    override fun onClick(posiiton: Int) {
        owner.frag.editViewModel.setVisibilityTextColorCustom(View.GONE)
        // Position 0 skips listAllColor and uses a fixed literal; Color.parseColor throws on a
        // malformed string.
        val currentColor: Int = if (posiiton > 0) {
            Color.parseColor(AppConst.listAllColor[posiiton])
        } else {
            Color.parseColor("#94FF00")
        }

        // The current value is changed in place and then handed back through setMyColor; a null
        // value skips both steps.
        val myColor = owner.frag.editViewModel.myColor.value
        myColor?.color = currentColor
        myColor?.let {
            owner.frag.editViewModel.setMyColor(
                it
            )
        }
        owner.frag.mCurrencyTextSticker?.let {
            // This position is stored on every tap; any colorType outside 0 to 2 changes nothing
            // else.
            it.textStyle.positionTextColor = posiiton
            // colorType: 0 = text, 1 = border, 2 = background
            when (owner.frag.editViewModel.colorType) {
                0 -> {
                    it.setColorText(currentColor, false)
                    it.textStyle.textColoPostion = posiiton
                }
                1 -> {
                    it.textStyle?.borderColorPostion = posiiton
                    it.setColorBorder(currentColor, false);
                }
                2 -> {
                    it.textStyle?.backgroundColorPostion = posiiton
                    it.setBackgroundColor(currentColor);
                }
            }

        }
    }
}
