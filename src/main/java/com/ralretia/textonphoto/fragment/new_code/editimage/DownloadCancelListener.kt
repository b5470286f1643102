/*
 * A shared listener that ignores download cancellation events.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import com.downloader.OnCancelListener

object DownloadCancelListener:OnCancelListener {
    override fun onCancel() {
    }
}
