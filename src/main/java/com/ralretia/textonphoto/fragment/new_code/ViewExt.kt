package com.ralretia.textonphoto.fragment.new_code

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * True when a Wi-Fi or mobile network is connected, checked with the view's context (same test as
 * RemoveAdsFragment.haveInternet).
 */
@Suppress("DEPRECATION")
fun View.haveInternet(): Boolean {
    var result = false
    try {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var wifi = false
        var mobile = false
        for (ni in connectivityManager.allNetworkInfo) {
            if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) wifi = true
            if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) mobile = true
        }
        if (wifi || mobile) result = true
    } catch (e: java.lang.Exception) {
        System.err.println(e.toString())
    }
    return result
}

/**
 * Shrinks the view while pressed and runs the action on release, at most once per clickInterval
 * ms (same behaviour as RemoveAdsFragment's member of this name).
 */
fun View.setPreventDoubleClickScaleView(clickInterval: Long = 500L, action: () -> Unit) {
    this.setOnTouchListener(object : View.OnTouchListener {
        private var lastClickTime: Long = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                }
                MotionEvent.ACTION_UP -> {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    if (SystemClock.elapsedRealtime() - lastClickTime >= clickInterval) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        action()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }
            }
            return true
        }
    })
}
