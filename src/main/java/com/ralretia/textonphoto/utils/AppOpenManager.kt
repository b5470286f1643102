/*
 * Loads and shows full-screen app-open ads when the app process returns to the foreground. The
 * constructor registers the object both as a process lifecycle observer and as an activity
 * lifecycle callback. The activity callbacks keep currentActivity pointing at the latest started
 * or resumed activity, and the ON_START handler uses it to show a cached ad. After an ad is
 * dismissed the cache is cleared and a new load begins, so at most one loaded ad is held at a
 * time. Shared flags in AppConstant decide whether a show or a load is allowed.
 */
package com.ralretia.textonphoto.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ralretia.textonphoto.AppConstant
import org.greenrobot.eventbus.EventBus

class AppOpenManager(private val application: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    private val LOG_TAG = AppOpenManager::class.java.simpleName
    private val AD_UNIT_ID =
        "ca-app-pub-0000000000000000/0000000000"
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    /**
     * Set once the ad reports it is on screen and cleared on dismissal; it blocks a second show
     * meanwhile.
     */
    private var isShowingAd = false

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // showOpenads is dropped to false and restored after 300 ms, so further ON_START events in
        // that window show nothing.
        if (AppConstant.showOpenads) {
            AppConstant.showOpenads = false
            Handler().postDelayed({
                AppConstant.showOpenads = true
            }, 300)
            showAdIfAvailable()
        }
    }

    fun showAdIfAvailable() {
        // Showing needs no ad on screen, a cached ad, checkInter false and removeAds false;
        // otherwise a load is started instead.
        if (!isShowingAd && isAdAvailable() && !AppConstant.checkInter && !AppConstant.removeAds) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        EventBus.getDefault().post("offOpenApp")
                        appOpenAd = null
                        isShowingAd = false
                        // checkInter stays true after the ad closes, so later foreground returns
                        // load instead of show until it is set back to false.
                        AppConstant.checkInter = true
                        fetchAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
                    override fun onAdShowedFullScreenContent() {
                        EventBus.getDefault().post("showOpenApp")
                        isShowingAd = true
                        AppConstant.checkInter = true
                    }
                }
            try {
                // Any exception from attaching the callback or showing is discarded, leaving the
                // flags unchanged.
                appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
                appOpenAd!!.show(currentActivity)
            }catch (e:java.lang.Exception){

            }
        } else {
            fetchAd()
        }
    }

    fun fetchAd() {
        // Returns early while an ad is cached, so repeated calls start no duplicate load.
        if (isAdAvailable()) {
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
            }
        }
        val request = getAdRequest()
        if (!AppConstant.removeAds) {
            AppOpenAd.load(
                application, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAd.AppOpenAdLoadCallback
            )
        }
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * Clears the reference when any activity is destroyed, so a show gets null until another
     * activity starts or resumes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }
}
