/*
 * Shows a horizontal strip of preset colours and a vertical list of background categories, and
 * turns a tap on either into a chosen background. Categories arrive through
 * BackgroundViewModel.listCateBg, and each row's previews are fetched on demand when the adapter
 * calls onLoadPreview. They come back through listBackground and are merged into the matching
 * category. Two reserved ids shape the list: a placeholder with id -1 kept at index 1, and an
 * offline category with id -2 whose previews come from bundled assets. When ads are not removed,
 * every colour or photo tap first goes through an interstitial, and the selection runs only from
 * its show, fail or off callbacks.
 */
package com.ralretia.textonphoto.fragment.new_code

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.divyanshu.colorseekbar.ColorSeekBar
import com.test.dialognew.DialogLib
import com.test.dialognew.setPreventDoubleClickScaleView
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.adapter.SelectColorAdapter
import com.ralretia.textonphoto.adapter.new_code.CateBackgroundAdapter
import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.model.EditBackground
import com.ralretia.textonphoto.model.new_model.BackgroundObj
import com.ralretia.textonphoto.model.new_model.CategoryBackground
import com.ralretia.textonphoto.model.new_model.response.background.ResponseBackground
import com.ralretia.textonphoto.utils.GetBackgroundOffline
import com.ralretia.textonphoto.viewmodel.BackgroundViewModel
import com.ralretia.textonphoto.viewmodel.ImageViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. An instance built
 * that way has no NavController, so clickColor does no navigation, and the three callbacks do
 * nothing.
 */
class NewBackgroundFragment(
    private val mNavController: NavController? = null,
    val gotoUnsplash: () -> Unit = {},
    val onClickMore: (CategoryBackground) -> Unit = {},
    val onClickPhoto: (BackgroundObj) -> Unit = {},
) : BaseFragmentNew() , CateBackgroundAdapter.LoadPreview{

    private val EMAIL_FEEDBACK: String = "feedback@mail.example"
    // Built directly rather than through a ViewModel provider, so this instance belongs to this
    // fragment object: its cached categories outlive view recreation but not the fragment itself.
    private val backgroundViewModel: BackgroundViewModel by lazy {
        BackgroundViewModel(requireActivity().application)
    }
    // Supplies the previews of the id -2 category from the app's assets, so that row works without
    // network.
    val backgroundOffline by lazy {
        GetBackgroundOffline(requireContext().assets)
    }
    // Scoped to the activity, so the editor screens read the same background and flags that
    // clickColor writes.
    private val mImageViewModel: ImageViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(ImageViewModel::class.java)
    }

    // Hands the colour to the editor as an EditBackground with the colour in both fields.
    // Navigation happens only while the current destination is allImagesFragment; otherwise the
    // values are set and nothing else changes.
    fun clickColor(color: Int){
        mImageViewModel.setImageUpdate(true)
        mImageViewModel.setLinkImage(EditBackground(color, color))
        // A true imageChanger means the editor is already on the back stack, so popping returns to
        // it; otherwise a new editor is opened.
        if (mImageViewModel.imageChanger?.value == true) {
            if (mNavController != null) {
                mNavController.currentDestination?.let {
                    if (it.id == R.id.allImagesFragment) {
                        mNavController.popBackStack()
                    }
                }
            }
        } else {
            if (mNavController != null) {
                mNavController.currentDestination?.let {
                    if (it.id == R.id.allImagesFragment) {
                        mNavController.navigate(R.id.action_allImagesFragment_to_editFrag)
                    }
                }
            }
        }
    }
    // Filled from R.array.array_color in initRecyclerTextColor; the adapter holds this same list,
    // so added colours land here too.
    val listColor = arrayListOf<Int>()
    private val mColorAdapter: SelectColorAdapter by lazy {
        SelectColorAdapter(listColor, object : SelectColorAdapter.Callback {
            override fun selectColor(positon: Int, color: Int) {
                // Names come from the same array that built the strip, so position n maps to the
                // nth name.
                val arrCColor = resources.getStringArray(R.array.array_color)
                // A position with no name throws here; the exception is swallowed so logging never
                // blocks the selection.
                try {
                    logEvent("BG2_Color_Param" , "Color_Name" , arrCColor[positon])
                }catch (ex : Exception){}
                // The ad path and the direct path both end in clickColor; with ads shown,
                // onAdClose only resets flags, because onAdShow has already scheduled the
                // selection.
                if (!AppConstant.removeAds) {
                    AppConstant.checkInter = true
                    AdsController.getInstance().loadAndShow(
                        "AllBackground_Selectimage", false, getString(
                            R.string.loading_ad_2
                        ), lifecycle = lifecycle, timeout = 7000L, adCallback = object : AdCallback {
                            override fun onAdShow(network: String, adtype: String) {
                                AppConstant.checkInter = true
                                Log.i("vcvcvcvcvcvcvc", "fail")
                               // Runs the selection 110 ms after the ad appears instead of at once
                               // inside the ad callback.
                               Handler(Looper.getMainLooper()).postDelayed({
                                    clickColor(color)
                                }, 110)
                            }

                            override fun onAdFailToLoad(messageError: String) {
                                AppConstant.isShowInter = false
                                AppConstant.checkInter = true
                                clickColor(color)
                            }

                            override fun onAdClose(adType: String) {
                                AppConstant.checkInter = true
                                AppConstant.isShowInter = false
                            }

                            override fun onAdOff() {
                                clickColor(color)
                            }
                        })
                } else {
                    clickColor(color)
                }

            }

            override fun toolSelectColor() {
                // The editor's colour bar in a plain dialog; OK adds the colour to the strip, where
                // it is cell 1, and opens it as a tap on that cell does.
                val bar = layoutInflater.inflate(R.layout.dialog_pick_color, null) as ColorSeekBar
                // Stays null until the bar reports a change, so pressing OK without moving it adds
                // nothing.
                var picked: Int? = null
                bar.setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
                    override fun onColorChangeListener(color: Int) {
                        picked = color
                    }
                })
                AlertDialog.Builder(requireContext()).setTitle(R.string.pick_color).setView(bar)
                    .setPositiveButton(R.string.shell_ok) { _, _ ->
                        picked?.let {
                            mColorAdapter.addColor(it)
                            selectColor(1, it)
                        }
                    }.show()
            }
        })
    }

    // Backing list of the category adapter, rebuilt by the observers in initViewModel and read by
    // index in the adapter callbacks.
    val listCateBg = mutableListOf<CategoryBackground>()


    // posCate and posImg are resolved against listCateBg when each callback runs, not when the tap
    // happened.
    private val cateBackgroundAdapter by lazy {
        CateBackgroundAdapter(listCateBg,
            onClickBannerUnsplash = {
                gotoUnsplash()
            },
            onClickMore = {
                onClickMore.invoke(listCateBg[it])
                logEvent("BG2_Seeall_Param" , "SeeBGcate_ID" , listCateBg[it].id.toString())
            },
            onClickPhoto = { posCate: Int, posImg: Int ->

                logEvent("BG2_ItemBG_Param" , "BGitem_ID" , listCateBg[posCate].listPreView?.get(posImg)?.id.toString())
                if (!AppConstant.removeAds) {
                    AppConstant.checkInter = true
                    AdsController.getInstance().loadAndShow(
                        "AllBackground_Selectimage", false, getString(
                            R.string.loading_ad_2
                        ), lifecycle = lifecycle, timeout = 7000L, adCallback = object : AdCallback {
                            override fun onAdShow(network: String, adtype: String) {
                                AppConstant.checkInter = true
                                Log.i("vcvcvcvcvcvcvc", "fail")
                                // Unlike the colour path, a failed ad also delays the selection by
                                // 110 ms.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    listCateBg[posCate].listPreView?.get(posImg)?.let {
                                        onClickPhoto.invoke(it)
                                    }
                                }, 110)
                            }

                            override fun onAdFailToLoad(messageError: String) {
                                AppConstant.isShowInter = false
                                AppConstant.checkInter = true
                                Handler(Looper.getMainLooper()).postDelayed({
                                    listCateBg[posCate].listPreView?.get(posImg)?.let {
                                        onClickPhoto.invoke(it)
                                    }
                                }, 110)
                            }

                            override fun onAdClose(adType: String) {
                                AppConstant.checkInter = true
                                AppConstant.isShowInter = false
                            }

                            override fun onAdOff() {
                                listCateBg[posCate].listPreView?.get(posImg)?.let { onClickPhoto.invoke(it) }
                            }
                        })
                } else {
                    listCateBg[posCate].listPreView?.get(posImg)?.let {
                        onClickPhoto.invoke(it)
                    }
                }

            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_background_new, container, false)
    }

    // The strip and category list get their adapters before initViewModel, whose cached-data path
    // notifies the category adapter right away.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerTextColor()
        initRcvCateBg()
        initViewModel()

        initOnClick()

        logEvent("BG2_Show")
        logScreen("BG2_View")
    }

    private fun initOnClick() {

        // Opens an email draft to the feedback address with the app name in the subject and an
        // empty body.
        requireView().findViewById<TextView>(R.id.tvSendFeedback).setPreventDoubleClickScaleView {
            logEvent("BG2_FeedbackBG_Tap")
            DialogLib().sendEmailMoree(
                requireContext(),
                arrayOf(EMAIL_FEEDBACK),
                "Feedback " + getString(com.ralretia.ads.R.string.app_name),
                ""
            )
        }
    }

    private fun initViewModel() {
        // Falls back to the offline category only when no category list has loaded, so a later
        // network loss leaves loaded data alone.
        backgroundViewModel.noInternet.observe(viewLifecycleOwner , object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true && backgroundViewModel.listCateBg.value.isNullOrEmpty()){
                    logEvent("BG2_LoadingBG_Param" , "LoadingBG_Check" , "Fail")
                    // Offline fallback category built from bundled assets
                    listCateBg.removeAll { c -> c.id == -2 }
                    listCateBg.add(
                        CategoryBackground(id = -2 ,-1 ,-1, "Travel",""
                            ,status = 1
                            ,is_pro = 1
                            ,is_new = 1
                            ,listPreView = backgroundOffline.getListDefault())
                    )
                    cateBackgroundAdapter.notifyDataSetChanged()
                    // Reattaches the layout manager and adapter to the RecyclerView.
                    initRcvCateBg()
                }
            }
        })
        backgroundViewModel.listCateBg.observe(viewLifecycleOwner, object : Observer<ArrayList<CategoryBackground>> {
            override fun onChanged(b: ArrayList<CategoryBackground>?) {
                logEvent("BG2_LoadingBG_Param" , "LoadingBG_Check" , "succes")
                b?.let {
                    listCateBg.clear()
                    // The cached list can already contain the trailing -2 row written back by the
                    // listBackground observer, so it is stripped before being appended again
                    // below; a -1 entry is kept, and the check further down avoids a second one.
                    listCateBg.addAll(it.filter { c -> c.id != -2 })
                    // A non-zero id is a pending request to open one category. Every match is
                    // passed to onClickMore, and the id is then reset to 0 so later emissions do
                    // not reopen it.
                    if ( AppConstant.ID_FIREBASE_BACKGROUND != 0) {
                        Log.i("dsfdssadsadsadas", "vao1")
                        for (x in it) {
                            Log.i("dsfdssadsadsadas", "vao")
                            if (x.id != null && x.id == AppConstant.ID_FIREBASE_BACKGROUND) {
                                onClickMore.invoke(x)
                            }
                        }
                        AppConstant.ID_FIREBASE_BACKGROUND = 0
                    }
                    // Example: server categories [A, B, C] become [A, -1, B, C, -2]; a single
                    // category [A] becomes [A, -2] with no placeholder.
                    if (listCateBg.size > 1) {
                        if (listCateBg[1].id == null || listCateBg[1].id != -1) {
                            listCateBg.add(1, CategoryBackground(-1, 0, 0, "", "", 1, 1, 1))
                        }
                    }
                    listCateBg.add(CategoryBackground(id = -2 ,-1,-1, "Travel","",
                        status = 1
                        ,is_pro = 1
                        ,is_new = 1,listPreView = backgroundOffline.getListDefault()))
                    cateBackgroundAdapter.notifyDataSetChanged()
                }
            }
        })
        backgroundViewModel.listBackground.observe(viewLifecycleOwner, object : Observer<ResponseBackground?> {
            override fun onChanged(b: ResponseBackground?) {
                b?.data?.let {
                    val listBackground = it.data
                    listBackground?.let {
                        if (listBackground.isNotEmpty()) {
                            // The category is chosen from the first item's category_id, so one
                            // response fills exactly one row.
                            val index = listCateBg.indexOfFirst { it.id == b.data?.data?.get(0)?.category_id }
                            if (index != -1){
                                if (listCateBg[index].listPreView == null) {
                                    listCateBg[index].listPreView = arrayListOf()
                                }
                                listCateBg[index].listPreView?.clear()
                                listCateBg[index].listPreView?.addAll(it)
                                // The view model's list is changed in place rather than replaced,
                                // so listCateBg observers are not notified again; it keeps the
                                // loaded previews (and the -1 and -2 rows) for the next view.
                                backgroundViewModel.listCateBg.value?.clear()
                                backgroundViewModel.listCateBg.value?.addAll(listCateBg)
                            }
                            try {
                                cateBackgroundAdapter.notifyItemChanged(index)
                            }catch (ex : Exception){

                            }

                        }
                    }
                }
            }
        })

        // Cleared before use because this fragment's list outlives its view, and each new view
        // rebuilds it.
        listCateBg.clear()

        // Only an empty cache triggers a request for page 1; otherwise the cached list is shown
        // and no request is made.
        if (backgroundViewModel.listCateBg.value.isNullOrEmpty()) {
            backgroundViewModel.getCateBackgroud(1)
        } else {
            listCateBg.addAll(backgroundViewModel.listCateBg.value!!)
            // Example: cache [A, B] becomes [A, -1, B]; a cache of just [A] becomes [A, -1]; a
            // cache already holding -1 at index 1 is left unchanged.
            if (listCateBg.size < 2 || listCateBg[1].id != -1) {
                listCateBg.add(1, CategoryBackground(-1,0,0,"",icon = "",
                    status = 1
                    ,is_pro = 1
                    ,is_new = 1))
            }
            cateBackgroundAdapter.notifyDataSetChanged()
        }
    }

    private fun initRcvCateBg() {
        // Registers this fragment to receive the adapter's onLoadPreview calls.
        cateBackgroundAdapter.loadPreview = this
        requireView().findViewById<RecyclerView>(R.id.rcvCateBackground).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvCateBackground).adapter = cateBackgroundAdapter
    }


    override fun onResume() {
        super.onResume()
        // checkInter is set true by the ad flows when a tap starts one; it goes back to false each
        // time this fragment resumes.
        AppConstant.checkInter = false
    }

    private fun initRecyclerTextColor() {

        // Cleared first so a recreated view does not append the preset colours twice.
        // Color.parseColor throws IllegalArgumentException for any entry it cannot parse.
        listColor.clear()
        resources.getStringArray(R.array.array_color).forEach {
            listColor.add(Color.parseColor(it))
        }

        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.rcvColorBg).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rcvColorBg).adapter = mColorAdapter
        mColorAdapter.setHeigh(requireView().findViewById(R.id.rcvColorBg))
        mColorAdapter.notifyDataSetChanged()
    }

    // Called by the category adapter through LoadPreview; results return asynchronously through
    // the listBackground observer.
    override fun onLoadPreview(posiiton: Int) {
        // The id -2 row already has its previews from assets, so no request is made for it.
        if (listCateBg[posiiton].id != null && listCateBg[posiiton].id == -2){
            return
        }

        // Requests page 1 of that category; the !! throws if the category has no id.
        backgroundViewModel.getBackground(
            listCateBg[posiiton].id!!
            , 1
        )


    }

}
