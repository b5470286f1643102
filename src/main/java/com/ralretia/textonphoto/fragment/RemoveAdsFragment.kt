/*
 * Shows a paywall screen that sells a one-time in-app product for removing ads, using the Play
 * Billing library. When the view is created, the fragment wires the close and buy buttons and
 * connects the billing client. It then restores ownership from existing purchases, fills the price
 * labels from SKU details, and logs analytics events chosen by the global
 * AppConstant.CHECK_IAP_FROM and typeUnlock values. Tapping buy queries the SKU details again and
 * launches the billing flow. The result arrives in onPurchasesUpdated, which acknowledges the
 * purchase, sets AppConstant.removeAds and pops back to the splash destination. The shared
 * billingClient and params builder are first configured and connected in getIAP, which buyIap
 * relies on.
 */
package com.ralretia.textonphoto.fragment

import android.content.Context
import android.graphics.Paint
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

/**
 * The fragment passes itself to the billing builder as the PurchasesUpdatedListener, so every
 * purchase result comes back into onPurchasesUpdated.
 */
class RemoveAdsFragment : BaseFragmentNew(), PurchasesUpdatedListener {
    private var mNavController: NavController? = null
    /**
     * Built on first access with requireContext(), so it must not be touched before the fragment
     * is attached; enablePendingPurchases must be called before build() on this library version.
     */
    val billingClient by lazy {
        BillingClient.newBuilder(requireContext()).setListener(this).enablePendingPurchases()
            .build()
    }

    /**
     * Product ids requested from the store; getIAP clears it before adding, so repeated calls do
     * not duplicate entries.
     */
    private val skuList: MutableList<String> = ArrayList()
    /**
     * A single builder is shared. getIAP sets its SKU list and type, and both getIAP and buyIap
     * call build() on it, so buyIap depends on getIAP having configured it first.
     */
    internal val params: SkuDetailsParams.Builder by lazy {
        SkuDetailsParams.newBuilder()
    }
    /**
     * Set to true only when billing setup reports OK.
     */
    var checkdoneIap = false
    var onClick = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_remove_ads, container, false)
    }

    /**
     * Handle to the running pulse animation on the buy button, kept so onResume can stop the
     * previous one before starting another.
     */
    private var pulse: YoYo.YoYoString? = null

    override fun onResume() {
        super.onResume()
        // Cleared each time the screen becomes visible, including on return from the billing
        // dialog.
        AppConstant.checkInter = false
        // Runs 300 ms later. If the view has been destroyed by then, requireView throws, the catch
        // drops the exception, and no animation starts.
        Handler().postDelayed({
            try {
                pulse?.stop(true)
                // The animation repeats indefinitely, so stopping the old one first keeps repeated
                // resumes from stacking several pulses on the same view.
                pulse = YoYo.with(Techniques.Pulse).duration(500).repeat(YoYo.INFINITE).playOn(
                    requireView().findViewById<TextView>(
                        R.id.btnBuy
                    )
                )
            } catch (e: Exception) {

            }
        }, 300)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept for the close button and for returning to the splash destination after a successful
        // purchase.
        mNavController = Navigation.findNavController(view)

        AppConstant.isShowInter = false
        // Adds the strike-through flag to tvFake's existing flags; getIAP later writes the second
        // SKU's price into this label.
        requireView().findViewById<TextView>(R.id.tvFake).paintFlags =
            requireView().findViewById<TextView>(R.id.tvFake).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Listeners are wired before billing starts, so a tap can arrive before the connection is
        // ready; buyIap then gets no details and shows its toast.
        onClick()

        getIAP()
        lockEventShow()
        Glide.with(this).load(R.drawable.ic_phu).into(requireView().findViewById<ImageView>(R.id.tv5))
        showLog(0)
    }

    /**
     * Maps CHECK_IAP_FROM values 1 to 10 to a show event and a screen name, and any other value
     * logs nothing; for example, 2 logs IAP_Save_Show and IAP_Save_View.
     */
    private fun lockEventShow() {
        when (AppConstant.CHECK_IAP_FROM) {
            1 -> {
                logScreen("IAP_Splash_View")
                logEvent("IAP_Splash_Show")
            }
            2 -> {
                logEvent("IAP_Save_Show")
                logScreen("IAP_Save_View")
            }
            3 -> {
                logEvent("IAP_MyWork_Show")
                logScreen("IAP_MyWork_View")
            }
            4 -> {
                logEvent("IAP_ListQuote_Show")
                logScreen("IAP_ListQuote_View")
            }
            5 -> {
                logEvent("IAP_Banner_Show")
                logScreen("IAP_Banner_View")
            }
            6 -> {
                logEvent("IAP_Setting_Show")
                logScreen("IAP_Setting_View")
            }
            7 -> {
                logEvent("IAP_Home_IC_Show")
                logScreen("IAP_Home_IC_View")
            }
            8 -> {
                logEvent("IAP_ListQuote_IC_Show")
                logScreen("IAP_ListQuote_IC_View")
            }
            9 -> {
                logEvent("IAP_Edit_IC_Show")
                logScreen("IAP_Edit_IC_View")
            }
            10 -> {
                logEvent("IAP_StoreFont_IC_Show")
                logScreen("IAP_StoreFont_IC_View")
            }
            else -> {

            }
        }
    }

    /**
     * Called once per purchase in onPurchasesUpdated, so a result carrying two purchases logs the
     * purchased event twice.
     */
    private fun lockEventDone() {
        when (AppConstant.CHECK_IAP_FROM) {
            1 -> {
                logEvent("IAP_Splash_Purchased")
            }
            2 -> {
                logEvent("IAP_Save_Purchased")
            }
            3 -> {
                logEvent("IAP_MyWork_Purchased")
            }
            4 -> {
                logEvent("IAP_ListQuote_Purchased")
            }
            5 -> {
                logEvent("IAP_Banner_Purchased")
            }
            6 -> {
                logEvent("IAP_Setting_Purchased")
            }
            7 -> {
                logEvent("IAP_Home_IC_Purchased")
            }
            8 -> {
                logEvent("IAP_ListQuote_IC_Purchased")
            }
            9 -> {
                logEvent("IAP_Edit_IC_Purchased")
            }
            10 -> {
                logEvent("IAP_StoreFont_IC_Purchased")
            }
            else -> {

            }
        }
    }

    /**
     * Unlike the other mappings, an unknown origin falls back to the Splash name, so a failure is
     * always logged. The code values follow BillingResponseCode: code 1 from origin 2 logs
     * IAP_Save_Failed with Fail_Check set to User_Canceled, while 0 or an unlisted code sends an
     * empty string.
     */
    private fun logEventFailed(code: Int) {
        var codeIap = when (AppConstant.CHECK_IAP_FROM) {
            1 -> "IAP_Splash_Failed"
            2 -> "IAP_Save_Failed"
            3 -> "IAP_MyWork_Failed"
            4 -> "IAP_ListQuote_Failed"
            5 -> "IAP_Banner_Failed"
            6 -> "IAP_Setting_Failed"
            7 -> "IAP_Home_IC_Failed"
            8 -> "IAP_ListQuote_IC_Failed"
            9 -> "IAP_Edit_IC_Failed"
            10 -> "IAP_StoreFont_IC_Failed"
            else -> "IAP_Splash_Failed"
        }
        var typeCheck = when (code) {
            0 -> ""
            1 -> "User_Canceled"
            -1 -> "Service_Disconnected"
            2 -> "Service_Unavailable"
            3 -> "Billing_Unavailable"
            4 -> "Item_Unavailable"
            5 -> "Developer_Error"
            6 -> "Error"
            7 -> "Item_Already_Owned"
            8 -> "Item_Not_Owned"
            -2 -> "Feature_Not_Supported"
            -3 -> "Service_Timeout"
            else -> ""
        }
        logEvent(codeIap, "Fail_Check", typeCheck)
    }

    /**
     * Uses the same 1 to 10 origin mapping as the show events; other values log nothing.
     */
    internal fun lockEventBuy() {
        when (AppConstant.CHECK_IAP_FROM) {
            1 -> {
                logEvent("IAP_Splash_Buy_Tap")
            }
            2 -> {
                logEvent("IAP_Save_Buy_Tap")
            }
            3 -> {
                logEvent("IAP_MyWork_Buy_Tap")
            }
            4 -> {
                logEvent("IAP_ListQuote_Buy_Tap")
            }
            5 -> {
                logEvent("IAP_Banner_Buy_Tap")
            }
            6 -> {
                logEvent("IAP_Setting_Buy_Tap")
            }
            7 -> {
                logEvent("IAP_Home_IC_Buy_Tap")
            }
            8 -> {
                logEvent("IAP_ListQuote_IC_Buy_Tap")
            }
            9 -> {
                logEvent("IAP_Edit_IC_Buy_Tap")
            }
            10 -> {
                logEvent("IAP_StoreFont_IC_Buy_Tap")
            }
            else -> {

            }
        }
    }

    /**
     * Run from the close button after the back stack has already been popped.
     */
    private fun lockEventBack() {
        when (AppConstant.CHECK_IAP_FROM) {
            1 -> {
                logEvent("IAP_Splash_Back_Tap")
            }
            2 -> {
                logEvent("IAP_Save_Back_Tap")
            }
            3 -> {
                logEvent("IAP_MyWork_Back_Tap")
            }
            4 -> {
                logEvent("IAP_ListQuote_Back_Tap")
            }
            5 -> {
                logEvent("IAP_Banner_Back_Tap")
            }
            6 -> {
                logEvent("IAP_Setting_Back_Tap")
            }
            7 -> {
                logEvent("IAP_Home_IC_Back_Tap")
            }
            8 -> {
                logEvent("IAP_ListQuote_IC_Back_Tap")
            }
            9 -> {
                logEvent("IAP_Edit_IC_Back_Tap")
            }
            10 -> {
                logEvent("IAP_StoreFont_IC_Back_Tap")
            }
            else -> {

            }
        }
    }

    /**
     * typeUnlock 0 to 5 picks the event name and parameter key, and only 1 uses a different key,
     * IAP_Icon_Tap. For any other typeUnlock both strings stay empty and logEvent is still called
     * with them. Action 0, 1 and 2 map to show, buy and cancel. For example, typeUnlock 3 with
     * action 2 logs Save_IAP_Param with key Save_IAP_Param and value IAP_cancel.
     */
    internal fun showLog(action: Int) {
        var typeScreen = ""
        var nameType = ""
        when (AppConstant.typeUnlock) {
            0 -> {
                typeScreen = "Splash_IAP_Param"
                nameType = typeScreen
            }

            1 -> {
                typeScreen = "Home_IAP_Param"
                nameType = "IAP_Icon_Tap"
            }

            2 -> {
                typeScreen = "Edit_IAP_Param"
                nameType = typeScreen
            }

            3 -> {
                typeScreen = "Save_IAP_Param"
                nameType = typeScreen
            }

            4 -> {
                typeScreen = "Mywork_IAP_Param"
                nameType = typeScreen
            }

            5 -> {
                typeScreen = "Home_BannerIAP_Param"
                nameType = typeScreen
            }

        }
        var nameAction = when (action) {
            0 -> "IAP_show"
            1 -> "IAP_Buy"
            2 -> "IAP_cancel"
            else -> ""
        }
        logEvent(typeScreen, nameType, nameAction)
    }

    /**
     * Fills the SKU list, configures the shared params, and connects; ownership and prices are
     * only read once setup reports OK.
     */
    private fun getIAP() {
        skuList.clear()
        skuList.add("percentofsaleremoveads")
        skuList.add("removeadssale")
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        // The connection is asynchronous, so its callbacks can run after the view is gone; the
        // view lookups below sit inside try blocks for that reason.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: BillingResult) {
                if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkdoneIap = true
                    try {
                        // Each owned purchase overwrites removeAds, so the last purchase in the
                        // list decides the flag, and an empty list leaves it unchanged. A null
                        // list throws at the loop, skipping the price query.
                        val purchasesResult = billingClient?.queryPurchases(BillingClient.SkuType.INAPP)
                        val purchases = purchasesResult?.getPurchasesList()
                        for (purchase in purchases!!) {
                            AppConstant.removeAds =
                                purchase.getSku() == "percentofsaleremoveads"
                        }

                        // The first returned detail's price goes to tvBuy and the second to
                        // tvFake. With a single detail, tvBuy is set and the second index throws,
                        // so tvFake keeps its layout text; a null list changes neither.
                        billingClient?.querySkuDetailsAsync(
                            params.build(), object : SkuDetailsResponseListener {
                                override fun onSkuDetailsResponse(
                                    billingResult: BillingResult, list: MutableList<SkuDetails>?
                                ) {
                                    try {
                                        val tv = requireView().findViewById<TextView>(R.id.tvBuy)
                                        tv?.text = list!![0].price.toString()
                                        requireView().findViewById<TextView>(
                                            R.id.tvFake
                                        ).text = list!![1].price.toString()

                                    } catch (e: Exception) {
                                    }
                                }
                            })
                    } catch (e: Exception) {
                    }
                }
            }

            // No reconnect is attempted here; a later buyIap call on a disconnected client gets no
            // details.
            override fun onBillingServiceDisconnected() {
            }
        })

    }

    /**
     * Returns true if any network whose type name is WIFI or MOBILE, ignoring case, reports
     * connected. Any exception, such as the service lookup failing, is printed and false is
     * returned.
     */
    fun haveInternet(ctx: Context): Boolean {
        var result = false
        try {
            val connectivityManager = ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var wifi = false
            var mobile = false
            for (ni in connectivityManager.allNetworkInfo) {
                if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) wifi = true
                if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) mobile =
                    true
            }
            if (wifi || mobile) result = true
        } catch (e: java.lang.Exception) {
            System.err.println(e.toString())
        }
        return result
    }

    fun View.setPreventDoubleClickScaleView(debounceTime: Long, action: () -> Unit) {
        // Shrinks the view while pressed and runs the action at most once per debounce interval
        this.setOnTouchListener(object : View.OnTouchListener {
            // Each listener has its own timestamp starting at 0, so the first release after
            // attaching always runs the action.
            private var lastClickTime: Long = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                    }
                    MotionEvent.ACTION_UP -> {
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                        // With debounceTime 4000, a release at 10000 ms runs the action, one at
                        // 12000 is ignored, and one at 14000 runs again; the press animation still
                        // plays on ignored taps.
                        if (SystemClock.elapsedRealtime() - lastClickTime >= debounceTime) {
                            lastClickTime = SystemClock.elapsedRealtime()
                            action()
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    }
                }
                // Returning true consumes every touch event, so the view's own click handling is
                // not reached and the action runs only through this listener.
                return true
            }
        })
    }

    /**
     * Close pops the back stack, then logs the back tap and the cancel action. The buy button uses
     * the touch-based debounce with a 4000 ms interval.
     */
    private fun onClick() {
        requireView().findViewById<ImageView>(R.id.ivCloseIap)?.setOnClickListener {
            mNavController!!.popBackStack()
            lockEventBack()
            showLog(2)
        }
        requireView().findViewById<TextView>(R.id.btnBuy).setPreventDoubleClickScaleView(4000) {
            buyIap()
        }
    }

    /**
     * Re-queries SKU details with the shared params and launches the flow from the activity
     * captured when the tap happened; if the fragment has no activity, nothing happens.
     */
    fun buyIap() {
        try {
            getLifecycleActivity()?.let { activity ->

                billingClient?.querySkuDetailsAsync(
                    params.build(),
                    object : SkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(
                            billingResult: BillingResult,
                            list: MutableList<SkuDetails>?
                        ) {
                            // Null or empty details, for example when billing never connected, end
                            // here with a toast and no flow.
                            if (list == null || list.size == 0) {
                                Toast.makeText(context,"Try agian",Toast.LENGTH_SHORT).show()
                                return
                            }
                            val flowParams: BillingFlowParams =
                                BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build()
                            billingClient?.launchBillingFlow(
                                activity, flowParams
                            )
                        }
                    })
            }
        } catch (e: Exception) {
            Toast.makeText(context,"Try agian",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * OK with a purchase list acknowledges and logs each purchase, and ITEM_ALREADY_OWNED grants
     * removal directly. Any other case logs a failure; OK with a null list also lands there and
     * logs code 0, which sends an empty Fail_Check value.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
                lockEventDone()
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            AppConstant.removeAds = true
        } else {
            logEventFailed(billingResult.responseCode)
        }
    }

    /**
     * Every purchase passed in is acknowledged, whatever its SKU or state, and the acknowledge
     * result is ignored by the empty listener.
     */
    private fun handlePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.acknowledgePurchase(
            acknowledgePurchaseParams, AcknowledgePurchaseResponseListener { }
        )
        // Only the percentofsaleremoveads SKU in the PURCHASED state grants removal; a pending
        // purchase is acknowledged but changes nothing.
        if (purchase!!.getSku() == "percentofsaleremoveads" && purchase!!.purchaseState == Purchase.PurchaseState.PURCHASED) {
            AppConstant.removeAds = true
            Handler().postDelayed({
                try {
                    // Pops back to splashNewFragment, keeping it because inclusive is false. If
                    // the controller is null or that destination is not on the stack, the
                    // exception or false result is dropped.
                    mNavController!!.popBackStack(R.id.splashNewFragment, false)
                } catch (e: Exception) {
                }
            }, 500)
        }
    }
}
