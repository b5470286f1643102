/*
 * A shared listener that ignores download pause events.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import com.downloader.OnPauseListener

object DownloadPauseListener:OnPauseListener {
    override fun onPause() {
    }
}
