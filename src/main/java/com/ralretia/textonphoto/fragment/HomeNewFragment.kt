/*
 * Runs the home screen: it inflates the layout once and reuses it, connects the home buttons and a
 * rotating banner to navigation actions, and requests a native ad into the nativeHome container
 * when the device is online and ads are not removed. Nearly every navigation call first checks
 * that the current destination is still homeNewFragment, because these actions start from that
 * destination and would fail from any other. Global flags in AppConstant carry state between
 * screens: removeAds hides ad and purchase views, isShowInter and isShowRate trigger one-time
 * screens, and checkInter is set before ad-related actions and cleared on each resume. EventBus
 * string events hide the native ad and later restore it. Storage permissions are requested through
 * TedPermission before the image picker or saved work opens.
 */
package com.ralretia.textonphoto.fragment

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.orhanobut.hawk.Hawk
import com.test.dialognew.DialogLib
import com.test.dialognew.DialogNewInterface
import com.test.dialognew.RateCallback
import com.test.dialognew.show
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.PhotorTool
import com.ralretia.textonphoto.custom.CustomButtonView
import com.ralretia.textonphoto.fragment.new_code.quote.adapter.BannerHomeAdapter
import com.ralretia.textonphoto.pickimage.ImageUtils
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.utils.DialogUtil
import com.ralretia.textonphoto.utils.PhotorSharePreUtils
import com.ralretia.textonphoto.viewmodel.SaveViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeNewFragment : BaseFragmentNew() {
    /**
     * Keeps the root view after the first inflate, so when the fragment returns from the back
     * stack onCreateView hands back the same tree and onViewCreated runs its setup again on it.
     */
    var views: View? = null
    private var mNavController: NavController? = null
    /**
     * Activity-scoped, so other fragments of the same activity share this instance; saveChange()
     * becoming true makes the my-work button shake.
     */
    private var mSaveViewModel: SaveViewModel? = null
    /**
     * The "new" marker on the quote button; it is assigned in initBanner, which therefore has to
     * run before onViewCreated reads it.
     */
    var rlnew: RelativeLayout? = null
    /**
     * Set on the first showAds call, so the native ad is requested at most once per fragment
     * instance even though onViewCreated runs again with the cached view.
     */
    private var check = false
    /**
     * True only during the two seconds after a first back press; a second press inside that window
     * closes the task.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Compared with old_version_quote: if the stored values are, say, 2 and 1, the marker shows
     * until a quote tap copies 2 into OLD_VERSION_QUOTE. When neither value is stored, both
     * default to empty and the marker stays hidden.
     */
    var version_quote: String? = null
    var old_version_quote: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the fragment is not attached, which leaves mSaveViewModel null;
        // initViewModel dereferences it later.
        activity?.let {
            mSaveViewModel = ViewModelProviders.of(it).get(SaveViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = views
        // Inflates only on the first call. attachToRoot is false because the fragment manager adds
        // the returned view to the container itself.
        if (view == null) {
            views = inflater.inflate(R.layout.fragment_home, container, false)
            return views
        }
        return view
    }

    /**
     * Reacts to only two event strings. "showOpenApp" makes the native ad INVISIBLE, which keeps
     * its space so the layout does not jump. "offOpenApp" makes it visible again 1200 ms later.
     */
    @Subscribe
    fun onMessageEvent(event: String) {
        if (event == "showOpenApp") {
            // requireView throws once the view is destroyed, and the empty catch turns that case
            // into a no-op.
            try {
                requireView().findViewById<LinearLayout>(R.id.nativeHome).visibility =
                    View.INVISIBLE
            } catch (e: Exception) {
            }
        }
        if (event == "offOpenApp") {
            // The runnable can fire after the view is gone, so the lookup inside it is also
            // wrapped in try.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    try {
                        requireView().findViewById<LinearLayout?>(R.id.nativeHome)?.visibility =
                            View.VISIBLE
                    } catch (e: Exception) {
                    }
                }
            }, 1200)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in onResume and stops event delivery once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)

    }

    override fun onResume() {
        super.onResume()
        // Cleared on every return to this screen; ad clicks and the my-work flow set it again.
        AppConstant.checkInter = false
        try {
            // onResume runs on every return while unregistering happens only in onDestroy, so a
            // second register finds the subscriber already present; EventBus throws in that case,
            // and the catch ignores it.
            EventBus.getDefault().register(this)

        } catch (e: Exception) {

        }

        val language = Locale.getDefault().language
        // The font family follows the device language code, for example "en" or "vi".
        AppUtil.setFontFamily(language)
        // One-shot flag: it is cleared before the dialog is shown, so later resumes do not show
        // the dialog again; isShowToday records that it was shown.
        if (AppConstant.isShowRate) {
            AppConstant.isShowRate = false
            AppConstant.isShowToday = true
            logEvent("DialogRate_Show")
            context?.let {
                val dialogLib = com.test.dialognew.DialogLib()
                dialogLib.showDialogRate(it, object : DialogNewInterface {
                    override fun onRate() {
                        // Persisted through Hawk so the choice to rate outlives the process.
                        Hawk.put("isRate", true)
                    }

                    override fun onCancel() {
                        // isFB is written by onFBShow, so a cancel after the feedback part was
                        // shown is logged under a separate event.
                        if (Hawk.get("isFB", false)) {
                            logEvent("DialogFB_Cancel_Tap")
                        } else {
                            logEvent("DialogRate_Cancel_Tap")
                        }

                    }

                    override fun onFB() {

                    }
                }, object : RateCallback {
                    override fun onClickStar(star: Int) {
                        // The star count becomes the parameter value, for example 4 gives "Rate4".
                        logEvent("DialogRate_Param", "Rate_Name", "Rate$star")
                    }

                    override fun onFBChoose(name: String) {
                        // Logs the feedback option the user picked, passing its name as the
                        // parameter value.
                        logEvent("DialogFB_Param", "FB_Name", name)
                    }

                    override fun onFBShow() {
                        // Saves that the feedback part was shown; onCancel reads this flag to
                        // choose which event to log.
                        Hawk.put("isFB", true)
                        logEvent("DialogFB_Show")
                    }

                })
            }

        }

    }

    // Second back press within two seconds closes the app
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // The toast and the reset runnable run only on the first press. The reset is posted to the
        // main looper, so it runs on the same thread that reads the flag.
        override fun handleOnBackPressed() {
            if (doubleBackToExitPressedOnce) {
                (activity as Activity?)?.finishAffinity()
            } else {
                doubleBackToExitPressedOnce = true
                Toast.makeText(
                    activity,
                    "Please click again to exit the application.",
                    Toast.LENGTH_SHORT
                ).show()
                Handler(Looper.getMainLooper()).postDelayed(
                    { doubleBackToExitPressedOnce = false },
                    2000
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Screen and show events are logged on every view creation, including returns to the
        // cached view.
        logScreen("Home3_View")
        logEvent("Home3_Show")
        // The order of these setup calls matters: initBanner assigns rlnew, and the marker logic
        // below dereferences it.
        initActionView(view)
        initViewModel(view)
        initBanner(view)
        version_quote = PhotorSharePreUtils.getString("VERSION_QUOTE", "")
        old_version_quote = PhotorSharePreUtils.getString("OLD_VERSION_QUOTE", "")
        // Decides the quote marker: the red marker shows when the versions differ; otherwise the
        // marker is hidden and the plain quote icon is set.
        if (old_version_quote != version_quote) {
            logEvent("Home3_Quotehome_Param", "Quotehome_Name", "Red_show")
            rlnew!!.visibility = View.VISIBLE
        } else {
            rlnew!!.visibility = View.GONE
            ImageUtils.setImage(
                requireView().findViewById<ImageView>(R.id.icQuote),
                R.drawable.ic_quote_h
            )
        }



        // Every click handler uses this controller, so it must be set before the user can tap
        // anything.
        mNavController = Navigation.findNavController(view)
        // The remove-ads screen opens automatically only when isShowInter is set and ads are still
        // active. isShowInter is cleared only when the navigation actually happens, so a request
        // made while another destination is current stays pending. typeUnlock 0 marks this
        // automatic entry; the buttons use 5 and 1.
        if (AppConstant.isShowInter && !AppConstant.removeAds) {
            AppConstant.typeUnlock = 0
            if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                AppConstant.isShowInter = false
                mNavController!!.navigate(R.id.action_homeNewFragment_to_removeAdsFragment)
            }

        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Three cases. Online with ads: request the native ad once. Online without ads: hide the
        // ad and purchase views. Offline: always hide the ad container, and also hide the purchase
        // views when ads are removed.
        if (PhotorTool.haveNetworkConnection(context)) {
            if (!AppConstant.removeAds) {
                if (!check) {
                    check = true
                    showAds()
                }

            } else {
                // layout_iap is made INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                requireView().findViewById<LottieAnimationView>(R.id.button_removeAD).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.nativeHome).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.layout_iap).visibility =
                    View.INVISIBLE

            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.nativeHome).visibility = View.GONE
            if (AppConstant.removeAds) {
                requireView().findViewById<LottieAnimationView>(R.id.button_removeAD).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.nativeHome).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.layout_iap).visibility =
                    View.INVISIBLE

            }
        }

    }

    private fun showAds() {
        // The native ad template is inflated without a parent and handed to AdsController, which
        // fills nativeHome under the "Home" placement.
        var bindAdsView: View =
            LayoutInflater.from(context).inflate(R.layout.admob_native, null)
        AdsController.getInstance().loadAndShow(
            "Home",
            false,
            null,
            requireView().findViewById<LinearLayout>(R.id.nativeHome),
            bindAdsView, null, null,
            object : AdCallback {
                // Runs when the ad is shown: logs HomeAdShow and calls show(false) on layoutAds.
                // The try absorbs requireView failing if the callback arrives after the view is
                // gone.
                override fun onAdShow(network: String, adtype: String) {
                    logEvent("HomeAdShow")

                    try {
                        requireView().findViewById<ConstraintLayout?>(R.id.layoutAds)?.show(false)
                    } catch (e: Exception) {
                    }
                }

                override fun onAdOff() {
                }

                // On load failure the nativeHome container itself gets show(false).
                override fun onAdFailToLoad(messageError: String?) {
                    try {
                        requireView().findViewById<LinearLayout?>(R.id.nativeHome)?.show(false)
                    } catch (e: Exception) {
                    }
                }

                override fun onAdClose(adType: String) {

                }

                // Sets checkInter after an ad click, the same flag onResume clears.
                override fun onAdClick() {
                    super.onAdClick()
                    AppConstant.checkInter = true
                }
            })

    }

    private fun initViewModel(view: View) {
        // LiveData replays its last value to a new observer. Resetting the state to false after
        // the shake stops the shake from replaying on the next view creation.
        mSaveViewModel!!.saveChange().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isChange: Boolean) {
                if (isChange) {
                    vibrateButton(requireView().findViewById<RelativeLayout>(R.id.button_my_work))
                    mSaveViewModel!!.setSaveState(false)
                }
            }
        })
    }

    private fun vibrateButton(view: View?) {
        if (view != null) {
            // The shake lasts 500 ms and repeats six times; a null view is ignored.
            YoYo.with(Techniques.Shake).duration(500).repeat(6).playOn(view)
        }
    }

    private fun initBanner(view: View) {

        // Cleared here so fromWhatNew becomes true only when the font banner is tapped.
        AppConstant.fromWhatNew = false
        var bannerList = ArrayList<String>()
        bannerList.add("1")
        bannerList.add("2")
        // The third slide, for remove-ads, exists only while ads are active, so click position 2
        // can only arrive in that case. Positions map as follows: 0 opens quotes, 1 opens the
        // image flow, 2 opens remove-ads.
        if (!AppConstant.removeAds) {
            bannerList.add("3")
        }
        var bannerHomeAdapter = BannerHomeAdapter(
            bannerList,
            object : BannerHomeAdapter.ItemClickListener {
                override fun onClick(pos: Int) {
                    if (pos == 2) {
                        if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                            mNavController!!.navigate(R.id.action_homeNewFragment_to_removeAdsFragment)
                            logEvent("IAP_Banner_Tap")
                            // Records which entry point opened the purchase screen: 5 for this
                            // banner, 7 for the home purchase buttons.
                            AppConstant.CHECK_IAP_FROM = 5

                        }

                    }
                    if (pos == 1) {
                        AppConstant.fromWhatNew = true
                        logEvent("BannerFont_Tap")
                        // Goes through the same permission-checked path as the background button,
                        // with fromWhatNew marking that it came from the banner.
                        startBackground()
                    }
                    if (pos == 0) {
                        logEvent("BannerQuote_Tap")
                        if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                            mNavController!!.navigate(R.id.action_homeNewFragment_to_quoteFrag)
                        }

                    }

                }
            })


        rlnew = view.findViewById<RelativeLayout>(R.id.rlnew)
        // The banner advances every 2000 ms. addBannerLifecycleObserver(this) ties looping to this
        // fragment's lifecycle. Indicator sizes are converted from dp to pixels.
        requireView().findViewById<Banner<String, BannerHomeAdapter>>(R.id.bannerHome)?.let {
            it.setAdapter(bannerHomeAdapter)
            it.isAutoLoop(true)
            it.setLoopTime(2000L)
            it.setBannerGalleryEffect(16, 8, 0f)
            it.addBannerLifecycleObserver(this)
            it.setIndicator(RectangleIndicator(requireContext()))
            it.setIndicatorSelectedWidth(BannerUtils.dp2px(24f).toInt())
            it.setIndicatorSpace(BannerUtils.dp2px(4f).toInt())
            it.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })


        }


    }


    private fun startTemple() {
        if (PhotorTool.checkHasPermission(activity)) {
            if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                mNavController!!.navigate(R.id.action_homeNewFragment_to_templateFragment)
            }
        } else {
            TedPermission.with(requireContext())
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                            mNavController!!.navigate(R.id.action_homeNewFragment_to_templateFragment)
                        }
                    }

                    override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                    }
                })
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .check()
        }
    }

    private fun startBackground() {
        // Navigates at once when storage access is granted; otherwise it asks for read and write
        // storage and navigates only on grant. A denial shows only the denied message.
        if (PhotorTool.checkHasPermission(activity)) {
            try {
                // The try keeps a navigation failure from crashing the tap; the stack trace is
                // only printed.
                if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                    mNavController!!.navigate(R.id.action_homeNewFragment_to_allImagesFragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            TedPermission.with(requireContext())
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        try {
                            if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                                mNavController!!.navigate(R.id.action_homeNewFragment_to_allImagesFragment)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                    }
                })
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .check()
        }
    }

    private fun startMyWork() {
        if (PhotorTool.checkHasPermission(activity)) {
            // With ads active, an ad is requested under "Home_Mywork" with a loading message and a
            // 5000 ms limit. Navigation waits for a close, a load failure or ads being off, and
            // all three call openMyWork; onAdShow does nothing.
            if (!AppConstant.removeAds) {
                AppConstant.checkInter = true
                AdsController.getInstance().loadAndShow(
                    "Home_Mywork",
                    false,
                    getString(R.string.loading_ad_2),
                    null,
                    null,
                    lifecycle,
                    5000L,
                    object : AdCallback {
                        override fun onAdShow(network: String, adtype: String) {
                        }

                        override fun onAdClose(adType: String) {
                            openMyWork()
                        }

                        override fun onAdFailToLoad(messageError: String?) {
                            openMyWork()
                        }

                        override fun onAdOff() {
                            openMyWork()
                        }

                        // The shared exit for all three ad outcomes, guarded so a late callback
                        // cannot navigate from another destination.
                        private fun openMyWork() {
                            if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                                mNavController!!.navigate(R.id.action_homeNewFragment_to_myPhotoFragment2)
                            }
                        }
                    }
                )
            } else
                if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                    mNavController!!.navigate(R.id.action_homeNewFragment_to_myPhotoFragment2)
                }
        } else {
            TedPermission.with(requireContext())
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        try {
                            AppConstant.checkInter = true
                            // Calls startMyWork again after the grant, so the permitted branch
                            // with the ad and the navigation runs.
                            startMyWork()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                    }
                })
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .check()
        }
    }


    fun initActionView(view: View) {
        // The custom button opens a fixed profile page. setPackage limits the intent to that
        // service's app; if the app is missing, ActivityNotFoundException triggers the browser
        // fallback with the same address.
        requireView().findViewById<CustomButtonView>(R.id.buttonMove)
            .listenerClickButton = object : CustomButtonView.ListenerClickButton {
                override fun onClick() {
                    Log.e(TAG, "onClick: ")
                    logEvent("Home_Instagram_Tap")
                    try {
                        val uri =
                            Uri.parse("https://www.instagram.com/example_account/")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.setPackage("com.instagram.android")
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        PhotorTool.openBrowser(
                            context,
                            "https://www.instagram.com/example_account/"
                        )
                    }
                }

            }
        view.findViewById<View>(R.id.button_my_work).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each home button handler returns early when canTouch() is false before doing
                // anything else.
                if (!canTouch()) return


                        logEvent("Home3_Mywork_Tap")

                        AppConstant.checkInter = true
                        startMyWork()

            }
        })

        view.findViewById<View>(R.id.btnMasterial).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!canTouch()) return

                logEvent("Home3_Materiel_Tap")
                // The materials button only shows a coming-soon toast for 1500 ms.
                DialogUtil.showToast(view, getString(R.string.comming_soon), 1500)
            }
        })

        view.findViewById<View>(R.id.btnQuote).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!canTouch()) return
                // The click is logged as red or normal depending on whether the marker was
                // showing.
                if (old_version_quote != version_quote) {
                    logEvent("Home3_Quotehome_Param", "Quotehome_Name", "Red_Click")
                } else {
                    logEvent("Home3_Quotehome_Param", "Quotehome_Name", "Normal_Click")
                }
                if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                    // Copying the current version into OLD_VERSION_QUOTE makes both values equal,
                    // so the marker is hidden the next time the view is set up.
                    PhotorSharePreUtils.putString(
                        "OLD_VERSION_QUOTE",
                        version_quote
                    )
                    mNavController!!.navigate(R.id.action_homeNewFragment_to_quoteFrag)
                }
            }
        })


        view.findViewById<View>(R.id.tvBuyHome).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!canTouch()) return
                if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                    // typeUnlock 5 marks this text entry and 1 marks the remove-ads button; both
                    // log the same event and set CHECK_IAP_FROM to 7.
                    AppConstant.typeUnlock = 5
                    mNavController!!.navigate(R.id.action_homeNewFragment_to_removeAdsFragment)

                    logEvent("IAP_Home_IC_Tap")
                    AppConstant.CHECK_IAP_FROM = 7
                }
            }
        })
        view.findViewById<View>(R.id.button_background)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!canTouch()) return

                    // Logs two events for this tap, then opens the image flow through
                    // startBackground.
                    logEvent("homescreen_buttonbackground_clicked")

                    logEvent("Home3_TextonFoto_Tap")
                    startBackground()

                }
            })

        view.findViewById<View>(R.id.button_setting).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!canTouch()) return

                logEvent("Home3_Setting_Tap")
                // Opens settings only while this screen is still current.
                if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                    mNavController!!.navigate(R.id.action_homeNewFragment_to_settingNewFragment)
                }

            }
        })
        view.findViewById<View>(R.id.button_removeAD).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!canTouch()) return

                if (mNavController!!.currentDestination!!.id == R.id.homeNewFragment) {
                    AppConstant.typeUnlock = 1
                    mNavController!!.navigate(R.id.action_homeNewFragment_to_removeAdsFragment)

                    logEvent("IAP_Home_IC_Tap")
                    AppConstant.CHECK_IAP_FROM = 7
                }
            }
        })

    }

    companion object {
        /**
         * Log tag used by the Instagram button's onClick handler.
         */
        private const val TAG = "qctest"

    }
}
