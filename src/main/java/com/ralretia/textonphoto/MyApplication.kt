/*
 * Application subclass that sets up the downloader and shared-preferences helper at startup and
 * keeps itself in a static slot, so other code can reach it and ask whether a network is active.
 */
package com.ralretia.textonphoto

import android.annotation.SuppressLint
import android.app.Application
import android.net.ConnectivityManager
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.ralretia.textonphoto.utils.PhotorSharePreUtils

class MyApplication : Application()  {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appInstance: MyApplication? = null
        /**
         * Throws NullPointerException when called before onCreate has stored the instance.
         */
        fun getInstance(): MyApplication {
            if (appInstance == null) {
                throw NullPointerException()
            }
            return appInstance!!
        }
        /**
         * Returns false instead of throwing when no instance is stored yet.
         */
        fun hasNetwork(): Boolean {
            return if (appInstance == null) false else appInstance!!.isNetworkConnected()
        }
    }


    override fun onCreate() {
        super.onCreate()
        PRDownloader.initialize(applicationContext)
        PhotorSharePreUtils.init(applicationContext)
        val config: PRDownloaderConfig = PRDownloaderConfig.newBuilder()
            .setReadTimeout(60000)
            .setConnectTimeout(60000)
            .build()
        // Initializes again with read and connect timeouts of 60000 ms each, after the
        // default-config call above.
        PRDownloader.initialize(applicationContext, config)
        appInstance = this
    }

    private fun isNetworkConnected(): Boolean {
        val cm = appInstance?.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = cm.activeNetworkInfo
        return ni != null && ni.isConnectedOrConnecting
    }

}
