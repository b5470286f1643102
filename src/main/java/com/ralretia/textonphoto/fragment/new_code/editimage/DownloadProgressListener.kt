/*
 * A shared listener that only logs each download progress update at error level and changes no
 * state.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.util.Log
import com.downloader.OnProgressListener
import com.downloader.Progress

object DownloadProgressListener:OnProgressListener {
    override fun onProgress(progress: Progress?) {
        Log.e("TAG", "downloadFont: ${progress}", )
    }
}
