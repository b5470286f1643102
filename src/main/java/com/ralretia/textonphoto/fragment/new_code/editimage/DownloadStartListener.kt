/*
 * A shared listener that ignores download start and resume events.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import com.downloader.OnStartOrResumeListener

object DownloadStartListener:OnStartOrResumeListener {
    override fun onStartOrResume() {
    }
}
