/*
 * Shows a two-column grid of background images and passes the chosen image's URL to the
 * onClickImage callback. The grid holds one of three sources: the bundled asset list, one category
 * fetched page by page, or Unsplash search results. The constructor fixes the mode: checkOffline
 * selects assets, a non-null categoryBackground selects the category grid, and otherwise search
 * mode opens with the last saved keyword. onViewCreated sets up the grids, click handlers and
 * LiveData observers before the first request is sent. Unless AppConstant.removeAds is set, picks
 * and searches on the online paths go through an interstitial ad, and the scroll listeners load
 * further Unsplash pages through onLoadMore.
 */
package com.ralretia.textonphoto.fragment.new_code

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.test.dialognew.isShow
import com.test.dialognew.setPreventDoubleClickScaleView
import com.test.dialognew.show
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import com.ralretia.textonphoto.adapter.new_code.BackgroundSearchAdapter
import com.ralretia.textonphoto.adapter.new_code.UnsplashAdapter
import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.model.new_model.BackgroundObj
import com.ralretia.textonphoto.model.new_model.CategoryBackground
import com.ralretia.textonphoto.model.new_model.UnsplashPhoto
import com.ralretia.textonphoto.utils.EndlessRecyclerOnScrollListener
import com.ralretia.textonphoto.utils.GetBackgroundOffline
import com.ralretia.textonphoto.utils.PhotorSharePreUtils
import com.ralretia.textonphoto.utils.slideHideToRight
import com.ralretia.textonphoto.utils.slideShowToRight
import com.ralretia.textonphoto.viewmodel.BackgroundViewModel
import com.ralretia.textonphoto.viewmodel.UnSplashViewModel

/**
 * Every click, load and observer call reads checkOffline, so it governs behaviour for the
 * fragment's whole life.
 */
class SearchMoreFragment(
    var checkOffline: Boolean = false,
    private val categoryBackground: CategoryBackground? = null,
    private val onClickBack: () -> Unit = {},
    private val onClickImage: (String) -> Unit = {},
) : BaseFragmentNew(), EndlessRecyclerOnScrollListener.OnLoadMoreListener {

    // searchUnsplash resets this listener's page counter and the Unsplash observer sets its end
    // flag. When online, initRcvUnsplash makes it the rcvUnsplash listener; offline it stays the
    // rcvPhoto one.
    private var onScrollListener: EndlessRecyclerOnScrollListener? = null
    // Keeps the rcvPhoto listener from initRcvPhoto, so the background observer can still end its
    // loading state after onScrollListener is replaced.
    private var photoScrollListener: EndlessRecyclerOnScrollListener? = null
    // True only in category mode. Together with isSearchUnsplash it stops onLoadMore for the
    // category grid, and it makes the back button close the search bar first.
    private var isMoreBackground = false
    // The last Unsplash page requested, starting at 1. onLoadMore sets it and the observer
    // compares it with 5.
    private var pageLoad = 1

    // Calls requireContext, so it can only be used once the fragment is attached; the offline
    // branch of initDataCategoryBackgroud first uses it from onViewCreated.
    private val backgroundOffline: GetBackgroundOffline by lazy {
        GetBackgroundOffline(requireContext().assets)
    }

    // Backing list of the Unsplash grid. The observer appends to it, a new search clears it, and
    // each pick reads it by index.
    private val listImage: MutableList<UnsplashPhoto> = mutableListOf()
    private val unsplashAdapter: UnsplashAdapter by lazy {
        // item is the tapped position. Each path below clamps it to the last index, then takes the
        // first non-empty of urls.regular, urls.small and urls.thumb, falling back to an empty
        // string. Example: item 12 with 10 photos picks index 9; if its regular is null and small
        // is set, small is passed on.
        UnsplashAdapter(listImage, onClickPhoto = { item ->
            if (!AppConstant.removeAds) {
                AppConstant.checkInter = true
                AdsController.getInstance().loadAndShow(
                    spaceName = "AllBackground_Selectimage",
                    loadingText = getString(R.string.loading_ad_2),
                    lifecycle = lifecycle,
                    timeout = 7000L,
                    adCallback = object : AdCallback {
                        // Closing the ad does nothing here, because onAdShow has already scheduled
                        // the pick.
                        override fun onAdClose(adType: String) {

                        }

                        override fun onAdShow(network: String, adType: String) {
                            AppConstant.isShowInter = true
                            AppConstant.checkInter = true

                            // The pick is posted to the main thread 150 ms later instead of
                            // running inside the show callback.
                            Handler(Looper.getMainLooper()).postDelayed({
                                hideSoftKeyboard(requireActivity())
                                val selectedIndex = if (item > listImage.size - 1) {
                                    listImage.size - 1
                                } else {
                                    item
                                }
                                val uri = listImage[selectedIndex].urls
                                val mUriImg = if (!(uri.regular.isNullOrEmpty())) {
                                    uri.regular!!
                                } else if (!(uri.small.isNullOrEmpty())) {
                                    uri.small!!
                                } else if (!(uri.thumb.isNullOrEmpty())) {
                                    uri.thumb!!
                                } else {
                                    ""
                                }
                                onClickImage(mUriImg)
                            }, 150L)
                        }

                        // When no ad loads, the same pick runs at once and isShowInter is cleared.
                        override fun onAdFailToLoad(messageError: String?) {
                            AppConstant.isShowInter = false
                            AppConstant.checkInter = true
                            hideSoftKeyboard(requireActivity())
                            val selectedIndex = if (item > listImage.size - 1) {
                                listImage.size - 1
                            } else {
                                item
                            }
                            val uri = listImage[selectedIndex].urls
                            val mUriImg = if (!(uri.regular.isNullOrEmpty())) {
                                uri.regular!!
                            } else if (!(uri.small.isNullOrEmpty())) {
                                uri.small!!
                            } else if (!(uri.thumb.isNullOrEmpty())) {
                                uri.thumb!!
                            } else {
                                ""
                            }
                            onClickImage(mUriImg)
                        }

                        // When ads are switched off, this reuses the failure path, so the pick
                        // still happens.
                        override fun onAdOff() {
                            AppConstant.checkInter = true
                            onAdFailToLoad(null)
                        }
                    }
                )
            } else {
                hideSoftKeyboard(requireActivity())
                val selectedIndex = if (item > listImage.size - 1) {
                    listImage.size - 1
                } else {
                    item
                }
                val uri = listImage[selectedIndex].urls
                val mUriImg = if (!(uri.regular.isNullOrEmpty())) {
                    uri.regular!!
                } else if (!(uri.small.isNullOrEmpty())) {
                    uri.small!!
                } else if (!(uri.thumb.isNullOrEmpty())) {
                    uri.thumb!!
                } else {
                    ""
                }

                onClickImage(mUriImg)
            }

        })
    }

    // Declared before backgroundAdapter, which is built during construction, so the list already
    // exists when it is passed in. It is only filled in place and never reassigned.
    private var listBackground: MutableList<BackgroundObj> = mutableListOf()
    // This adapter is not lazy, but the getString and lifecycle calls inside the lambda only run
    // on a click, after the view exists.
    private val backgroundAdapter: BackgroundSearchAdapter =
        BackgroundSearchAdapter(listBackground, onClickPhoto = { item ->
            if (checkOffline) {
                val url = "file:///android_asset/${listBackground[item].icon}"
                onClickImage(url)
            } else {
                if (!AppConstant.removeAds) {
                    AppConstant.checkInter = true
                    AdsController.getInstance().loadAndShow(
                        spaceName = "AllBackground_Selectimage",
                        loadingText = getString(R.string.loading_ad_2),
                        lifecycle = lifecycle,
                        timeout = 7000L,
                        adCallback = object : AdCallback {
                            override fun onAdClose(adType: String) {

                            }

                            override fun onAdShow(network: String, adType: String) {
                                AppConstant.isShowInter = true
                                AppConstant.checkInter = true

                                // As with Unsplash picks, the URL is sent 150 ms after the ad
                                // shows.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    onClickImage("https://${listBackground[item].icon}")
                                }, 150L)
                            }

                            override fun onAdFailToLoad(messageError: String?) {
                                AppConstant.isShowInter = false
                                AppConstant.checkInter = true
                                onClickImage("https://${listBackground[item].icon}")
                            }

                            override fun onAdOff() {
                                AppConstant.checkInter = true
                                onClickImage("https://${listBackground[item].icon}")
                            }
                        }
                    )
                } else {
                    onClickImage("https://${listBackground[item].icon}")
                }
            }
        })

    // Created on first use with the activity's application, so first access must come after the
    // fragment is attached. Here that first access happens in onViewCreated.
    private val backgroundViewModel: BackgroundViewModel by lazy {
        BackgroundViewModel(requireActivity().application)
    }
    private val unSplashViewModel: UnSplashViewModel by lazy {
        UnSplashViewModel(requireActivity().application)
    }

    // Only inflates the layout. All setup waits for onViewCreated, where requireView is valid.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_more, container, false)
    }

    // Clears the flag that every ad path sets to true before loadAndShow, so it is false again
    // each time the fragment resumes.
    override fun onResume() {
        super.onResume()
        AppConstant.checkInter = false
    }

    private lateinit var mNavController: NavController
    // Set once Unsplash results are shown. Together with isMoreBackground, it lets onLoadMore
    // fetch pages after a search started from the category grid.
    private var isSearchUnsplash = false
    // In each mode, initDataCategoryBackgroud or searchUnsplash replaces this value before the
    // Unsplash request that uses it.
    private var keyWord: String = "Background"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mNavController = Navigation.findNavController(view)

        // Only toggles the clear button. Whitespace-only text such as three spaces counts as empty
        // and hides the button.
        requireView().findViewById<EditText>(R.id.edtSearch).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val keySearch =
                        requireView().findViewById<EditText>(R.id.edtSearch).text.toString()
                    if (keySearch.trim().isEmpty()) {
                        requireView().findViewById<ImageView>(R.id.btnClearText).show(false)
                    } else {
                        requireView().findViewById<ImageView>(R.id.btnClearText).show(true)
                    }
                }
            },
        )


        // The grids and observers are set up before initDataCategoryBackgroud sends the first
        // request, so onScrollListener already exists when the first result calls
        // onLoadMoreComplete and setEnded.
        initOnClick()
        initRcvPhoto()
        initRcvUnsplash()
        initUnsplashVm()
        initBackgroundVm()
        initDataCategoryBackgroud()

    }

    // Chooses the mode. Offline fills rcvPhoto from assets, a category loads its page 1 into
    // rcvPhoto, and anything else opens search on rcvUnsplash.
    private fun initDataCategoryBackgroud() {
        if (checkOffline) {
            // The asset list is added synchronously, and then rcvPhoto is set up again with the
            // adapter attached.
            listBackground.addAll(backgroundOffline.getListDefault())
            initRcvPhoto()
        } else {
            if (categoryBackground != null) {
                isMoreBackground = true
                if (!categoryBackground.name.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvTitleMoreImage)?.text =
                        categoryBackground.name.toString()
                }
                requireView().findViewById<RecyclerView>(R.id.rcvPhoto).show(true)
                requireView().findViewById<RecyclerView>(R.id.rcvUnsplash).show(false)
                // categoryBackground.id must be non-null here, or the !! throws.
                backgroundViewModel.getBackground(categoryBackground.id!!, 1)
            } else {
                showSearch()
                isMoreBackground = false
                isSearchUnsplash = true
                requireView().findViewById<RecyclerView>(R.id.rcvPhoto).show(false)
                requireView().findViewById<RecyclerView>(R.id.rcvUnsplash).show(true)
                requireView().findViewById<RecyclerView>(R.id.rcvUnsplash).adapter =
                    unsplashAdapter
                // Reuses the keyword last saved by searchUnsplash, or All when none has been
                // saved.
                keyWord = PhotorSharePreUtils.getString("key_word_search", "All")
                // pageLoad is still 1 at this point.
                unSplashViewModel.getDecoration(keyWord, pageLoad)
            }
        }
    }

    private fun initBackgroundVm() {
        // Shows or hides the failure overlay according to noInternet's value, except when offline
        // or when the title reads B&W.
        backgroundViewModel.noInternet.observe(viewLifecycleOwner) {
            if (!checkOffline) {
                val tittle =
                    requireView().findViewById<TextView>(R.id.tvTitleMoreImage)
                if (tittle.text != "B&W") {
                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingFailBackground).show(it)
                }

            }
        }
        backgroundViewModel.listBackground.observe(viewLifecycleOwner) {
            // Each response is appended to the list, not swapped in. The response must carry
            // data.data; a null anywhere on that chain throws.
            listBackground.addAll(it?.data?.data!!)
            backgroundAdapter.notifyDataSetChanged()
            // Uses photoScrollListener rather than onScrollListener because this result belongs to
            // rcvPhoto.
            photoScrollListener?.onLoadMoreComplete()

        }
    }

    private fun initUnsplashVm() {
        unSplashViewModel.noInternet.observe(viewLifecycleOwner) {
            if (!checkOffline) {
                val tittle =
                    requireView().findViewById<TextView>(R.id.tvTitleMoreImage)
                if (tittle.text != "B&W") {
                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingFailBackground).show(it)
                }
            }

        }
        unSplashViewModel.photosLiveData.observe(viewLifecycleOwner) { response ->
            if (response != null) {

                // Null or empty results leave both the list and the listener's loading state
                // unchanged.
                if (!response.results.isNullOrEmpty()) {
                    listImage.addAll(response.results!!)
                    unsplashAdapter.notifyDataSetChanged()
                    onScrollListener?.onLoadMoreComplete()
                    // Paging stops after page 5: pageLoad 4 keeps it open, and 5 or more marks the
                    // listener ended.
                    onScrollListener?.setEnded(pageLoad >= 5)
                }

            }
        }
    }

    private fun initRcvPhoto() {
        // Both grids are set up the same way: two vertical columns, fixed size and no item
        // animator.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rcvPhoto).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rcvPhoto).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.rcvPhoto).layoutManager = layoutManager
        // The fragment itself is the load-more callback. The same listener goes into both fields;
        // when online, initRcvUnsplash later replaces onScrollListener.
        onScrollListener = EndlessRecyclerOnScrollListener(this, layoutManager)
        photoScrollListener = onScrollListener
        requireView().findViewById<RecyclerView>(R.id.rcvPhoto).addOnScrollListener(onScrollListener!!)
        requireView().findViewById<RecyclerView>(R.id.rcvPhoto).adapter = backgroundAdapter
    }

    private fun initRcvUnsplash() {
        // In offline mode rcvUnsplash gets no layout manager, listener or adapter.
        if (!checkOffline) {
            val layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            requireView().findViewById<RecyclerView>(R.id.rcvUnsplash).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rcvUnsplash).itemAnimator = null
            requireView().findViewById<RecyclerView>(R.id.rcvUnsplash).layoutManager =
                layoutManager
            // This replaces onScrollListener, so later page resets and end flags act on the
            // Unsplash grid.
            onScrollListener = EndlessRecyclerOnScrollListener(this, layoutManager)
            requireView().findViewById<RecyclerView>(R.id.rcvUnsplash)
                .addOnScrollListener(onScrollListener!!)
            requireView().findViewById<RecyclerView>(R.id.rcvUnsplash).adapter =
                unsplashAdapter
        }
    }

    private fun initOnClick() {
        // In category mode with the search bar open, back only closes the search bar and restores
        // the title. Otherwise the onClickBack callback runs.
        requireView().findViewById<ImageView>(R.id.btnBackSearch).setPreventDoubleClickScaleView {
            hideSoftKeyboard(requireActivity())
            if (isMoreBackground && requireView().findViewById<RelativeLayout>(R.id.rlSearchUnsplash).isShow()) {
                logEvent("btnBackSearch")
                requireView().findViewById<RelativeLayout>(R.id.rlSearchUnsplash)
                    .slideHideToRight(200)
                requireView().findViewById<ImageView>(R.id.btnSearchUnsplash).show(false)
                requireView().findViewById<ImageView>(R.id.btnShowSearch).show(true)
                requireView().findViewById<TextView>(R.id.tvTitleMoreImage).show(true)
            } else {
                onClickBack()
            }
        }
        // Setting the text to empty also fires the TextWatcher, which hides the button as well.
        requireView().findViewById<ImageView>(R.id.btnClearText).setPreventDoubleClickScaleView {
            requireView().findViewById<EditText>(R.id.edtSearch).setText("")
            requireView().findViewById<ImageView>(R.id.btnClearText).show(false)
        }
        requireView().findViewById<ImageView>(R.id.btnShowSearch).setPreventDoubleClickScaleView {
            logScreen("Unplash2_Search_Tap")
            showSearch()
        }
        requireView().findViewById<ImageView>(R.id.btnSearchUnsplash)
            .setPreventDoubleClickScaleView {
                // Same ad gate as picks, under a search space name. The search runs 110 ms after
                // the ad shows, or at once if the ad fails to load or ads are off.
                if (!AppConstant.removeAds) {
                    AppConstant.checkInter = true
                    AdsController.getInstance().loadAndShow(
                        spaceName = "AllBackground_Search",
                        loadingText = getString(R.string.loading_ad_2),
                        lifecycle = lifecycle,
                        timeout = 7000L,
                        adCallback = object : AdCallback {
                            // Closing resets isShowInter; onAdShow has already scheduled the
                            // search.
                            override fun onAdClose(adType: String) {
                                AppConstant.checkInter = true
                                AppConstant.isShowInter = false
                            }

                            override fun onAdShow(network: String, adType: String) {
                                AppConstant.checkInter = true
                                Log.i("vcvcvcvcvcvcvc", "fail")

                                Handler(Looper.getMainLooper()).postDelayed({
                                    searchUnsplash()
                                }, 110L)
                            }

                            override fun onAdFailToLoad(messageError: String?) {
                                AppConstant.isShowInter = false
                                AppConstant.checkInter = true
                                searchUnsplash()
                            }

                            override fun onAdOff() {
                                AppConstant.checkInter = true
                                searchUnsplash()
                            }
                        }
                    )
                } else {
                    searchUnsplash()
                }

            }
    }

    // Runs only when the trimmed box text is non-empty. It saves the keyword for the next time
    // search mode opens, empties the grid and requests page 1. Example: a box holding spaces
    // around cats is saved and searched as cats.
    private fun searchUnsplash() {
        if (requireView().findViewById<EditText>(R.id.edtSearch)?.text.toString().trim()
                .isNotEmpty()
        ) {
            PhotorSharePreUtils.putString(
                "key_word_search",
                requireView().findViewById<EditText>(R.id.edtSearch)?.text.toString().trim()
            )
            hideSoftKeyboard(requireActivity())
            isSearchUnsplash = true
            // The listener's page and pageLoad are both reset to 1, and the old results are
            // dropped before the new ones arrive.
            onScrollListener?.setCurrent_page(1)
            pageLoad = 1
            listImage.clear()
            unsplashAdapter.notifyDataSetChanged()
            keyWord = requireView().findViewById<EditText>(R.id.edtSearch)?.text.toString().trim()
            requireView().findViewById<RecyclerView>(R.id.rcvPhoto).show(false)
            requireView().findViewById<RecyclerView>(R.id.rcvUnsplash).show(true)
            unSplashViewModel.getDecoration(keyWord, pageLoad)
            // The analytics event gets the untrimmed text.
            logEvent(
                "Unplash2_Keywords_Param",
                "BGkeyword_Name",
                requireView().findViewById<EditText>(R.id.edtSearch)?.text.toString()
            )
        } else {
            // A blank keyword only shows a toast; nothing is cleared or fetched.
            Toast.makeText(context, R.string.input_keyword_search, Toast.LENGTH_SHORT).show()
        }
    }


    // The reverse of the back button's first branch: slides the bar in over 200 ms, shows the
    // search action, and hides the show button and the title.
    private fun showSearch() {
        requireView().findViewById<RelativeLayout>(R.id.rlSearchUnsplash)?.slideShowToRight(200)
        requireView().findViewById<ImageView>(R.id.btnSearchUnsplash)?.show(true)
        requireView().findViewById<ImageView>(R.id.btnShowSearch)?.show(false)
        requireView().findViewById<TextView>(R.id.tvTitleMoreImage)?.show(false)
    }

    // Called by whichever scroll listener is attached. The offline and category lists come whole
    // (per_page=-1), so only the Unsplash list asks for the given page for the current keyWord.
    override fun onLoadMore(page: Int) {
        if (checkOffline || (isMoreBackground && !isSearchUnsplash)) {
            return
        }
        // Stored before the request so the observer's setEnded check sees the page just requested.
        // Requesting page 5 ends paging once its results arrive.
        pageLoad = page
        unSplashViewModel.getDecoration(keyWord, pageLoad)
    }

}
