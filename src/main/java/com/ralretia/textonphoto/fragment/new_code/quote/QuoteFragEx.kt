/*
 * Extension functions on QuoteFrag run the quote list screen: back handling, navigation buttons, a
 * category banner and a content ViewPager kept in step, and LiveData observers that fill the
 * shared listCateQuote. initBanner and initViewPager hand that same list to their adapters, and
 * initData later clears and refills it in place, then notifies whichever adapters already exist.
 * Every back route, whether from the system or the on-screen button, ends in onBackQuote,
 * sometimes after an interstitial via showAdsBackQuote. The banner and the pager each forward
 * their selected page to the other.
 */
package com.ralretia.textonphoto.fragment.new_code.quote

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.test.dialognew.setPreventDoubleClickItemScaleView
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.fragment.new_code.haveInternet
import com.ralretia.textonphoto.fragment.new_code.quote.adapter.CateQuoteAdapter
import com.ralretia.textonphoto.fragment.new_code.quote.adapter.ContentQuoteAdapter
import com.ralretia.textonphoto.model.new_model.CategoryQuote
import com.ralretia.textonphoto.utils.PhotorSharePreUtils
import com.ralretia.textonphoto.utils.showToast
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

/**
 * Calls requireView, so it must run only after the fragment's view has been created, or it throws.
 */
fun QuoteFrag.initOnClickListner() {
    // With the fragment as lifecycle owner, the callback is active only while the fragment is
    // started and is removed when it is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        dissmissSpotlight()
        // The ad path runs only when countTime is exactly 8 and ads are not removed; every other
        // case leaves at once.
        if (countTime == 8 && !AppConstant.removeAds) {
            AppConstant.CHECK_IAP_FROM = 4
            showAdsBackQuote()
        } else {
            onBackQuote()
        }

    }
    // Unlike system back, this path neither dismisses the spotlight nor sets CHECK_IAP_FROM; the
    // !! throws if the layout lacks the button.
    requireView().findViewById<ImageView>(R.id.btnBackQuote)!!.setPreventDoubleClickItemScaleView {
        logEvent("Quote3_Back_Tap")
        if (countTime == 8 && !AppConstant.removeAds) {
            showAdsBackQuote()
        } else {
            onBackQuote()
        }
    }

    requireView().findViewById<LottieAnimationView>(R.id.btnIAPQuote)?.setPreventDoubleClickItemScaleView(500) {
        // Navigation happens only while quoteFrag is the current destination, so a late tap after
        // the screen has already changed does nothing.
        if ((findNavController().currentDestination!!.id == R.id.quoteFrag)) {
            findNavController().navigate(R.id.removeAdsFragment)
            AppConstant.CHECK_IAP_FROM = 8
        }
    }

    requireView().findViewById<ImageView>(R.id.btnAddQuote)!!.setPreventDoubleClickItemScaleView {
        logEvent("Quote3_Add_Tap")
        // Without a connection the add screen is not opened and a toast is shown instead.
        if (requireView().findViewById<ImageView>(R.id.btnAddQuote)!!
                .haveInternet()
        ) {
            if ((findNavController().currentDestination!!.id == R.id.quoteFrag)) {
                findNavController().navigate(R.id.action_quoteFrag_to_addQuoteFrag)
            }
        } else {
            view?.showToast(getString(R.string.no_internet_connected))
        }
    }
}

/**
 * Every callback except onAdClose ends in onBackQuote, so the user leaves whether the ad shows,
 * fails to load or is turned off.
 */
fun QuoteFrag.showAdsBackQuote() {
    AppConstant.checkInter = true
    AdsController.getInstance().loadAndShow(
        "Listquote_Back",
        loadingText = getString(R.string.loading_ad_2),
        timeout = 5000,
        lifecycle = lifecycle,
        adCallback = object : AdCallback {
            override fun onAdShow(network: String, adtype: String) {
                AppConstant.isShowInter = true
                AppConstant.checkInter = true
                // Leaving happens 150 ms after the ad shows, not on close; onAdClose does nothing
                // and onAdOff leaves at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    onBackQuote()
                }, 150)
            }

            // A load failure still leaves the screen, so the user is never stuck waiting on the
            // ad.
            override fun onAdFailToLoad(messageError: String?) {
                AppConstant.isShowInter = false
                AppConstant.checkInter = true
                logEvent("fix_crash_home_my_work_ads_faild")
                onBackQuote()
            }

            override fun onAdClose(adType: String) {
            }

            override fun onAdOff() {
                AppConstant.checkInter = true
                onBackQuote()
            }
        })
}

/**
 * Returns to an existing editFrag when quoteChanger is true, keeping editFrag itself because
 * inclusive is false; null or false goes to home. Any navigation exception is dropped and the
 * screen stays.
 */
fun QuoteFrag.onBackQuote() {
    try {
        // The null check comes first so the !! that follows cannot throw; both null and false take
        // the else branch.
        if (mImageViewModel?.quoteChanger?.value != null && mImageViewModel?.quoteChanger?.value!!) {
            findNavController().popBackStack(R.id.editFrag, false)
        } else {
            findNavController().navigate(R.id.homeNewFragment)
        }
    } catch (e: java.lang.Exception) {
    }
}

fun QuoteFrag.initBanner() {
    // The empty onClickItem means a category changes only through page swipes, not taps on items.
    cateQuoteAdapter = CateQuoteAdapter(
        cateQuote = listCateQuote,
        onClickItem = {}
    )

    requireView().findViewById<Banner<CategoryQuote, CateQuoteAdapter>>(R.id.bannerCateQuote)?.apply {
        isAutoLoop(false)
        setBannerGalleryEffect(16, 8, 0f)
        // The banner follows the fragment's lifecycle events.
        addBannerLifecycleObserver(this@initBanner)
        setIndicator(RectangleIndicator(this@initBanner.context))
        setIndicatorSelectedWidth(BannerUtils.dp2px(24f).toInt())
        setIndicatorSpace(BannerUtils.dp2px(4f).toInt())
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Banner and pager adapters share listCateQuote, so the same index names the same
            // category in both.
            override fun onPageSelected(position: Int) {
                requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpListQuote)?.apply {
                    currentItem = position
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        setAdapter(cateQuoteAdapter)
    }
}

fun QuoteFrag.initViewPager() {
    // childFragmentManager scopes the page fragments to this fragment.
    contentQuoteAdapter = ContentQuoteAdapter(
        childFragmentManager,
        listCateQuote
    )
    requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpListQuote)?.apply {
        adapter = contentQuoteAdapter
        addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Syncing the banner waits 100 ms and reads view again, so nothing happens if the
                // view is gone by then.
                view?.postDelayed({
                    view?.findViewById<Banner<*, *>>(R.id.bannerCateQuote)?.apply {
                        setCurrentItem(position)
                    }
                }, 100)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
    // A non-zero ID_FIREBASE_QUOTE asks to open a category. After 600 ms, the entry whose id
    // matches is selected in both pager and banner, and the id is reset to 0 so this happens once.
    // If the list is still empty then, nothing is selected and the id stays pending.
    if (AppConstant.ID_FIREBASE_QUOTE != 0) {
        Handler().postDelayed({
            // This guard stops requireView from throwing when the view is destroyed within the
            // delay.
            if (view == null) return@postDelayed
            for (i in 0 until listCateQuote.size) {
                if (listCateQuote[i].id != null && listCateQuote[i].id == AppConstant.ID_FIREBASE_QUOTE) {
                    requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpListQuote)
                        ?.apply {
                            currentItem = i
                        }
                    requireView().findViewById<Banner<*, *>>(R.id.bannerCateQuote)?.apply {
                        setCurrentItem(i)
                    }
                    AppConstant.ID_FIREBASE_QUOTE = 0
                }
            }
        }, 600)
    }
}

@SuppressLint("NotifyDataSetChanged")
fun QuoteFrag.initData() {

    Log.e("QuoteFragTag", "initData: vafo day nafui" )
    try {
        // loadFail 0 logs a category failure and 1 a content failure; any other value is ignored.
        quoteVM?.loadFail?.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    logEvent(
                        "Quote_LoadingCate_Param",
                        "Loadingquote_Check",
                        "Fail"
                    )
                }
                1 -> {
                    logEvent(
                        "Quote_Loadingcontent_Param",
                        "Loadingquote_Check",
                        "Fail"
                    )
                }

            }
        }
        quoteVM?.listCateQuote?.observe(viewLifecycleOwner) {
            logEvent(
                "Quote_LoadingCate_Param",
                "Loadingquote_Check",
                "succes"
            )
            Log.e("QuoteFragTag", "initData: come here $it" )

            // Refilling in place matters because both adapters hold this same list object; a null
            // result leaves the list empty.
            listCateQuote.clear()
            if (it!=null){
                listCateQuote.addAll(it)
                val collection = PhotorSharePreUtils.getMyQuote()
                // When no saved quotes exist, the category named "My quote" is removed so it shows
                // no empty page; find removes only the first match.
                if (collection.isNullOrEmpty()){
                    val quote = listCateQuote.find {
                        it.name == "My quote"
                    }
                    if (quote!=null){
                        Log.e("QuoteFragTag", "remove :$quote", )
                        listCateQuote.remove(quote)
                    }
                }else{
                    Log.e("QuoteFragTag", "initData:${PhotorSharePreUtils.getMyQuote()} ", )
                }
            }
            // Both adapters are refreshed after the list changes; a null-safe call skips an
            // adapter not yet created.
            cateQuoteAdapter?.notifyDataSetChanged()
            contentQuoteAdapter?.notifyDataSetChanged()
        }
    } catch (e: Exception) {
    }
}
