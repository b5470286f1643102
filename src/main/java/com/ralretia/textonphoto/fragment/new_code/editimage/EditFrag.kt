/*
 * Runs the photo editing screen: it inflates fragment_edit once and hands back the same view on
 * later onCreateView calls, and it connects activity-scoped view models, lazily built menu
 * adapters and the currently selected text or image sticker. onActivityCreated runs a fixed chain
 * of init calls and adds a lifecycle observer that acts only on the first resume, either
 * rebuilding the background or adding the quote as text. The bottom banner is shown, hidden or
 * restored by ad callbacks and by string events from EventBus, which is registered in onResume and
 * unregistered in onDestroy. Seek bar input goes to the selected sticker and to the edit view
 * model according to menuType and userDrag.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

import com.test.dialognew.show
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.adapter.new_code.CateTypoAdapter
import com.ralretia.textonphoto.adapter.new_code.ChooseColorAdapter
import com.ralretia.textonphoto.adapter.new_code.FontSelectAdapter
import com.ralretia.textonphoto.adapter.new_code.TextBorderAdapter
import com.ralretia.textonphoto.adapter.new_code.TypoAdapter
import com.ralretia.textonphoto.drawview.ImageStickerLayout
import com.ralretia.textonphoto.drawview.TextStickerLayout
import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.model.new_model.ContentQuote
import com.ralretia.textonphoto.model.new_model.FontObj
import com.ralretia.textonphoto.model.new_model.MenuObj
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.model.typo.CategoryTypo
import com.ralretia.textonphoto.model.typo.TypoObj
import com.ralretia.textonphoto.sticker.db.AppDatabase
import com.ralretia.textonphoto.utils.DefaultFontManage
import com.ralretia.textonphoto.viewmodel.EditViewModel
import com.ralretia.textonphoto.viewmodel.FontViewModel
import com.ralretia.textonphoto.viewmodel.ImageViewModel
import com.ralretia.textonphoto.viewmodel.TypoViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The fragment is itself the SeekBar listener, so one onProgressChanged serves every seek bar and
 * tells them apart by view id.
 */
class EditFrag : BaseFragmentNew(), SeekBar.OnSeekBarChangeListener {
    var mNavController: NavController? = null
    /**
     * Set to true only when onCreateView inflated a new view in that call, and to false when it
     * returned the cached viewMain.
     */
    private var updateView: Boolean = false
    val durationAnimation: Long = 400
    /**
     * Cached root view; while it is non-null onCreateView returns it as is and does not inflate
     * again.
     */
    private var viewMain: View? = null
    var width = 0
    var height = 0
    /**
     * Obtained from the activity's ViewModelProvider, so fragments of the same activity share one
     * instance; the lazy getter must not be read before the fragment is attached.
     */
    val editViewModel by lazy {
        ViewModelProvider(requireActivity())[EditViewModel::class.java]
    }
    val imageViewModel by lazy {
        ViewModelProvider(requireActivity())[ImageViewModel::class.java]
    }

    // viewmodel
    val typoViewModel by lazy {
        ViewModelProvider(requireActivity())[TypoViewModel::class.java]
    }
    private val appDatabase: AppDatabase by lazy { AppDatabase.getIntance(requireContext()) }
    /**
     * Built with its constructor rather than through ViewModelProvider, so this fragment instance
     * gets its own object that is not kept in the activity's ViewModelStore.
     */
    val fontViewModel: FontViewModel by lazy {

        FontViewModel(requireActivity().application, appDatabase)
    }
    val defaultFontManage by lazy {
        DefaultFontManage(
            requireContext().assets
        )
    }

    //main
    var mCurrencyImageSticker: ImageStickerLayout? = null
    var mCurrencyTextSticker: TextStickerLayout? = null
    var bitmapPreView: Bitmap? = null
    var bitmap: Bitmap? = null
    var oldBitmap: Bitmap? = null
    var bmCrop: Bitmap? = null
    /**
     * While true, every onResume clears AppConstant.checkInter.
     */
    var rewordShowDone: Boolean = true
    var contentQuote: ContentQuote? = null
    var checkFisrtAddTypo: Int = 0
    var isFontOnline: Boolean = false
    var fontObjs: FontObj? = null

    var typoAdapter: TypoAdapter? = null
    var cateTypoAdapter: CateTypoAdapter? = null
    var chooseColorTypoAdapter: ChooseColorAdapter? = null
    var postionColorTypo: Int = 0
    var postionCateTypo: Int = 0
    var postionTypo: Int = 0
    var inTypoColor: Boolean = false
    /**
     * Kept on the 0 to 100 scale of the opacity seek bar; the sticker gets this value divided by
     * 100.
     */
    var alphaTypo: Float = 100f
    /**
     * Decides which property the opacity seek bar changes, and at startup whether the text menu or
     * the main menu is opened.
     */
    var menuType: MenuType = MenuType.EDIT_MAIN
    var cropType: MenuType = MenuType.CROP_ORIGIN
    val listCateTypo: MutableList<CategoryTypo> = mutableListOf()
    var listTypo: ArrayList<TypoObj> = arrayListOf()
    var marginVertical = 0
    var heightMaxEditLayout = 0
    var heightMinEditLayout = 0
    var newHeight = 0
    var itemViewFont: View? = null
    var TextBoderName: String = ""
    var positonColorTextBorder: Int = 0
    var hexColor: String = ""
    var hexColorStroke: String = ""
    var isShowTutoChooseFont: Boolean = true
    var isShowTextBorderLine: Boolean = false
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so the stroke and shadow
     * branches ignore progress that is set from code.
     */
    var userDrag: Boolean = false

    val listMenuEditMain: MutableList<MenuObj> = mutableListOf()
    /**
     * Each menu adapter is built by its provider object, which is given this fragment, the first
     * time the property is read.
     */
    val adapterMenuEditMain: AdapterMenu by lazy(AdapterMenuEditMainProvider(this))
    val listMenuEditText: MutableList<MenuObj> = mutableListOf()
    val adapterMenuEditText: AdapterMenu by lazy(AdapterMenuEditTextProvider(this))
    val adapterTextBorder: TextBorderAdapter by lazy(AdapterTextBorderProvider(this))
    val listMenuTextStyle: MutableList<MenuObj> = mutableListOf()
    val adapterMenuTextStyle: AdapterMenuTextStyle by lazy(AdapterMenuTextStyleProvider(this))
    val listMenuTransform: MutableList<MenuObj> = mutableListOf()
    val apdapterTransform: AdapterTransform by lazy(EditFragApdapterTransform(this))
    val listMenuCrop: MutableList<MenuObj> = mutableListOf()
    val apdapterCrop: AdapterCrop by lazy(AdapterCropProvider(this))
    val listMenuTextAlign: MutableList<MenuObj> = mutableListOf()
    val adapterMenuTextAlign: AdapterMenuTextAlign by lazy(AdapterMenuTextAlignProvider(this))
    val chooseColorTextAdapter: ChooseColorAdapter by lazy(EditFragChooseColorAdapter(this))
    val listDefaultFont: ArrayList<FontObj> = ArrayList()
    val defaultFontAdapter: FontSelectAdapter by lazy(EditFragDefaultFontAdapter(this))
    val listMoreFont: ArrayList<FontObj> = ArrayList()
    val moreFontAdapter: FontSelectAdapter by lazy(EditFragMoreFontAdapter(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The first call inflates the layout, and later calls with a live cached view reuse it.
        if (viewMain == null) {
            updateView = true
            Log.e("TAG", "onCreateView: ")
            viewMain = inflater.inflate(R.layout.fragment_edit, container, false)
        } else {
            updateView = false
        }
        return viewMain
    }

    /**
     * The opacity is scaled to 0 to 255 and truncated, and the RGB channels are kept; for example,
     * opacity 0.5 gives alpha 127 (127.5 truncated), so 0xFF336699 becomes argb(127, 0x33, 0x66,
     * 0x99).
     */
    fun setAlpha(color: Int, opacity: Float): Int {
        //opacity should be 0.0 ~ 1.0
        val activeOpacity: Int = (255 * opacity).toInt()
        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)
        return Color.argb(activeOpacity, red, green, blue)
    }

    /**
     * "showOpenApp" hides the banner at once with INVISIBLE, so it keeps its layout space;
     * "offOpenApp" shows it again 1200 ms later on the main looper; any other string is ignored.
     */
    @Subscribe
    fun onMessageEvent(event: String) {
        when {
            event == "showOpenApp" -> {
                // requireView throws if the fragment has no view at that moment, and the empty
                // catch swallows that.
                try {
                    requireView().findViewById<LinearLayout>(R.id.layoutAdsEdit)
                        ?.visibility = View.INVISIBLE
                } catch (e: Exception) {
                }
            }
            event == "offOpenApp" -> Handler(Looper.getMainLooper()).postDelayed({
                try {
                    requireView().findViewById<LinearLayout>(R.id.layoutAdsEdit)?.visibility = View.VISIBLE
                } catch (e: Exception) {
                }
            }, 1200)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onResume, so events keep arriving while the fragment is
        // paused or stopped and stop only on destroy.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        try {
            // onResume runs again after each pause, and EventBus throws when a subscriber is
            // already registered; the empty catch absorbs that repeat registration.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }
        if (rewordShowDone) {
            AppConstant.checkInter = false
        }
        // The used fonts are reloaded on every resume, and the image and quote changer flags are
        // reset to false.
        fontViewModel.getAllFontUse()
        imageViewModel.setImageChanger(false)
        imageViewModel.setQuoteChanger(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initQuote()
        // The observer removes itself when it first handles ON_RESUME, so the branch below runs
        // once for each call to onActivityCreated.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // runs once, on the first resume
                    lifecycle.removeObserver(this)
                    // The stored sizes are put back to their starting value of -1 before the
                    // background or text is set up.
                    oldWidth = -1F
                    oldHeight = -1F
                    Log.e("EditFrag", "onStateChanged: ????${imageViewModel.getImageUpdate().value}")
                    // Only a value of exactly true rebuilds the background; false or null falls
                    // through to adding the quote text, which happens only if contentQuote is set,
                    // for example by initQuote, which runs before this observer fires.
                    if (imageViewModel.getImageUpdate().value == true) {
                        initBackground()
                    } else {
                        if (contentQuote != null) {
                            clickAddText(contentQuote!!.content)
                        }
                    }
                    Log.e("TAG", "onStateChanged: vào đây nên cập nhật lại")
                }
            }

        })
        logEvent("Edit2_Show")
        logScreen("Edit2_View")
        Log.e("EditFrag", "onActivityCreated: $menuType")
        AppConstant.showAnimation = true
        // The layout sizes, click handlers, view models, menus, lists and banner are all set up
        // before the starting menu is opened at the end.
        initSizeEditLayout()
        initOnClick()
        initViewModel(this)
        initMenuEditMain(this)
        initMenuEditText(this)
        initTypo()
        initRvColor()
        initRcvTransform()
        initRcvCrop()
        initTextBoder()
        showBannerAds()
        if (menuType != MenuType.EDIT_MAIN) {
            onClickMenuText()
        } else {
            onClickMenuMain()
        }
    }

    private fun showBannerAds() {
        // When ads are removed, the banner container is set to GONE and no ad is requested.
        if (AppConstant.removeAds.not()) {
            showAds()
        } else {
            val layoutAds = requireView().findViewById<LinearLayout>(R.id.layoutAdsEdit)
            layoutAds.visibility = View.GONE
        }
    }

    private fun showAds() {
        AdsController.getInstance().loadAndShow(
            "Edit",
            layout = requireView().findViewById<LinearLayout>(R.id.layoutAdsEdit),
            adCallback = object :
                AdCallback {
                override fun onAdClick() {
                    super.onAdClick()
                    // Marks that the user left through an ad click; a later onResume clears the
                    // flag again only while rewordShowDone is true.
                    AppConstant.checkInter = true
                }

                override fun onAdShow(network: String, adtype: String) {
                    view?.findViewById<TextView>(R.id.viewGoneAd)?.show(false)
                }

                override fun onAdFailToLoad(messageError: String?) {
                    view?.findViewById<LinearLayout>(R.id.layoutAdsEdit)?.show(false)
                }

                override fun onAdClose(adType: String) {

                }

                override fun onAdOff() {

                }
            })
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (seekBar?.id) {
            // The progress runs from 0 to 100 and is divided by 100 for the sticker; for example,
            // 40 gives 0.4 on the typo sticker, and alphaTypo and the sticker's typoStyle.alpha
            // both store 40.
            R.id.sbColorOpacity -> {
                val progress = progress.toFloat()
                if (menuType == MenuType.TYPO_COLOR) {
                    mCurrencyImageSticker?.adjustOpacity(progress / 100)
                    alphaTypo = progress
                    if (mCurrencyImageSticker != null) {
                        mCurrencyImageSticker?.typoStyle!!.alpha = progress
                    }
                } else if (menuType == MenuType.TEXTBODER_COLOR) {
                    // In the text border colour menu, isShowTextBorderLine chooses between the
                    // line opacity and the border opacity; in every other menu the opacity of the
                    // text itself changes.
                    if (isShowTextBorderLine) {
                        mCurrencyTextSticker?.setOpacityLine(progress / 100)
                    } else {
                        mCurrencyTextSticker?.setOpacityBoder(progress / 100)

                    }
                } else {
                    mCurrencyTextSticker?.setOpacity(progress / 100)
                }
            }
            R.id.sbStrokeSize -> {
                if (userDrag) {
                    // The stroke size goes both to the shared view model and to the text style of
                    // the selected sticker, and the style keeps the raw progress value.
                    editViewModel.getStroke().setSize(progress)
                    mCurrencyTextSticker?.textStyle?.apply {
                        strokeSize = progress
                    }
                }
            }
            R.id.sbStrokeOpacity -> {
                if (userDrag) {
                    editViewModel.getStroke().setOpacity(progress)
                    mCurrencyTextSticker?.textStyle?.apply {
                        strokeOpacity = progress
                    }
                }
            }
            R.id.sbShadowOpacity -> {
                Log.e("TAG", "updateStatusTextShadow:  opacity  $progress $userDrag")
                if (userDrag) {
                    editViewModel.getShadow().setOpacity(progress)
                    mCurrencyTextSticker?.textStyle?.apply {
                        shadowTextOpacity = progress
                    }
                }
            }
            R.id.sbShadowSoftneft -> {
                Log.e("TAG", "updateStatusTextShadow:  sbShadowSoftneft  $progress $userDrag")
                if (userDrag) {
                    editViewModel.getShadow().setRadius(progress)
                    mCurrencyTextSticker?.textStyle?.apply {
                        shadowTextSoftneft = progress
                    }
                }
            }
            R.id.sbShadowX -> {
                Log.e("TAG", "updateStatusTextShadow:  sbShadowX  $progress $userDrag")
                if (userDrag) {
                    // The view model gets progress minus 20, so the bar gives offsets from -20
                    // upward, while textStyle keeps the raw progress; for example, progress 25
                    // sends 5 and stores 25.
                    editViewModel.getShadow().setX(progress - 20)
                    mCurrencyTextSticker?.textStyle?.apply {
                        shadowTextX = progress
                    }
                }
            }
            R.id.sbShadowY -> {
                Log.e("TAG", "updateStatusTextShadow:  sbShadowY  $progress $userDrag")
                if (userDrag) {
                    // Y uses the same minus 20 shift as X, so progress 20 gives a vertical offset
                    // of 0.
                    editViewModel.getShadow().setY(progress - 20)
                    mCurrencyTextSticker?.textStyle?.apply {
                        shadowTextY = progress
                    }
                }
            }
        }
    }

    /**
     * Marks the start of a drag by the user, which the stroke and shadow branches need before they
     * apply a change.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        userDrag = true
    }

    /**
     * After the finger lifts, further progress changes made from code no longer reach the stroke
     * and shadow settings.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        userDrag = false
    }

    /**
     * These start at -1, and the first-resume observer sets them back to -1.
     */
    var oldWidth = -1F
    var oldHeight = -1F
}
