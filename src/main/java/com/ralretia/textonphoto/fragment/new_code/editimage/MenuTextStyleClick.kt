/*
 * On a style click, stores the index as positionTextStyle on the current sticker's style, which is
 * skipped when either is null, then passes the item to onClickTextStyle.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

class MenuTextStyleClick(private val owner: AdapterMenuTextStyleProvider) : (Int) -> Unit{
    override fun invoke(index: Int) {
        owner.frag.mCurrencyTextSticker?.textStyle?.positionTextStyle = index
        owner.frag.onClickTextStyle(
            owner.frag.listMenuTextStyle[index]
        )
    }

}
