/*
 * Shows a non-cancelable countdown dialog before a rewarded ad for a typography or font item, then
 * reports the outcome through RewardCallback. showDialogLoadingInterReward checks the network
 * first, and with no connection it only calls onNoInternet. Otherwise it inflates the dialog and
 * starts a one-second Handler loop that updates the countdown. When the count reaches 1, the loop
 * asks AdsController to load and show the ad under the item's id. The button listener and the loop
 * share the local loadAds flag, so after the No button clears it the loop never requests the ad.
 */
package com.ralretia.textonphoto.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.PhotorTool
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class DialogReward(
    var context: Context?, var activity: Activity?
){
    /**
     * Set on each call, but the ad callbacks below use the method parameter, which shadows this
     * field.
     */
    private var rewardCallback: RewardCallback? = null
    private var isTypo = true
    /**
     * isTypo picks both the ad id and the dialog's image and text; lifecycle is handed to
     * AdsController along with a 10 000 ms value.
     */
    fun showDialogLoadingInterReward(isTypo : Boolean,lifecycle : Lifecycle,rewardCallback: RewardCallback) {
        // Cleared by the No button and checked at the count-1 tick, so the ad is not requested
        // once the user declines.
        var loadAds = true
        // For example, isTypo true gives ItemTypography and false gives ItemFont; the same id is
        // used to load the ad and to destroy it on cancel.
        val idAds = if (isTypo)"ItemTypography" else "ItemFont"

        this.isTypo = isTypo
        this.rewardCallback = rewardCallback
        if (PhotorTool.haveNetworkConnection(context)) {
            val dialogButton: AlertDialog.Builder = AlertDialog.Builder(context)
            val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_reward_new, null)
            dialogButton.setView(dialogView)
            dialogButton.setCancelable(false)
            val alertDialog = dialogButton.create()
            if (isTypo){
                Glide.with(context!!)
                    .load(R.drawable.typo_reward)
                    .into(dialogView.findViewById<ImageView>(R.id.img_gif))
            }else{
                // Only the font dialog replaces this text; the typography dialog keeps the
                // layout's own text.
                dialogView.findViewById<TextView>(R.id.txt1).text = "View the ad to receive a free 4-hours trial and unlock this font"
                Glide.with(context!!)
                    .load(R.drawable.img_load_reward_2)
                    .into(dialogView.findViewById<ImageView>(R.id.img_gif))
            }
            alertDialog.show()
            alertDialog.setCancelable(false)
            val window = alertDialog.window
            // The transparent background leaves only the inflated layout's own drawing visible.
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val btn_no = dialogView.findViewById<View>(R.id.txt_no) as TextView
            btn_no.setOnClickListener {
                loadAds = false
                alertDialog.dismiss()
                // Destroys whatever is held under this id before the cancel is reported.
                AdsController.getInstance().destroy(idAds)
                rewardCallback.onCancel()
            }
            // Count down from 5 seconds; the ad is requested when one second is left
            var count = 5
            // Set before the countdown and again in the show, close and off callbacks, but not on
            // load failure.
            AppConstant.checkInter = true
            // Looper.myLooper() must be non-null, so this method has to run on a thread with a
            // looper.
            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // Trace: runs at 1 s intervals set count to 4, 3, 2, 1 (ad request, about 4 s
                    // in), then 0; the run that reaches -1 stops posting, so there are six runs.
                    count -= 1
                    if (count >= 0) {
                       try {
                           val countDown = dialogView.findViewById<TextView>(R.id.txt_second)
                           countDown.text = count.toString()
                           if (count == 1 && loadAds) {
                               // Skips the request if the dialog is no longer showing.
                               if (alertDialog.isShowing) {
                                   AdsController.getInstance().loadAndShow(idAds,true,null,null,null,lifecycle,10_000L,object : AdCallback {
                                       override fun onAdShow(network: String, adtype: String) {
                                           AppConstant.checkInter = true
                                           alertDialog.dismiss()
                                           // The reward is granted when the ad is shown, not when
                                           // it is closed.
                                           rewardCallback.onReward()
                                       }

                                       override fun onAdClose(adType: String) {
                                           AppConstant.checkInter = true
                                           alertDialog.dismiss()

                                       }

                                       override fun onAdFailToLoad(messageError: String?) {
                                           alertDialog.dismiss()
                                           // A failure reports onFailed, then onCancel, in that
                                           // order.
                                           rewardCallback.onFailed()
                                           rewardCallback.onCancel()
                                       }

                                       override fun onAdOff() {
                                           AppConstant.checkInter = true
                                           alertDialog.dismiss()
                                       }

                                   })
                               }

                           }
                       }
                       catch (e :Exception){

                       }

                        // Reposts this same Runnable while count is still at least 0; an exception
                        // in the tick is caught above, so this repost still happens.
                        Handler(Looper.myLooper()!!).postDelayed(this, 1000)
                    }
                }
            }, 1000)
        } else {
            rewardCallback.onNoInternet()
        }
    }
    interface RewardCallback {
        fun onReward()
        fun onNoInternet()
        fun onCancel()
        fun onFailed()
    }
}
