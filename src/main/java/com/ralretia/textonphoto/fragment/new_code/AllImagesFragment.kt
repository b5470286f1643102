/*
 * Lets the user pick an image from one of two tabs. One is a catalogue of backgrounds, the other a
 * gallery, and each sits in its own child fragment. A separate overlay container, frAddFrag, holds
 * a search screen. Whichever screen the image comes from, the pick goes to the same place: the
 * link is written into the activity-scoped ImageViewModel and the update flag is set. Then, if
 * imageChanger is true, the fragment pops back; otherwise it navigates to the editor. Back presses
 * close the overlay first and otherwise leave through backWithAD. String events from EventBus hide
 * and restore the banner container, and AppConstant.checkInter and isShowInter are flags shared
 * with other screens.
 */
package com.ralretia.textonphoto.fragment.new_code

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.orhanobut.hawk.Hawk
import com.test.dialognew.isShow
import com.test.dialognew.setPreventDoubleClickScaleView
import com.test.dialognew.show
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.model.EditBackground
import com.ralretia.textonphoto.model.new_model.CategoryBackground
import com.ralretia.textonphoto.viewmodel.BackgroundViewModel
import com.ralretia.textonphoto.viewmodel.ImageViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AllImagesFragment : BaseFragmentNew() {
    /**
     * Selected tab: false is the background catalogue, true the gallery; switchBtnType reads it to
     * style the tabs and swap containers.
     */
    private var isGallery: Boolean = false
    private var mImageViewModel: ImageViewModel? = null
    var mNavController: NavController? = null
    /**
     * The gallery child fragment is created on the first switch to that tab and only once; later
     * switches only toggle container visibility.
     */
    private var isAddedGallery = false

    private val backgroundViewModel by lazy {
        BackgroundViewModel(
            requireActivity().application
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_all_images, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume; the ad callbacks in this class set it back to true when an ad
        // is clicked or the back-ad flow runs.
        AppConstant.checkInter = false
        try {
            // Registration happens on each resume but unregistration only in onDestroy, so a later
            // resume can register again; EventBus throws for an already registered subscriber and
            // the catch swallows that.
            EventBus.getDefault().register(this)
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * Only two strings matter. "showOpenApp" hides the banner container with INVISIBLE, which
     * keeps its space in the layout. "offOpenApp" shows it again after 1200 ms. Any other string
     * is ignored.
     */
    @Subscribe
    public fun onMessageEvent(event: String) {
        if (event == "showOpenApp") {
            try {
                // requireView throws once the view is destroyed; the empty catch makes the event a
                // no-op then.
                val layoutAds = requireView().findViewById<LinearLayout>(R.id.layoutRootAdsBG)
                layoutAds?.visibility = View.INVISIBLE
            } catch (_: java.lang.Exception) {
            }
        }
        if (event == "offOpenApp") {
            // The view may be gone when this delayed task runs, so the lookup stays inside the
            // try.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        val layoutAds = requireView().findViewById<LinearLayout>(R.id.layoutRootAdsBG)

                        layoutAds?.visibility = View.VISIBLE
                    } catch (_: java.lang.Exception) {
                    }
                }
            }, 1200)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is found from this fragment's view, so it is only valid from
        // onViewCreated on.
        mNavController = Navigation.findNavController(view)
        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and see the link and flags set here.
        mImageViewModel = ViewModelProviders.of(requireActivity()).get(ImageViewModel::class.java)

        // Persistent flag that defaults to true, so the search tutorial appears on the first
        // visit; the task below writes false only when it actually runs.
        val isShow = Hawk.get("isShowTutoSearch", true)

        if (isShow) {
            // The 500 ms delay gives the layout time to measure the search button before its
            // position and size are read.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    // When isSafe() is false the task stops here, before any requireView call.
                    if (!isSafe())
                        return

                    Hawk.put("isShowTutoSearch", false)

                    // getLocationInWindow gives the top-left corner; adding half the width and
                    // height gives the centre. For example, a 96x96 button at (900, 60) has its
                    // centre at (948, 108), and both size arguments become 96 + 50 = 146.
                    val location = IntArray(2)
                    requireView().findViewById<ImageView>(R.id.btnSearchAllImage)
                        .getLocationInWindow(location)
                    // With a root given, inflate attaches the layout to that fresh FrameLayout and
                    // returns the FrameLayout itself, which is what the spotlight receives.
                    val viewGuildCrop = layoutInflater.inflate(
                        R.layout.layout_tuto_find, FrameLayout(requireContext())
                    )

                    val locationX =
                        location[0] + requireView().findViewById<ImageView>(R.id.btnSearchAllImage).width / 2f
                    val locationY =
                        location[1] + requireView().findViewById<ImageView>(R.id.btnSearchAllImage).height / 2f
                    val highlightRadius =
                        requireView().findViewById<ImageView>(R.id.btnSearchAllImage).height

                    showGuiNew(
                        false,
                        (highlightRadius + 50),
                        (highlightRadius + 50),
                        locationX.toInt(),
                        locationY.toInt(),
                        viewGuildCrop,
                        object : BaseFragmentNew.SpotlightInterface {
                            // Dismissing the tutorial opens the search overlay.
                            override fun onDissmiss() {
                                gotoUnSplash()
                            }
                        }
                    )
                }
            }, 500)

        }

        initOnClick()
        customBackPress()
        // The overlay starts hidden; gotoUnSplash shows it and back or onClickBack hide it.
        requireView().findViewById<FrameLayout>(R.id.frAddFrag)?.show(false)

        // A category or item id of -2 marks bundled content. "See all" on such a category opens
        // search with checkOffline set to true; any other id opens it with false.
        childFragmentManager.beginTransaction().replace(
            R.id.frAllImageBackground,
            NewBackgroundFragment(
                mNavController,
                gotoUnsplash = {
                    gotoUnSplash()
                },
                onClickMore = {
                    logEvent("BG2_Seeall_Param", "BG2_Seeall_Param", "${it.name}all")
                    if (it.id != -2)
                        gotoUnSplash(it)
                    else
                        gotoUnSplash(it, true)
                },
                onClickPhoto = { item ->
                    if (item.id == -2) {
                        val link = "file:///android_asset/${item.icon}"
                        mImageViewModel!!.setLinkImage(EditBackground(link))
                    } else
                        mImageViewModel!!.setLinkImage(EditBackground("https://${item.icon}"))
                    mImageViewModel?.setImageUpdate(true)
                    // Coming from the editor to change its image: go back to it; otherwise open the editor
                    if (mImageViewModel?.imageChanger?.value != null && mImageViewModel?.imageChanger?.value!!) {
                        // Navigation is skipped once the current destination is no longer this
                        // screen. A second quick tap would otherwise run an action that is not
                        // defined from the new destination, which NavController rejects with an
                        // exception.
                        if (mNavController != null && mNavController!!.currentDestination != null && mNavController!!.currentDestination!!.id == R.id.allImagesFragment) {
                            mNavController?.popBackStack()
                        }
                    } else {
                        if (mNavController != null && mNavController!!.currentDestination != null && mNavController!!.currentDestination!!.id == R.id.allImagesFragment) {
                            mNavController?.navigate(R.id.action_allImagesFragment_to_editFrag)
                        }
                    }
                })
        ).commit()
        // Applies the tab state held in isGallery to the freshly created view.
        switchBtnType()
        showAds()
    }

    private fun showAds() {
        if (!AppConstant.removeAds) {
            // The banner loads into layoutRootAdsBG. When it shows, the loading text is hidden;
            // when it fails, the whole container is hidden.
            AdsController.getInstance().loadAndShow(
                "AllBackground",
                false,
                layout = requireView().findViewById(R.id.layoutRootAdsBG),
                adCallback = object : AdCallback {
                    override fun onAdClick() {
                        super.onAdClick()
                        AppConstant.checkInter = true
                    }

                    override fun onAdShow(network: String, adtype: String) {
                        view?.findViewById<TextView>(R.id.tvLoadingBanner)?.show(false)

                    }

                    override fun onAdFailToLoad(messageError: String?) {
                        view?.findViewById<LinearLayout>(R.id.layoutRootAdsBG)?.show(false)
                    }

                    override fun onAdClose(adType: String) {

                    }

                    override fun onAdOff() {
                    }
                })
        } else
            requireView().findViewById<LinearLayout>(R.id.layoutRootAdsBG)?.visibility = View.GONE
    }

    /**
     * Puts a new SearchMoreFragment in the overlay on each call. A null categoryBackground gives a
     * plain search; checkOffline is true only for the bundled category. The overlay is revealed
     * 500 ms later through view?, so nothing happens if the view is gone by then.
     */
    private fun gotoUnSplash(categoryBackground: CategoryBackground? = null, checkOffline: Boolean = false) {
        logEvent("BG2_Unplashbtn_Tap")
        logEvent("Unplash2_Show")
        logScreen("Unsplash2_View")
        childFragmentManager.beginTransaction().replace(
            R.id.frAddFrag,
            SearchMoreFragment(checkOffline, categoryBackground, onClickBack = {
                requireView().findViewById<FrameLayout>(R.id.frAddFrag).show(false)
            }, onClickImage = { link ->
                mImageViewModel?.setImageUpdate(true)
                mImageViewModel!!.setLinkImage(EditBackground(link))
                if (mNavController != null) {
                    // Unlike the catalogue path, this pop happens without checking the current
                    // destination.
                    if (mImageViewModel?.imageChanger?.value != null && mImageViewModel?.imageChanger?.value!!) {
                        mNavController?.popBackStack()
                    } else {
                        if (mNavController != null) {
                            // The !! throws if the controller has no current destination.
                            if (mNavController!!.currentDestination!!.id == R.id.allImagesFragment) {
                                mNavController?.navigate(R.id.action_allImagesFragment_to_editFrag)
                            }
                        }
                    }
                }
            })
        ).commit()
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                view?.findViewById<FrameLayout>(R.id.frAddFrag)?.show(true)
            }
        }, 500)
    }

    private fun customBackPress() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // not stacked again on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Any open spotlight is dismissed first. A visible overlay is then closed;
                    // otherwise the screen is left through backWithAD.
                    dissmissSpotlight()
                    requireView().findViewById<FrameLayout>(R.id.frAddFrag)?.let {
                        if (it.isShow())
                            requireView().findViewById<FrameLayout>(R.id.frAddFrag).show(false)
                        else
                            backWithAD()
                    }
                }
            })
    }

    /**
     * With ads removed, the screen pops at once. Otherwise the interstitial is given a 7000 ms
     * timeout, and the pop happens when the ad shows (110 ms later), when it fails to load, or
     * when ads are off. Closing the ad does not pop, since the show callback already did.
     */
    fun backWithAD() {
        if (!AppConstant.removeAds) {
            AppConstant.checkInter = true
            AdsController.getInstance().loadAndShow(
                "AllBackground_Back",
                false,
                getString(R.string.loading_ad_2),
                null,
                null,
                lifecycle = lifecycle,
                timeout = 7000,
                adCallback = object : AdCallback {

                    override fun onAdClick() {
                        super.onAdClick()
                    }

                    override fun onAdShow(network: String, adtype: String) {
                        AppConstant.checkInter = true
                        Log.i("vcvcvcvcvcvcvc", "fail")
                        // The pop runs on the main thread after the ad has started showing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            mNavController?.popBackStack()
                        }, 110)
                    }

                    override fun onAdClose(adType: String) {
                        AppConstant.checkInter = true
                        AppConstant.isShowInter = false

                    }

                    override fun onAdFailToLoad(messageError: String?) {
                        AppConstant.isShowInter = false
                        AppConstant.checkInter = true
                        mNavController?.popBackStack()
                    }

                    override fun onAdOff() {
                        mNavController?.popBackStack()
                    }
                })
        } else {
            mNavController?.popBackStack()
        }
    }

    private fun initOnClick() {
        requireView().findViewById<ImageView>(R.id.btnCloseAllImage)?.setPreventDoubleClickScaleView {
            // The update flag set by earlier picks is cleared before leaving through the ad flow.
            mImageViewModel?.setImageUpdate(false)
            backWithAD()
            logEvent("BG2_x-Cancel_Tap")
        }

        requireView().findViewById<TextView>(R.id.btnGalleryAllImage)?.setPreventDoubleClickScaleView {
            // Tapping the tab that is already selected changes nothing.
            if (!isGallery) {
                isGallery = true
                switchBtnType()
            }
            logEvent("BG2_Gallery_Tap")
        }

        requireView().findViewById<TextView>(R.id.btnBackgroundAllImage)?.setPreventDoubleClickScaleView {
            if (isGallery) {
                isGallery = false
                switchBtnType()
            }
        }

        requireView().findViewById<ImageView>(R.id.btnSearchAllImage)?.setPreventDoubleClickScaleView {
            logEvent(" BG2_SearchIcon_Tap")
            gotoUnSplash()
        }
    }

    /**
     * The active tab gets the rounded background and white text, and the other gets no background
     * and the textBtnToolbarSelected colour. The matching container is made visible and the other
     * is set to GONE.
     */
    private fun switchBtnType() {
        if (isGallery) {
            requireView().findViewById<TextView>(R.id.btnBackgroundAllImage).background = null

            requireView().findViewById<TextView>(R.id.btnGalleryAllImage).background =
                resources.getDrawable(R.drawable.bg_border_radius_12)

            requireView().findViewById<TextView>(R.id.btnGalleryAllImage)
                .setTextColor(resources.getColor(R.color.white))

            requireView().findViewById<TextView>(R.id.btnBackgroundAllImage)
                .setTextColor(resources.getColor(R.color.textBtnToolbarSelected))
            requireView().findViewById<FrameLayout>(R.id.frAllImageBackground).visibility =
                View.GONE
            requireView().findViewById<FrameLayout>(R.id.frAllImageGallery).visibility =
                View.VISIBLE

            // This branch is the only place that creates the gallery fragment, which keeps one
            // instance and its state across tab switches.
            if (!isAddedGallery) {
                isAddedGallery = true
                childFragmentManager.beginTransaction()
                    .replace(R.id.frAllImageGallery, NewGalleryFragment(mNavController)).commit()
            }
        } else {
            requireView().findViewById<TextView>(R.id.btnGalleryAllImage).background = null

            requireView().findViewById<TextView>(R.id.btnBackgroundAllImage).background =
                resources.getDrawable(R.drawable.bg_border_radius_12)

            requireView().findViewById<TextView>(R.id.btnBackgroundAllImage)
                .setTextColor(resources.getColor(R.color.white))

            requireView().findViewById<TextView>(R.id.btnGalleryAllImage)
                .setTextColor(resources.getColor(R.color.textBtnToolbarSelected))
            requireView().findViewById<FrameLayout>(R.id.frAllImageBackground).visibility =
                View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.frAllImageGallery).visibility =
                View.GONE
        }
    }
}
