/*
 * Shows a font store screen: a vertical list of fonts with a horizontal style strip and a
 * slide-down family panel above it, both of which narrow the list. Style and family taps set
 * styleFilter and familyFilter and ask FontViewModel to query again, and the LiveData observers
 * refill the shared mutable lists before notifying the adapters. Font rows can be downloaded,
 * switched on or off, or unlocked through a reward dialog, and each of these writes straight to
 * the font DAO. Leaving the screen may first show an interstitial ad. An EventBus subscription
 * hides and restores the ad area around open-app events.
 */
package com.ralretia.textonphoto.fragment.new_code

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.orhanobut.hawk.Hawk
import com.test.dialognew.isShow
import com.test.dialognew.setPreventDoubleClickScaleView
import com.test.dialognew.show
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.adapter.new_code.FontFamilyAdapter
import com.ralretia.textonphoto.adapter.new_code.FontNewAdapter
import com.ralretia.textonphoto.adapter.new_code.FontStyleAdapter
import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.model.new_model.FontFamily
import com.ralretia.textonphoto.model.new_model.FontObj
import com.ralretia.textonphoto.model.new_model.FontStyle
import com.ralretia.textonphoto.model.new_model.FontUseObj
import com.ralretia.textonphoto.sticker.db.AppDatabase
import com.ralretia.textonphoto.utils.AppConst
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.utils.DialogReward
import com.ralretia.textonphoto.utils.showToast
import com.ralretia.textonphoto.viewmodel.FontViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Works as a list of fonts narrowed by two string filters, where an empty string means no filter.
 * The list objects themselves are shared with the adapters, so they are cleared and refilled in
 * place and never replaced.
 */
class MoreFontFragment : BaseFragmentNew() {

    var fontAdapter: FontNewAdapter? = null
    var mNavController: NavController? = null
    private var handler: Handler? = null
    /**
     * Becomes true 30 seconds after the view is created, or once the user switches a font on.
     * backWithInter shows an interstitial only while this is true.
     */
    private var showInter = false

    @JvmField
    val listFontStyle = mutableListOf<FontStyle>()

    @JvmField
    val listFontFamily = mutableListOf<FontFamily>()

    @JvmField
    val listFont = mutableListOf<FontObj>()

    @JvmField
    var styleFilter = ""

    @JvmField
    var familyFilter = ""

    /**
     * Lazy, so it is first read when the view is set up, after the fragment is attached and
     * requireContext is valid.
     */
    private val appDatabase by lazy {
        AppDatabase.getIntance(requireContext())
    }

    /**
     * Built with its constructor rather than through a ViewModelProvider, so it lives only as long
     * as this fragment object and its held LiveData values.
     */
    private val fontViewModel by lazy {
        FontViewModel(requireActivity().application, appDatabase)
    }

    private val fontStyleAdapter by lazy {
        // A style tap narrows the list, then closes the family panel if it is open.
        FontStyleAdapter(listFontStyle) {
            onClickStyleFont(it)
            hideFamily()
        }
    }

    private val fontFamilyAdapter by lazy {
        // A family tap filters and closes the panel, then logs the picked family's name.
        FontFamilyAdapter(requireContext(), listFontFamily) {
            onClickFamilyFont(it)
            hideFamily()
            logEvent("Storefont2_Fontfamily_Param","Langaugefont_Name",listFontFamily[it].name.toString())
        }
    }

    /**
     * Index 0 is the "all styles" entry that the style observer inserts, so it clears the filter.
     * For example, it = 0 gives "" and it = 3 gives listFontStyle[3].name.
     */
    fun onClickStyleFont(it: Int) {
        styleFilter = if (it == 0) "" else listFontStyle[it].name
        filterFont()
    }

    /**
     * Empties the visible list first, so old rows do not stay on screen under the new filter. The
     * new rows come back through the listFont observer in initFontVM.
     */
    private fun filterFont() {
        listFont.clear()
        fontAdapter?.notifyDataSetChanged()
        fontViewModel.getAllFontFilter(familyFilter, styleFilter)
    }

    fun onClickFamilyFont(it: Int) {
        // The Hawk flag defaults to true and is written false on first use, so the tutorial
        // appears only the first time a family is chosen.
        val isShow = Hawk.get(AppConst.KEY_TUTO_MORE_FONT, true)
        if (isShow==true){
            Hawk.put(AppConst.KEY_TUTO_MORE_FONT,false)
            showTutoMoreFont()
        }

        // The header shows the family name even for index 0, where the name is the localized "all"
        // label.
        requireView().findViewById<TextView>(R.id.tvNameFontFamily).text =
            requireContext().getString(R.string.font_family_) + " " + listFontFamily[it].name
        familyFilter = if (it == 0) "" else listFontFamily[it].name
        filterFont()
    }

    /**
     * False while a reward dialog is in progress. It is set back to true on every reward outcome,
     * so onResume can tell an open reward flow apart from a normal return.
     */
    var rewordShowDone = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_more_font, container, false)
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResume", "onResume: " + rewordShowDone)
        // AppConstant.checkInter is only reset when no reward flow is pending.
        if (rewordShowDone) {
            AppConstant.checkInter = false
        }
        // Registration runs on every resume but unregistration only in onDestroy. EventBus throws
        // on a second register of the same subscriber, which the empty catch swallows.
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mNavController = Navigation.findNavController(view)
        logEvent("Storefont2_Show")
        logScreen("Storefont2_View")
        // The adapters are attached before initFontVM starts observing, so the first LiveData
        // results go to adapters already set on the RecyclerViews.
        initRcvFont()
        initRcvFontStyle()
        initRcvFontFamily()
        initFontVM()
        showAds()
        onClick()
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({
            showInter = true
        }, 30000)

        // Bound to viewLifecycleOwner, so the callback goes away with this view. It closes the
        // spotlight and the tutorial overlay, then always goes on to backWithInter, so a single
        // back press leaves the screen even while the overlay is showing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dissmissSpotlight()
                    if (requireView().findViewById<ConstraintLayout>(R.id.viewTutoFont) != null) {
                        val layout = requireView().findViewById<ConstraintLayout>(R.id.viewTutoFont)
                        if (layout.isShow()) {
                            requireView().findViewById<ConstraintLayout>(R.id.viewTutoFont)
                                ?.show(false)
                        }
                    }
                    backWithInter()
                }
            })
    }

    private fun showTutoMoreFont() {
        // The switch toggle is a local handler, separate from the field handler, so onStop does
        // not stop it.
        requireView().findViewById<ConstraintLayout>(R.id.viewTutoFont)?.show(true)
        // Toggle the tutorial switch every 500 ms until the tutorial overlay is tapped
        val handler = Handler(Looper.getMainLooper())
        // The runnable re-posts itself until the view is gone, when the exception ends the loop.
        // Otherwise only the overlay tap clears this handler.
        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    requireView().findViewById<SwitchCompat>(R.id.swTutorial).isChecked = !requireView().findViewById<SwitchCompat>(R.id.swTutorial).isChecked
                }catch (e:Exception){ return }
                handler.postDelayed(this, 500)
            }
        }, 500)
        requireView().findViewById<ConstraintLayout>(R.id.viewTutoFont)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    requireView().findViewById<ConstraintLayout>(R.id.viewTutoFont)?.show(false)
                    handler.removeCallbacksAndMessages(null)
                    // Spotlight example: if btnFontFamily sits at window x = 40, y = 300 with
                    // width 200 and height 60, the target is 300 by 60 centred at (140, 330). The
                    // extra 100 px widens only the horizontal size.
                    val location = IntArray(2)
                    requireView().findViewById<RelativeLayout>(R.id.btnFontFamily)
                        .getLocationInWindow(location)
                    val parent = FrameLayout(requireContext())
                    val inflater = layoutInflater
                    val view = inflater.inflate(R.layout.layout_target_click_2, parent)
                    val width = requireView().findViewById<RelativeLayout>(R.id.btnFontFamily).width
                    val height = requireView().findViewById<RelativeLayout>(R.id.btnFontFamily).height
                    showGuiNew(
                        false,
                        width + 100,
                        height,
                        (location[0] + width / 2f).toInt(),
                        (location[1] + height / 2f).toInt(),
                        view,
                        object : BaseFragmentNew.SpotlightInterface {
                            override fun onDissmiss() {
                                // Once the spotlight is closed, the family panel slides open so
                                // the user can act on the hint.
                                showFamily()
                            }
                        })
                }
            })
    }

    override fun onStop() {
        super.onStop()
        // Removes the pending 30-second showInter task. If the screen stops before that time, only
        // a font switch can still enable the exit interstitial.
        handler!!.removeCallbacksAndMessages(null)
    }

    private fun showAds() {
        // With ads removed, the ad area and the IAP button are hidden and nothing is loaded.
        if (!AppConstant.removeAds) {
            AdsController.getInstance().loadAndShow("Storefont", false,
                null,
                requireView().findViewById<LinearLayout>(R.id.layoutRootAdsFont),
                null,
                null,
                null,
                object : AdCallback {
                    override fun onAdClick() {
                        super.onAdClick()
                        // AppConstant.checkInter is set true when the user taps the ad.
                        AppConstant.checkInter = true
                    }

                    override fun onAdShow(network: String, adtype: String) {
                        // Uses the nullable view because the callback can arrive after the view is
                        // destroyed.
                        view?.findViewById<TextView>(R.id.tvLoadingAds)
                            ?.show(false)
                    }

                    override fun onAdClose(adType: String) {}
                    override fun onAdFailToLoad(messageError: String?) {
                        // On a failed load, the whole ad container collapses rather than keeping
                        // an empty space.
                        view?.findViewById<LinearLayout>(R.id.layoutRootAdsFont)
                            ?.show(false)
                    }

                    override fun onAdOff() {
                    }
                })
        } else {
            requireView().findViewById<LottieAnimationView>(R.id.btnIapMoreFont).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.layoutRootAdsFont).visibility =
                View.GONE
        }
    }


    private fun initRcvFont() {
        // Takes three callbacks: download by row, switch on/off by row, and the locked-font tap
        // that starts the reward flow.
        fontAdapter = FontNewAdapter(appDatabase, listFont, { i: Int, path: String ->
            downloadFont(i, path)
        }, { i: Int, it: Boolean ->
            var fontObj = listFont[i]
            // isuse is stored as 1 when switched on and -1 when off. The DAO update runs on the
            // calling thread.
            if (it) {
                logEvent("Storefont2_Fontstyle_On_Param","FontOnID_ID",listFont[i].id.toString())
                showInter=true
                fontObj.isuse = 1
                appDatabase.fontDao().updateFont(fontObj)
            } else {
                fontObj.isuse = -1;
                appDatabase.fontDao().updateFont(fontObj)
            }
            Log.e("TAG", "initRcvFont: " + fontObj)
        })
        { i: Int ->
            Log.e("TAG", "click vào pro ")
            // Marks the reward flow as pending before the dialog opens, so an onResume triggered
            // by the ad does not reset AppConstant.checkInter.
            AppConstant.checkInter = true
            rewordShowDone = false
            DialogReward(requireContext(), requireActivity()).showDialogLoadingInterReward(
                false,
                lifecycle, object : DialogReward.RewardCallback {
                    override fun onNoInternet() {
                        rewordShowDone = true
                        view?.showToast(getString(R.string.check_internet))
                    }

                    override fun onFailed() {
                        rewordShowDone = true
                        view?.showToast(getString(R.string.error_try_again))
                    }

                    override fun onCancel() {
                        rewordShowDone = true
                        Log.e("TAG", "onCancel: ")
                    }

                    // On reward, the font is marked in use with ispro 2, and the unlock time is
                    // saved in Hawk under the font's name. The DAO row is updated, a FontUseObj is
                    // inserted for its id, and the list is queried again with the current filters.
                    override fun onReward() {
                        rewordShowDone = true
                        listFont[i].apply {
                            isuse= 1
                            ispro= 2
                            Hawk.put(listFont[i].name.toString(),System.currentTimeMillis())
                            listFont[i].ispro=2
                            listFont[i].isuse=1
                        }
                        val fontObj = listFont[i]
                        appDatabase.fontDao().updateFont(fontObj)
                        appDatabase.fontDao().insertFontUse(FontUseObj(fontObj.id))
                        fontViewModel.getAllFontFilter(familyFilter, styleFilter)
                        fontAdapter?.notifyDataSetChanged()
                    }
                })
        }
        requireView().findViewById<RecyclerView>(R.id.rcvFont).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvFont).adapter = fontAdapter
    }

    private fun initRcvFontStyle() {
        requireView().findViewById<RecyclerView>(R.id.rcvFontStyle).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvFontStyle).adapter = fontStyleAdapter
    }

    private fun initRcvFontFamily() {
        requireView().findViewById<RecyclerView>(R.id.rcvFontFamily).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvFontFamily).adapter = fontFamilyAdapter
    }

    private fun initFontVM() {
        // Only a true value shows the failure layout, and nothing here hides it again.
        fontViewModel.noInternet.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<RelativeLayout>(R.id.rlLoadingFailFont).show(it)
            }
        }

        fontViewModel.listFont.observe(viewLifecycleOwner, Observer {
            // Null values are ignored, so the last shown list stays.
            if (it != null) {
                listFont.clear()
                listFont.addAll(it)
                fontAdapter?.notifyDataSetChanged()
            }
        })

        fontViewModel.listStyleFont.observe(viewLifecycleOwner, Observer {
            listFontStyle.clear()
            listFontStyle.addAll(it)
            // The "all styles" entry is added after the server list at index 0, which is why
            // onClickStyleFont treats index 0 as no filter.
            listFontStyle.add(
                0, FontStyle(
                    id = 0,
                    name = getString(R.string.all_style)
                )
            )
            fontStyleAdapter.notifyDataSetChanged()
        })
        fontViewModel.listFamilyFont.observe(viewLifecycleOwner, Observer {
            listFontFamily.clear()
            // Index 0 is the "all" family, matching the index-0 check in onClickFamilyFont.
            listFontFamily.add(0, FontFamily(id = 0, name = getString(R.string.all)))
            listFontFamily.addAll(it)
            // Preselect the font family that matches the device language
            for (i in listFontFamily.indices) {
                // Only the first family whose lowercased name equals the device language is
                // picked. If none matches, no family filter is set and the unfiltered list from
                // getAllFont stays.
                val lang = AppUtil.deviceLanguageFont.toLowerCase()
                val name = listFontFamily[i].name.toLowerCase()
                if (lang == name) {
                    fontFamilyAdapter.selected = i
                    onClickFamilyFont(i)
                    break
                }
            }
            // The font list is made visible only after families arrive, which is after the delayed
            // request below.
            requireView().findViewById<RecyclerView>(R.id.rcvFont).show(true)
            fontFamilyAdapter.notifyDataSetChanged()
        })

        // The lists are fields of the fragment, so when the view is rebuilt on the same fragment
        // object with data still held, this load is skipped and the observers replay the cached
        // LiveData.
        if (listFont.isEmpty()) {
            fontViewModel.getAllFont()
            fontViewModel.getAllStyleFont()
            // The family request is sent 1500 ms after the font and style requests. Its observer
            // may then call onClickFamilyFont, which filters the list again.
            Handler().postDelayed({
                fontViewModel.getAllFamilyFont()
            }, 1500)
        }
    }

    private fun downloadFont(position: Int, path: String) {
        Log.e("TAG", "downloadFont: $path")
        PRDownloader.download(
            "https://" + listFont[position].icon,
            AppUtil.getInternalPackage(requireContext()),
            path
        )
            .build()
            .setOnStartOrResumeListener {
            }
            .setOnPauseListener {
            }
            .setOnCancelListener {

            }
            .setOnProgressListener {
                Log.e("TAG", "downloadFont: $it")
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // Rebinds only the downloaded row so its state can be redrawn. The position is
                    // the one captured when the download started.
                    fontAdapter!!.notifyItemChanged(position)
                }

                override fun onError(error: com.downloader.Error?) {
                    view?.showToast(getString(R.string.error_try_again))
                }
            })
    }

    private fun backWithInter() {
        // Without ads or before showInter is set, the screen pops at once.
        if (!AppConstant.removeAds && showInter) {
            AppConstant.checkInter = true
            AdsController.getInstance().loadAndShow(
                "Storefont_Activefont",
                false,
                getString(R.string.loading_ad_2),
                null,
                null,
                lifecycle,
                7000,
                object : AdCallback {
                    override fun onAdClick() {
                        super.onAdClick()
                    }

                    override fun onAdShow(network: String, adtype: String) {
                        // The pop is posted 110 ms after the ad shows, so the back stack changes
                        // while the interstitial covers the screen. onAdClose then only resets
                        // flags and does not pop again.
                        AppConstant.checkInter = true
                        Log.i("vcvcvcvcvcvcvc", "fail")
                        Handler(Looper.getMainLooper()).postDelayed({
                            mNavController?.popBackStack()
                        }, 110)
                    }

                    override fun onAdClose(adType: String) {
                        AppConstant.checkInter = true
                        AppConstant.isShowInter = false
                    }

                    // On a failed load or when ads are off, the screen pops immediately so the
                    // user is never stuck.
                    override fun onAdFailToLoad(messageError: String?) {
                        AppConstant.isShowInter = false
                        AppConstant.checkInter = true
                        mNavController?.popBackStack()
                    }

                    override fun onAdOff() {
                        AppConstant.checkInter = true
                        mNavController?.popBackStack()
                    }
                })
        } else {
            mNavController?.popBackStack()
        }
    }

    private fun onClick() {
        requireView().findViewById<LottieAnimationView>(R.id.btnIapMoreFont)
            ?.setPreventDoubleClickScaleView(500) {
                findNavController().navigate(R.id.removeAdsFragment)
                logEvent("IAP_StoreFont_IC_Tap")
                // The number 10 is stored as the IAP source before leaving for removeAdsFragment.
                AppConstant.CHECK_IAP_FROM = 10
            }
        // A tap on the panel's backdrop closes it.
        requireView().findViewById<RelativeLayout>(R.id.rlFontFamily).setOnClickListener {
            hideFamily()
        }

        requireView().findViewById<ImageView>(R.id.btnCloseMoreFont)
            .setPreventDoubleClickScaleView {
                logEvent("Srorefont2_X-cancel")
                backWithInter()
            }

        requireView().findViewById<RelativeLayout>(R.id.btnFontFamily)
            .setPreventDoubleClickScaleView {
                // The family button toggles the panel, using GONE as the closed state.
                if (requireView().findViewById<RelativeLayout>(R.id.rlFontFamily).visibility == View.GONE) {
                    showFamily()
                } else {
                    hideFamily()
                }
            }
    }

    /**
     * The slide-in is set on the inner RecyclerView, while the container is simply made visible.
     */
    fun showFamily() {
        val slide = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_top)
        requireView().findViewById<RelativeLayout>(R.id.rlFontFamily).visibility =
            View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rcvFontFamily).animation = slide
    }

    fun hideFamily() {
        // Does nothing when the panel is already closed, so the style and family taps can call it
        // without checking.
        if (requireView().findViewById<RelativeLayout>(R.id.rlFontFamily).visibility == View.VISIBLE) {
            val slide = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_top)
            val invisible = AnimationUtils.loadAnimation(context, R.anim.duration_invisible)
            slide.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            // The container stays visible while the slide-out and invisible animations are
            // attached. It is then set to GONE in the same frame.
            requireView().findViewById<RelativeLayout>(R.id.rlFontFamily)
                .visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rcvFontFamily).animation =
                slide
            requireView().findViewById<RelativeLayout>(R.id.rlFontFamily).animation =
                invisible
            requireView().findViewById<RelativeLayout>(R.id.rlFontFamily).visibility =
                View.GONE
        }
    }


    @Subscribe
    fun onMessageEvent(event: String) {
        // An open-app event makes the ad area INVISIBLE rather than GONE, so the layout keeps its
        // space. The try catches requireView throwing once the view is gone.
        if (event == "showOpenApp") {
            try {
                if (requireView().findViewById<LinearLayout>(R.id.layoutRootAdsFont) != null) {
                    requireView().findViewById<LinearLayout>(R.id.layoutRootAdsFont)
                        .visibility = View.INVISIBLE
                }
            } catch (e: Exception) {
            }
        }

        // Restores the ad area 1200 ms after the open-app event ends. The delayed task checks the
        // view again, since it may have been destroyed meanwhile.
        if (event == "offOpenApp") {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                try {
                    if (requireView().findViewById<LinearLayout>(R.id.layoutRootAdsFont) != null) {
                        requireView().findViewById<LinearLayout>(R.id.layoutRootAdsFont)
                            .visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                }
            }, 1200)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters once, matching the registration kept across resumes, for the whole fragment
        // lifetime.
        EventBus.getDefault().unregister(this)
    }

}
