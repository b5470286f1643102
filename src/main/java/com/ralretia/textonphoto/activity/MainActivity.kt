/*
 * Copies optional string extras from the launch intent into shared AppConstant fields, then sets
 * up image loading, ads, Hawk storage, Firebase analytics and messaging, and an app-open manager.
 * checkInstallReferrer reads a private preference flag; if it is unset, the install referrer
 * lookup runs on a single-thread executor. On success it posts the referrer to a campaign receiver
 * on the main looper and sets the flag. Remote Config is then fetched and two of its values are
 * saved in Hawk, and onDestroy shuts the executor down.
 */
package com.ralretia.textonphoto.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.google.android.gms.tagmanager.InstallReferrerReceiver
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.orhanobut.hawk.Hawk
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.utils.AppOpenManager
import com.ralretia.textonphoto.utils.DefaultFontManage
import com.ralretia.textonphoto.utils.GetBackgroundOffline
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService

class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * Holds an AppOpenManager built from the Application, not from this activity, and replaced
         * on each onCreate.
         */
        @SuppressLint("StaticFieldLeak")
        private var appOpenManager: AppOpenManager? = null
        /**
         * Set in onCreate; reading it before any MainActivity has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics
    }

    /**
     * Runs the referrer connection off the main thread; onDestroy shuts it down.
     */
    private val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
    /**
     * Stored in this activity's own getPreferences file, so other activities do not see the flag.
     */
    private val prefKey = "checkedInstallReferrer"
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val intent: Intent = intent
        val Background: String?
        val Quote: String?
        val Setting_dialogcheckupdate: String?
        val IAP_Show: String?
        val WhatNew_Quote_Show: String?
        if (intent.extras != null) {
            Background = intent.extras!!.getString("Background")
            Quote = intent.extras!!.getString("Quote")
            Setting_dialogcheckupdate = intent.extras!!.getString("Setting_dialogcheckupdate")
            IAP_Show = intent.extras!!.getString("IAP_Show")
            WhatNew_Quote_Show = intent.extras!!.getString("WhatNew_Quote_Show")

            // toInt throws NumberFormatException on non-numeric text. If Background is "5" and
            // Quote is "x", ID_FIREBASE_BACKGROUND becomes 5, the three later fields are not
            // copied and NOTIFICATION ends false.
            try {
                if (Background != null) {
                    AppConstant.ID_FIREBASE_BACKGROUND = Background.toInt()
                }
                if (Quote != null) {
                    AppConstant.ID_FIREBASE_QUOTE = Quote.toInt()
                }
                if (Setting_dialogcheckupdate != null) {
                    AppConstant.settingdialogcheckupdate2 = Setting_dialogcheckupdate
                }

                if (IAP_Show != null) {
                    AppConstant.iAPShow2 = IAP_Show
                }

                if (WhatNew_Quote_Show != null) {
                    AppConstant.whatNew2 = WhatNew_Quote_Show
                }
                // Reached only when every present numeric extra parsed; the catch below resets it.
                AppConstant.NOTIFICATION = true
                Log.e("TAG", "onCreate: " + Background)
                Log.e("TAG", "onCreate: " + Quote)
                Log.e("TAG", "onCreate: " + Setting_dialogcheckupdate)
                Log.e("TAG", "onCreate: " + IAP_Show)
                Log.e("TAG", "onCreate: " + WhatNew_Quote_Show)
            } catch (e: Exception) {
                Log.e("TAG", "onCreate Exception: " + e.message)
                AppConstant.NOTIFICATION = false
            }
        }

        val config = ImageLoaderConfiguration.Builder(this@MainActivity)
            .build()
        ImageLoader.getInstance().init(config)
        AdsController.init(
            this,
            false,
            arrayListOf(getString(R.string.admob_app_id)),
            "com.ralretia.textonphoto.writeonphotos.phototexteditor",
            arrayListOf("admod_layout.json"),
            lifecycle
        )
        // Reset on every creation of this activity, whatever value was left from before.
        AppConstant.isShowInter = false
        // Must run before the Remote Config listener below calls Hawk.put.
        Hawk.init(applicationContext).build()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val messaging = FirebaseMessaging.getInstance()
        // A failed token request is ignored, and a successful one only logs that it arrived.
        messaging.token.addOnCompleteListener { task: Task<String> ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            // The registration token itself is not written to the log
            Log.d("dsk", "token received")
        }

        DefaultFontManage(assets)
        GetBackgroundOffline(assets)

        MobileAds.initialize(this,
            OnInitializationCompleteListener {
            })

        appOpenManager = AppOpenManager(application)
        checkInstallReferrer()
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings =
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
        mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
        // These defaults are what getString returns when the fetch fails or a key is absent on the
        // server.
        mFirebaseRemoteConfig!!.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig!!.fetchAndActivate()
            .addOnCompleteListener(
                this
            ) {
                // The listener runs on success and on failure alike, so the stored values may be
                // the XML defaults.
                Hawk.put("status_ads_save", mFirebaseRemoteConfig!!.getString("show_ads_save"))
                Hawk.put("status_ads_edit", mFirebaseRemoteConfig!!.getString("show_ads_edit"))
            }
    }

    override fun onDestroy() {
        (backgroundExecutor as? ExecutorService)?.shutdown()
        super.onDestroy()
    }

    fun checkInstallReferrer() {

        // Only check Install Referrer once.
        if (getPreferences(MODE_PRIVATE).getBoolean(prefKey, false)) {
            return
        }

        // Create a new referrerClient
        val referrerClient = InstallReferrerClient.newBuilder(this).build()

        // Execute implicit install referrer runnable
        backgroundExecutor.execute {
            getInstallReferrerFromClient(
                referrerClient
            )
        }
    }

    fun getInstallReferrerFromClient(referrerClient: InstallReferrerClient) {

        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {

                // Any response other than OK, such as an unsupported feature or an unavailable
                // service, only closes the connection and leaves the flag unset.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Get implicit install referrer details
                        val response: ReferrerDetails
                        try {
                            // A RemoteException here closes the connection and returns early
                            // without setting the flag.
                            response = referrerClient.installReferrer
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            referrerClient.endConnection()
                            return
                        }

                        val referrerUrl = response.installReferrer
                        Log.d("AppDebug", " Url $referrerUrl")

                        trackInstallReferrer(referrerUrl)
                        // commit writes synchronously; its boolean result is not checked.
                        getPreferences(MODE_PRIVATE).edit().putBoolean(prefKey, true).commit()

                        // End connection
                        referrerClient.endConnection()
                    }
                    else -> referrerClient.endConnection()
                }
            }

            // No reconnect is attempted, and the flag stays unset unless the OK branch already
            // ran.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    private fun trackInstallReferrer(referrerUrl: String) {
        // hand off implicit install referrer
        Handler(mainLooper).post {
            val receiver = CampaignTrackingReceiver()
            // Builds an intent with the same action and "referrer" extra as the store broadcast,
            // then calls onReceive directly instead of sending a broadcast.
            val intent = Intent("com.android.vending.INSTALL_REFERRER")
            intent.putExtra("referrer", referrerUrl)
            receiver.onReceive(applicationContext, intent)
        }
    }

    /**
     * Same hand-off as trackInstallReferrer, but the intent goes to the Tag Manager
     * InstallReferrerReceiver instead of the analytics campaign receiver.
     */
    private fun trackInstallReferrerforGTM(referrerUrl: String) {
        // hand off install referrer to the Tag Manager receiver
        Handler(mainLooper).post {
            val receiver = InstallReferrerReceiver()
            val intent = Intent("com.android.vending.INSTALL_REFERRER")
            intent.putExtra("referrer", referrerUrl)
            receiver.onReceive(applicationContext, intent)
        }
    }
}
