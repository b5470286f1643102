// Stand-in for the maker's ad library (com.ralretia.ads): not served here; only the members this app calls.
// No network ads here: every request ends in AdCallback.onAdFailToLoad, posted on the main looper.
package com.ralretia.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle

class AdsController private constructor() {

    /** Asks for the ad placed under [spaceName]; none ever loads, so [adCallback] hears a load failure. */
    fun loadAndShow(
        spaceName: String,
        isReward: Boolean = false,
        loadingText: String? = null,
        layout: ViewGroup? = null,
        adView: View? = null,
        lifecycle: Lifecycle? = null,
        timeout: Long? = null,
        adCallback: AdCallback? = null
    ) {
        Handler(Looper.getMainLooper()).post {
            // A screen already destroyed is not called back.
            if (lifecycle?.currentState == Lifecycle.State.DESTROYED) return@post
            adCallback?.onAdFailToLoad("No ad for $spaceName: ads are not served in this build")
        }
    }

    /** Drops the ad held for [idAds]; none is ever held. */
    fun destroy(idAds: String) {
    }

    companion object {
        private var controller: AdsController? = null

        fun init(
            activity: Activity,
            isDebug: Boolean,
            appIds: ArrayList<String>,
            packageName: String,
            configFiles: ArrayList<String>,
            lifecycle: Lifecycle
        ) {
            getInstance()
        }

        @JvmStatic
        fun getInstance(): AdsController {
            if (controller == null) controller = AdsController()
            return controller!!
        }
    }
}
