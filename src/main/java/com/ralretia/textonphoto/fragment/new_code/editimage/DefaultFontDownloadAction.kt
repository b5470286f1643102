/*
 * Lets the default-font adapter request a download by forwarding index and path unchanged to
 * downloadFont.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

internal class DefaultFontDownloadAction(private val owner: EditFragDefaultFontAdapter) : (Int, String) -> Unit {
    override fun invoke(index: Int, path: String) {
        owner.frag.downloadFont(index, path)
    }
}
