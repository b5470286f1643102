/*
 * Runs the quote screen. onActivityCreated drives setup: it gets a shared ImageViewModel and a
 * QuoteViewModel, runs the view pager, banner and click setup, and delays initData by 500 ms. It
 * then shows the first-run tutorial and the banner ad, and shows either the quote content or a
 * no-internet panel. String events on EventBus hide and restore the ad container; the fragment
 * registers on each resume and unregisters in onDestroy.
 */
package com.ralretia.textonphoto.fragment.new_code.quote

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.orhanobut.hawk.Hawk
import com.test.dialognew.show
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.fragment.new_code.haveInternet
import com.ralretia.textonphoto.fragment.new_code.quote.adapter.CateQuoteAdapter
import com.ralretia.textonphoto.fragment.new_code.quote.adapter.ContentQuoteAdapter
import com.ralretia.textonphoto.model.new_model.CategoryQuote
import com.ralretia.textonphoto.sticker.db.AppDatabase
import com.ralretia.textonphoto.utils.AppConst
import com.ralretia.textonphoto.viewmodel.ImageViewModel
import com.ralretia.textonphoto.viewmodel.QuoteViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import com.youth.banner.Banner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QuoteFrag : BaseFragmentNew() {
    private var viewMain: View? = null
    var mImageViewModel: ImageViewModel ?= null

    /**
     * Lazy, so the database is first fetched when QuoteViewModel is built in onActivityCreated,
     * where requireContext already has an attached context.
     */
    private val appDatabase: AppDatabase by lazy {
        AppDatabase.getIntance(requireContext())
    }
    var quoteVM: QuoteViewModel? = null
    var listCateQuote = mutableListOf<CategoryQuote>()
    /**
     * Stays 0 until 8 seconds after onActivityCreated, then becomes 8.
     */
    var countTime = 0

    var cateQuoteAdapter: CateQuoteAdapter? = null
    var contentQuoteAdapter: ContentQuoteAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewMain = inflater.inflate(R.layout.fragment_quote, container, false)
        return viewMain
    }

    override fun onResume() {
        super.onResume()
        // Resets the flag on every resume; onAdClick below sets it back to true.
        AppConstant.checkInter = false
        // onResume can run more than once before onDestroy, and EventBus throws when a subscriber
        // is registered twice, so the catch absorbs that repeat registration.
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event: String) {
        // INVISIBLE hides the ads but keeps their space, so the layout does not jump. requireView
        // throws once the view is gone, hence the empty catch.
        if (event == "showOpenApp") {
            try {
                val layoutAds = requireView().findViewById<LinearLayout>(R.id.layoutAds)
                layoutAds?.visibility = View.INVISIBLE

            } catch (e: java.lang.Exception) {
            }
        }
        if (event == "offOpenApp") {
            // Restores the ads 1200 ms later; the view may be destroyed by then, so the same catch
            // covers the delayed call.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    val layoutAds = requireView().findViewById<LinearLayout>(R.id.layoutAds)
                    layoutAds?.visibility = View.VISIBLE

                } catch (e: java.lang.Exception) {
                }
            }, 1200)

        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logEvent("Quote3_Show")
        logScreen("Quote3_View")

        mImageViewModel = ViewModelProviders.of(requireActivity()).get(ImageViewModel::class.java)

        // Built directly rather than through ViewModelProviders, so each call here gets a new
        // instance tied to appDatabase.
        quoteVM =
            QuoteViewModel(requireActivity().application, appDatabase)


        initViewPager()
        initBanner()
        initOnClickListner()

        // A safe call: if the view is already null, initData is never posted.
        view?.postDelayed({
            initData()
        }, 500)
        Handler(Looper.getMainLooper()).postDelayed({
            countTime = 8
        }, 8000)

        showTutoQuote()
        showBannerAds()
        // Connectivity is checked through the banner view. Categories are requested only while
        // listCateQuote is empty, so an existing list is not fetched again.
        requireView().findViewById<Banner<*, *>>(R.id.bannerCateQuote)?.let {
            if (it.haveInternet()) {
                if (listCateQuote.isEmpty())
                    quoteVM?.getCateQuote()
                requireView().findViewById<RelativeLayout>(R.id.rlNoInternet).show(false)
                requireView().findViewById<Banner<*, *>>(R.id.bannerCateQuote).show(true)
                requireView().findViewById<ViewPager>(R.id.vpListQuote).show(true)
            } else {
                requireView().findViewById<RelativeLayout>(R.id.rlNoInternet).show(true)
                requireView().findViewById<Banner<*, *>>(R.id.bannerCateQuote).show(false)
                requireView().findViewById<ViewPager>(R.id.vpListQuote).show(false)
                logEvent("Quote3_CheckNoconect_Show")

            }
        }
    }

    // First-run tutorial: spotlight the add-quote button, then open the add screen on dismiss
    private fun showTutoQuote() {
        // Defaults to true, so the tutorial shows until the flag is stored as false. The flag is
        // written inside the delayed block, after isSafe, so a fragment that becomes unsafe within
        // 500 ms shows the tutorial again next time.
        if (Hawk.get(AppConst.KEY_TUTO_QUOTE, true)) {
            Handler().postDelayed({
                if (!isSafe()) return@postDelayed
                Hawk.put(AppConst.KEY_TUTO_QUOTE, false)
                // getLocationInWindow fills the button's top-left corner; adding half the size
                // gives its centre. For example, location (40, 1200) with a 96×96 button gives
                // positionX 88 and positionY 1248.
                val location = IntArray(2)
                requireView().findViewById<ImageView>(R.id.btnAddQuote).getLocationInWindow(location)
                val viewSpotlight =
                    layoutInflater.inflate(R.layout.layout_tuto_quote, FrameLayout(requireContext()))
                var positionX: Int =
                    (location[0] + requireView().findViewById<ImageView>(R.id.btnAddQuote).width / 2f).toInt()
                var positionY: Int =
                    (location[1] + requireView().findViewById<ImageView>(R.id.btnAddQuote).height / 2f).toInt()


                // The spotlight is sized to the button height plus 30 on both axes, so 126 for a
                // 96 px button.
                showGuiNew(
                    false,
                    requireView().findViewById<ImageView>(R.id.btnAddQuote).height + 30,
                    requireView().findViewById<ImageView>(R.id.btnAddQuote).height + 30,
                    positionX,
                    positionY,
                    viewSpotlight,
                    object : SpotlightInterface {
                        override fun onDissmiss() {
                            if (requireView().findViewById<ImageView>(R.id.btnAddQuote).haveInternet()) {
                                // Navigates only while quoteFrag is still the current destination,
                                // so the action is not started from another screen after the user
                                // has moved on.
                                if (findNavController().currentDestination!!.id == R.id.quoteFrag) {

                                    findNavController().navigate(R.id.action_quoteFrag_to_addQuoteFrag)
                                }
                            }
                        }
                    })

            }, 500)
        }
    }


    private fun showBannerAds() {
        // With ads removed, both the purchase animation and the ad container are hidden instead of
        // loading an ad.
        if (!AppConstant.removeAds) {
            showAds()
        } else {
            requireView().findViewById<LottieAnimationView>(R.id.btnIAPQuote).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.layoutAds).visibility = View.GONE
        }
    }

    private fun showAds() {
        // Loads and shows the ad for the "Listquote" placement inside layoutAds.
        AdsController.getInstance().loadAndShow(
            "Listquote",
            false,
            null,
            requireView().findViewById<LinearLayout>(R.id.layoutAds),
            null,
            null,
            null,
            object : AdCallback {
                override fun onAdClick() {
                    super.onAdClick()
                    // Marks that an ad was clicked; the next onResume clears this flag.
                    AppConstant.checkInter = true

                }

                override fun onAdShow(network: String, adtype: String) {
                    this@QuoteFrag.view?.findViewById<TextView>(R.id.viewGoneAd)?.let {
                        it.show(false)
                    }
                }

                override fun onAdFailToLoad(messageError: String) {
                    // A failed load hides the whole ad container so no empty space is left.
                    this@QuoteFrag.view?.findViewById<LinearLayout>(R.id.layoutAds)?.let {
                        it.show(false)
                    }
                }

                override fun onAdClose(adType: String) {

                }

                override fun onAdOff() {

                }

            }
        )

    }
}
