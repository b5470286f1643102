/*
 * Runs the settings screen. It inflates the layout, wires each row to its action (Instagram
 * profile, back navigation, update dialog, feedback dialog and privacy policy), shows the
 * installed version name, and either hides the remove-ads views or pulses the remove-ads icon.
 * onViewCreated runs initView before initAction. The pulse Handler and animation are created in
 * initView and released in onDestroyView. Shared AppConstant fields are read and written here:
 * checkInter is cleared on resume, settingdialogcheckupdate2 is consumed once, and CHECK_IAP_FROM
 * is set before opening the remove-ads screen.
 */
package com.ralretia.textonphoto.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.test.dialognew.DialogLib
import com.test.dialognew.setPreventDoubleClick
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.PhotorTool
import com.ralretia.textonphoto.until.BackPressed
import com.ralretia.textonphoto.utils.DialogUtil
import com.ralretia.textonphoto.utils.SharePhotoUntils
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class SettingNewFragment : BaseFragmentNew() {
    /**
     * Kept as a field so onDestroyView can drop the delayed runnable if the view goes away within
     * the 500 ms delay.
     */
    private var pulseHandler: Handler? = null
    private var pulseAnim: YoYo.YoYoString? = null

    /**
     * The posted runnable captures the old view, and the animation repeats forever, so both are
     * cancelled and nulled before the view is torn down.
     */
    override fun onDestroyView() {
        pulseHandler?.removeCallbacksAndMessages(null)
        pulseHandler = null
        pulseAnim?.stop(true)
        pulseAnim = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AppConstant.checkInter = false
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setting_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initAction()
        // A non-empty value triggers the update dialog once. It is cleared before showing, so
        // recreating the view does not show the dialog again. The second callback is empty, so
        // dismissing does nothing else.
        if (AppConstant.settingdialogcheckupdate2 != "") {
            AppConstant.settingdialogcheckupdate2 = ""
            context?.let {
                DialogUtil.showDialoUpdate(it, {
                    PhotorTool.openMarket(
                        context, requireActivity().packageName
                    )
                }, {

                })
            }
        }
    }

    private fun initAction() {
        logEvent("Setting_Show")
        requireView().findViewById<RelativeLayout>(R.id.btnInstarSetting)?.setPreventDoubleClick(500L){
            try {
                logEvent("Setting_Instagram_Tap")
                val uri = Uri.parse("https://www.instagram.com/example_account/")

                val likeIng = Intent(Intent.ACTION_VIEW, uri)

                // Limiting the intent to the Instagram package makes startActivity throw
                // ActivityNotFoundException when that app is absent, and the catch then opens the
                // same URL in a browser.
                likeIng.setPackage("com.instagram.android")

                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                PhotorTool.openBrowser(context, "https://www.instagram.com/example_account/")
            }

        }
        requireView().findViewById<ImageView>(R.id.btnBackSetting)?.setPreventDoubleClick(500L){
            logEvent("Setting_Back_Clicked")
            // Passing false pops everything above homeNewFragment but keeps home itself on the
            // stack.
            findNavController().popBackStack(R.id.homeNewFragment, false)
        }
        requireView().findViewById<RelativeLayout>(R.id.btnCheckUpdate)?.setPreventDoubleClick(500L){
            logEvent("Setting_Checkupdate_Clicked")
            showDialogCheckUpdate()
        }
        requireView().findViewById<RelativeLayout>(R.id.btnFeedBack)?.setPreventDoubleClick(500L){
            logEvent("Setting_Feedback_Clicked")
            DialogLib().showDialogFeedBack(requireContext())
        }
        requireView().findViewById<RelativeLayout>(R.id.btnPolicy)?.setPreventDoubleClick(500L){
            logEvent("Setting_PrivacyPolicy_Clicked")
            // Navigates only while this fragment is the current destination, because the action id
            // is only defined from settingNewFragment and would fail from any other destination.
            if (findNavController().currentDestination!!.id == R.id.settingNewFragment) {
                findNavController().navigate(R.id.action_settingNewFragment_to_policyInSettingFragment)
            }
        }
    }



    private fun initView(view: View) {
        BackPressed(requireActivity(), this, findNavController(), null)
        getVersionName()

        // When ads are removed, both iv and rl are hidden and no Handler is created, so the
        // cleanup in onDestroyView finds nulls.
        if (AppConstant.removeAds) {
            view.findViewById<View>(R.id.iv).visibility = View.GONE
            view.findViewById<View>(R.id.rl).visibility = View.GONE
        } else {
            // The no-argument Handler binds to the looper of the calling thread, which is the main
            // thread during onViewCreated.
            pulseHandler = Handler()
            // After 500 ms the Pulse technique plays on ivRemoveAds for 500 ms per cycle,
            // repeating without end. The reference is kept so onDestroyView can stop it.
            pulseHandler!!.postDelayed({
                try {
                    pulseAnim = YoYo.with(Techniques.Pulse)
                        .duration(500)
                        .repeat(YoYo.INFINITE)
                        .playOn(view.findViewById(R.id.ivRemoveAds))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 500)
            view.findViewById<View>(R.id.rl)
                .setOnClickListener {
                    // The value 6 is stored in the shared constant before navigating, so it is
                    // already set when removeAdsFragment opens.
                    AppConstant.CHECK_IAP_FROM = 6
                    findNavController().navigate(R.id.removeAdsFragment)
                }
        }
    }

    private fun showDialogCheckUpdate() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        val inflater: LayoutInflater = layoutInflater
        // Inflated with no parent because AlertDialog.Builder.setView attaches the view itself.
        val view = inflater.inflate(R.layout.dialog_check_update, null)
        builder.setView(view)

        builder.setCancelable(true)

        val dialog: AlertDialog = builder.create()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent window background removes the default dialog frame so only the inflated
        // layout shows.
        dialog.window!!.setBackgroundDrawable(colorDrawable)
        dialog.show()

        val closeDialog: View = view.findViewById(R.id.dialog_update_rate_close)
        val share: View? = view.findViewById(R.id.btn_dialog_share)
        val imageView: ImageView = view.findViewById(R.id.dialog_image)
        Glide.with(this).load(R.drawable.img_0).into(imageView)

        closeDialog.setOnClickListener {
            dialog.dismiss()
        }

        // The layout must contain btn_dialog_share, otherwise the non-null assertion throws here.
        share!!.setOnClickListener {
            PhotorTool.openMarket(context, requireActivity().packageName)
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.dialog_back).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Builds the share dialog the same way as the update dialog. Its share button sends the app's
     * market URL through SharePhotoUntils, then dismisses.
     */
    private fun showDialogShare() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        val inflater: LayoutInflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_share_app_new, null)
        builder.setView(view)
        builder.setCancelable(true)
        val dialog: AlertDialog = builder.create()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        dialog.window!!.setBackgroundDrawable(colorDrawable)
        dialog.show()

        val closeDialog: View = view.findViewById(R.id.dialog_update_rate_close)
        val share: View? = view.findViewById(R.id.btn_dialog_share)

        closeDialog.setOnClickListener {
            dialog.dismiss()
        }

        share!!.setOnClickListener {
            SharePhotoUntils.getInstance()
                .sendShareMore(context, PhotorTool.getUrlMaket(requireActivity().packageName))
            dialog.dismiss()
        }
    }


    /**
     * Reads this app's own package info. For example, a versionName of 1.2.3 shows "Current
     * version 1.2.3". A null name leaves the TextView untouched, and a missing package is only
     * logged. It relies on requireView, so it works only after onCreateView has returned a view.
     */
    private fun getVersionName() {
        try {
            val packageInfo =
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            val versionName = packageInfo.versionName
            if (versionName != null) {
                requireView().findViewById<TextView>(R.id.tvCurrentVersion)
                    ?.let { it.text = "Current version $versionName" }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }
}
