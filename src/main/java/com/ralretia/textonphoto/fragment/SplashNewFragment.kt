/*
 * Runs the splash screen: it plays a bundled intro video, waits two seconds, then connects to
 * Google Play Billing to see whether ads have been removed, and finally navigates away, either
 * after a fixed delay or once a splash ad shows or fails. The navigation target is chosen in
 * goToMainActivity from shared AppConstant flags and a Hawk-stored preference. The nav controller
 * found in onViewCreated is the state every later step relies on, so it must be set before any
 * navigation call. When AppConstant.CHANGEFRAGMENT is already set, the billing and ad sequence is
 * skipped and the user goes straight home.
 */
package com.ralretia.textonphoto.fragment

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.Toast
import android.widget.VideoView

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation

import butterknife.ButterKnife

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.orhanobut.hawk.Hawk
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.viewmodel.BackgroundViewModel
import com.ralretia.textonphoto.viewmodel.QuoteViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class SplashNewFragment : BaseFragmentNew(),PurchasesUpdatedListener {
    private var showOpenApp = false

    private var backgroundViewModel: BackgroundViewModel? = null

    /**
     * Built fresh in each getIAP call with this fragment as its purchases listener.
     */
    internal var billingClient: BillingClient? = null


    /**
     * Thumbnail over the video, made visible just before navigating. It is assigned only on the
     * normal launch path in onViewCreated, and that is the only path that reaches
     * goToMainActivity's non-null assertion.
     */
    var imgThumbVideo: ImageView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_splash_new, container, false)
        // Binds any ButterKnife-annotated members of this fragment to views in the inflated
        // layout.
        ButterKnife.bind(this, view)
        return view
    }

    private var mNavController: NavController? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The video is started before the routing check, so it begins even when the fragment
        // leaves at once.
        setUpVideo(view)
        // Must come before anything that calls goToMainActivity, which dereferences the controller
        // with !!.
        mNavController = Navigation.findNavController(view)
        AppConstant.isShowQuoteEdit = true
        // goToMainActivity's notification branch sets this flag, so a later visit to the splash
        // goes straight home. The current-destination check keeps the splash-only action from
        // being navigated from another screen, where Navigation would throw for an unknown action.
        if (AppConstant.CHANGEFRAGMENT) {
            if (mNavController!!.currentDestination!!.id == R.id.splashNewFragment) {
                mNavController!!.navigate(R.id.action_splashNewFragment_to_homeNewFragment)
            }
            return
        }
        updateVersionQuote()
        // Reset so that only the first successful billing setup of this launch proceeds (see the
        // counter check in getIAP).
        AppConstant.checkFirstGetIap = 0

        // Hawk has to be initialised before goToMainActivity reads the "useQuote" key.
        Hawk.init(context).build()
        // Registered with the view lifecycle; its empty handler swallows Back while the splash is
        // visible.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        this.imgThumbVideo = view.findViewById<ImageView>(R.id.imgThumbVideo)
        backgroundViewModel = BackgroundViewModel(requireActivity().application)


        // This Handler is bound to the calling thread's looper, the main thread here. Billing
        // starts two seconds after the view is created, and getIAP re-checks context because the
        // fragment may be detached by then.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                getIAP()
            }
        }, 2000)

        logEvent("Splash_Show")
    }

    private fun setUpVideo(view: View) {
        val videoView = view.findViewById<VideoView>(R.id.videoView)
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is played from the APK.
        val uri =
            Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.intro_vid)
        videoView.setVideoURI(uri)
        // Set OnInfoListener để bắt sự kiện khi video chuẩn bị hiển thị
        videoView.setOnInfoListener { player, i, i2 ->
            Log.e(TAG, "onInfo: ${i}")
            // On the first rendered frame the overlay view videoView2 is hidden, and true marks
            // the event handled. Every other info code returns false.
            if (i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                val videoView2 = view.findViewById<View>(R.id.videoView2)
                videoView2.visibility = View.GONE
                return@setOnInfoListener true
            }
            false
        }
        videoView.start()


    }

    private fun updateVersionQuote() {
        val quoteViewModel = QuoteViewModel(requireActivity().application, null)
        quoteViewModel.updateVersionQuote()
    }

    private fun startAnimationSp(img: View) {
        val anim = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.interpolator = LinearInterpolator()
        anim.duration = 1000
        anim.isFillEnabled = true
        anim.repeatCount = Animation.INFINITE
        anim.fillAfter = true
    }


    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {

        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, independent of the showOpenApp check below.
        AppConstant.checkInter = true
        if (showOpenApp) {
            goToMainActivity()

        }
    }

    /**
     * Requests the "Splash" ad with a 15-second timeout. Navigation happens 110 ms after the ad is
     * shown, or right away if it fails to load. Closing the ad does nothing, so the app leaves
     * while the ad is still on screen. If more than one callback fires, the destination check in
     * goToMainActivity keeps a second navigate from running.
     */
    private fun loadAds() {
        AppConstant.checkInter = true
        AdsController.getInstance().loadAndShow(
            "Splash",
            lifecycle = lifecycle,
            timeout = 15000L,
            adCallback = object : AdCallback {
                override fun onAdShow(network: String, adtype: String) {
                    AppConstant.checkInter = true
                    Log.i("vcvcvcvcvcvcvc", "fail")
                    Handler(Looper.getMainLooper()).postDelayed({
                        goToMainActivity()
                    }, 110)

                }

                override fun onAdFailToLoad(messageError: String?) {
                    goToMainActivity()

                }

                override fun onAdClose(adType: String) {
                }

                override fun onAdOff() {

                }
            }
        )
    }

    private var show = false

    /**
     * Reached only from the delayed runnable. Setup results other than OK, and disconnections, do
     * nothing here.
     */
    private fun getIAP() {
        if (context != null) {
            billingClient = BillingClient.newBuilder(context!!)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            billingClient?.let {
                it.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // The BillingClient is ready. You can query purchases here.
                            AppConstant.checkFirstGetIap++
                            if (AppConstant.checkFirstGetIap == 1) {
                                try {
                                    // queryPurchases returns the purchases from the client's local
                                    // cache at once, with no network callback.
                                    var purchasesList = billingClient?.queryPurchases("inapp")?.purchasesList
                                    Log.e(TAG, "onBillingSetupFinished: $purchasesList")

                                    var i = 0
                                    // Stops at the first purchase whose SKU is either ad-removal
                                    // product and whose state is PURCHASED. If none match,
                                    // removeAds keeps whatever value it held before.
                                    while (i < purchasesList!!.size) {
                                        if ((purchasesList[i].sku == "removeadssale" || purchasesList[i].sku == "percentofsaleremoveads")
                                            && purchasesList[i].purchaseState == Purchase.PurchaseState.PURCHASED) {
                                            AppConstant.removeAds = true
                                            break
                                        }
                                        i++
                                    }

                                    // For example, a PURCHASED "removeadssale" item sets
                                    // removeAds, and navigation follows 3000 ms later with no ad.
                                    // Otherwise the splash ad path in loadAds decides when to
                                    // leave.
                                    if (AppConstant.removeAds!!) {
                                        Log.e(TAG, "onBillingSetupFinished: ")
                                        Handler().postDelayed({
                                            goToMainActivity()
                                        }, 3000)
                                    } else {
                                        Log.e(TAG, "onBillingSetupFinished: ")
                                        loadAds()
                                    }

                                } catch (ex: Exception) {

                                }
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {

                    }
                });

            }

        }

    }


    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {


    }

    companion object {
        private const val TAG = "SplashNewFragment111"
    }

    override fun onStop() {
        super.onStop()
        // The thumbnail covers the video view whenever the fragment stops or navigates away. A
        // routed launch returns before the thumbnail is found, so it may be null here.
        imgThumbVideo?.visibility = View.VISIBLE
    }

    private fun resetIAP() {
        try {
            val purchasesList = billingClient!!.queryPurchases("inapp")
            val i = purchasesList.purchasesList!!
                .size
            var j = 0
            while (j < i) {
                val item: Purchase = purchasesList.purchasesList!!
                    .get(j)
                if (item.getSku().equals("percentofsaleremoveads")) {
                    Toast.makeText(context, "Reset IAP", Toast.LENGTH_SHORT).show()
                    val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(
                        item.getPurchaseToken()
                    )
                        .build()
                    billingClient!!.consumeAsync(
                        consumeParams
                    ) { i2, str -> }
                }
                j++
            }
        } catch (ex: Exception) {
            Log.e(TAG, "resetIAP: ${ex.message}")
            Toast.makeText(context, "Try agian", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Shows the thumbnail, then picks one destination. On a normal launch the choice depends on
     * the Hawk "useQuote" flag: unset (default false) leads to the what's-new screen, set leads to
     * home. On a notification launch the payload fields are checked in a fixed order and the first
     * one that is set wins. For example, with iAPShow2 empty and whatNew2 filled, the what's-new
     * screen opens even if ID_FIREBASE_QUOTE is non-zero. Each navigate is guarded so it runs only
     * while the splash is the current destination.
     */
    fun goToMainActivity() {
        imgThumbVideo!!.visibility = View.VISIBLE
        if (!AppConstant.NOTIFICATION) {
            if (!Hawk.get("useQuote", false)) {
                if (mNavController!!.currentDestination!!.id == R.id.splashNewFragment) {
                    AppConstant.isShowInter = false
                    mNavController!!.navigate(R.id.action_splashNewFragment_to_whatNewsFragment)
                }
            } else {
                if (mNavController!!.currentDestination!!.id == R.id.splashNewFragment) {
                    Log.d(TAG, "goToMainActivity2: ")
                    // Marks home as being entered from the splash before navigating.
                    AppConstant.CHECK_IAP_FROM = 1
                    mNavController!!.navigate(R.id.action_splashNewFragment_to_homeNewFragment)
                }
            }
        } else {
            // Makes the next visit to the splash skip straight to home (see onViewCreated).
            AppConstant.CHANGEFRAGMENT = true
            AppConstant.isShowInter = false
            if (AppConstant.iAPShow2 != "") {
                if (mNavController!!.currentDestination!!.id == R.id.splashNewFragment) {
                    mNavController!!.navigate(R.id.removeAdsFragment)
                }
            } else if (AppConstant.whatNew2 != "") {
                if (mNavController!!.currentDestination!!.id == R.id.splashNewFragment) {
                    mNavController!!.navigate(R.id.action_splashNewFragment_to_whatNewsFragment)
                }
            } else if (AppConstant.settingdialogcheckupdate2 != "") {
                if (mNavController!!.currentDestination!!.id == R.id.splashNewFragment) {
                    mNavController!!.navigate(R.id.settingNewFragment)
                }
            } else if (AppConstant.ID_FIREBASE_BACKGROUND != 0) {
                if (mNavController!!.currentDestination!!.id == R.id.splashNewFragment) {
                    mNavController!!.navigate(R.id.allImagesFragment)
                }
            } else if (AppConstant.ID_FIREBASE_QUOTE != 0) {
                if (mNavController!!.currentDestination!!.id == R.id.splashNewFragment) {
                    mNavController!!.navigate(R.id.quoteFrag)
                }
            } else {
                if (mNavController!!.currentDestination!!.id == R.id.splashNewFragment) {
                    AppConstant.CHECK_IAP_FROM = 1
                    mNavController!!.navigate(R.id.action_splashNewFragment_to_homeNewFragment)
                }
            }
            // Cleared after routing, so a notification only drives one routing decision and later
            // launches take the Hawk-based path.
            AppConstant.NOTIFICATION = false
        }
    }
}
