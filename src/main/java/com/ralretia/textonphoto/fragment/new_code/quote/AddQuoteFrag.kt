/*
 * Shows a screen for writing or editing a quote. The view is inflated once and reused.
 * onActivityCreated then loads saved quotes, fills the editor when an index to edit was passed,
 * runs the click, text-change and size setup, and starts the banner ad. An EventBus subscription
 * is registered in onResume and removed in onDestroy. It hides the ad area while an open-app ad is
 * showing and restores it half a second after that ad closes.
 */
package com.ralretia.textonphoto.fragment.new_code.quote

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.test.dialognew.show
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.model.new_model.ContentQuote
import com.ralretia.textonphoto.sticker.db.AppDatabase
import com.ralretia.textonphoto.utils.PhotorSharePreUtils
import com.ralretia.textonphoto.viewmodel.QuoteViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

import kotlinx.android.synthetic.main.fragment_add_quote.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddQuoteFrag : BaseFragmentNew() {
    var quoteVM: QuoteViewModel? = null
    private var viewMain: View? = null
    private val appDatabase by lazy {
        AppDatabase.getIntance(requireContext())
    }
    /**
     * A value of -1 means a new quote. Any other value is used as an index into listQuote, and the
     * editor is prefilled from that entry.
     */
    var positonUpdate = -1
    var listQuote = ArrayList<ContentQuote>()
    val quoteLenght = 300

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept in viewMain, so coming back to this fragment returns the same
        // view instead of inflating a new one.
        if (viewMain == null) {
            viewMain = inflater.inflate(R.layout.fragment_add_quote, container, false)
        }
        return viewMain
    }

    override fun onResume() {
        super.onResume()
        AppConstant.checkInter = false
        // onResume can run many times, and EventBus throws when a subscriber that is already
        // registered registers again, so that error is swallowed here.
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logEvent("CreateQuote3_Show")
        logScreen("CreateQuote3_View")
        arguments?.let {
            positonUpdate = it.getInt("POSITION_UPDATE")
        }
        // positonUpdate must be a valid index into the quotes loaded here before the editor reads
        // listQuote[positonUpdate].
        PhotorSharePreUtils.getMyQuote()?.let { listQuote.addAll(it) }
        if (positonUpdate != -1) {
            view!!.edtContentQuote.setText(listQuote[positonUpdate].content)
            updateSizeText()

        }
        quoteVM = QuoteViewModel(requireActivity().application, appDatabase)
        // Moves the cursor to the end of the text. For a 20-character quote the selection is
        // placed at 20.
        view!!.edtContentQuote.setSelection(view!!.edtContentQuote.length())
        initOnClick()
        initTextChange()
        updateSizeText()
        view!!.edtContentQuote?.requestFocus()

        showBannerAds()
    }

    // Hides the banner while the open-app ad is on screen and shows it again afterwards
    @Subscribe
    fun onMessageEvent(event: String) {
        if (event == "showOpenApp") {
            try {
                view!!.layoutAds?.visibility = View.INVISIBLE
            } catch (e: Exception) {
            }

        }
        if (event == "offOpenApp") {
            // The 500 ms delay passes before the banner area is made visible again.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    view!!.layoutAds?.visibility = View.VISIBLE
                } catch (e: Exception) {
                }
            }, 500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun showBannerAds() {
        if (!AppConstant.removeAds) {
            showAds()

        } else {
            // With ads removed, the area is set to GONE so it takes no space, rather than only
            // being made invisible.
            view!!.layoutAds.visibility = View.GONE
        }
    }

    private fun showAds() {
        AdsController.getInstance().loadAndShow(
            "Createquote",
            layout = view!!.layoutAds,
            adCallback = object : AdCallback {
                override fun onAdClose(adType: String) {
                }

                override fun onAdClick() {
                    super.onAdClick()
                    // Records that an ad was clicked. onResume sets this flag back to false.
                    AppConstant.checkInter = true

                }

                override fun onAdOff() {
                }

                override fun onAdShow(network: String, adtype: String) {
                    // Once an ad is shown, only the loading label is hidden and the ad layout
                    // stays.
                    view?.tvLoadingAds?.show(false)
                }

                override fun onAdFailToLoad(messageError: String?) {
                    // If loading fails, the whole ad layout is hidden.
                    view?.layoutAds?.show(false)
                }
            }
        )
    }


}
