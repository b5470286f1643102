/*
 * Shows the photo that was just saved, and lets the user preview it, share it, go back or go home,
 * with a native ad below it. Activity-scoped view models push the saved bitmap and path into the
 * fragment through observers. These set mIsSaved and mPath, which the preview and share handlers
 * then read. If the file behind mPath is missing, sharing first re-renders the displayed image to
 * a PNG and shares that instead. Separate elapsed-time stamps throttle taps, and EventBus string
 * events hide or restore the ad container.
 */
package com.ralretia.textonphoto.fragment

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation

import butterknife.ButterKnife

import com.orhanobut.hawk.Hawk
import com.test.dialognew.show
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.PhotorTool
import com.ralretia.textonphoto.until.BackPressed
import com.ralretia.textonphoto.utils.SharePhotoUntils
import com.ralretia.textonphoto.utils.ViewToBitmap
import com.ralretia.textonphoto.viewmodel.ImageViewModel
import com.ralretia.textonphoto.viewmodel.SaveViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SaveNewFragment : BaseFragmentNew() {

    /**
     * Assigned in initView from onViewCreated; every handler and the remove-ads redirect
     * dereference it with !!, so it must be set before any of them run.
     */
    private var mNavController: NavController? = null
    private var mPathShare: String? = null
    /**
     * Shared by both canTouch overloads, so the preview throttle (2000 ms) and the share throttle
     * (3000 ms) block each other; home has its own stamp below.
     */
    private var mLastClickTime: Long = 0
    private var mLastClickTimeHome: Long = 0
    /**
     * On Android Q and above this holds a content URI string that is parsed and resolved to a file
     * path; below Q it is used directly as a filesystem path.
     */
    var mPath: String? = null
    var uriSave: Uri? = null
    var mSaveViewModel: SaveViewModel? = null
    private var mImageViewModel: ImageViewModel? = null
    /**
     * Becomes true when either observed LiveData emits, and is passed to SaveViewModel.setSave
     * when the user goes home.
     */
    var mIsSaved = false
    /**
     * Set once the share flow has re-exported the image; when it is true, the home tap no longer
     * pushes save state to SaveViewModel.
     */
    var isSavePhoto = false
    /**
     * True for 1500 ms after a home tap, so a share result that arrives in that window does not
     * open the share sheet.
     */
    var clickSharedisable = false

    /**
     * Both view models come from the activity, so this fragment sees the same instances as the
     * other fragments of that activity; if no activity is available they stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = lifecycleActivity
        if (activity != null) {
            mSaveViewModel = ViewModelProviders.of(activity).get(SaveViewModel::class.java)
            mImageViewModel = ViewModelProviders.of(activity).get(ImageViewModel::class.java)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are dropped with the view, and LiveData
     * hands each new observer its latest value, so an image saved before navigation is shown at
     * once.
     */
    private fun initViewModel() {
        mImageViewModel!!.bitmapSave.observe(viewLifecycleOwner, object : Observer<Bitmap?> {
            override fun onChanged(bitmap: Bitmap?) {
                Log.e("TAG", "initViewModel: " + (bitmap != null))
                mIsSaved = true
                if (lifecycleActivity != null)
                    requireView().findViewById<ImageView>(R.id.img_save)?.setImageBitmap(bitmap)
            }
        })
        mImageViewModel!!.pathImage.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(path: String) {
                Log.e("TAG", "initViewModel: $path")
                mIsSaved = true
                mPath = path
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_save_photo, container, false)
        ButterKnife.bind(this, view)
        initViewModel()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("SaveShare3_Show")
        logScreen("SaveShare3_View")
        initView(view)
        initAction()


        Log.i("sadsadsadsadasdsad", "" + AppConstant.isShowInter + AppConstant.removeAds)


        // When the interstitial flag is on and ads are not removed, the user is sent to the
        // remove-ads screen instead of seeing the native ad; the two globals are set first so that
        // screen can read them.
        if (AppConstant.isShowInter && !AppConstant.removeAds) {

            AppConstant.typeUnlock = 2
            AppConstant.CHECK_IAP_FROM = 2
            mNavController!!.navigate(R.id.action_shareNewFragment_to_removeAdsFragment)
        } else {
            // The ad container is hidden when the device is offline or ads are removed, so a
            // native ad is requested only when online and ads are not removed.
            if (!PhotorTool.haveNetworkConnection(context)) {
                requireView().findViewById<LinearLayout>(R.id.saveAds).visibility = View.GONE
            } else {
                if (!AppConstant.removeAds) {
                    showAds()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.saveAds).visibility = View.GONE
                }
            }
        }
    }

    private fun initAction() {

        try {
            requireView().findViewById<ImageView>(R.id.btnBackSaved)?.setOnClickListener {
                mNavController!!.popBackStack()
                logEvent("SaveShare3_Back_Tap")
            }

            requireView().findViewById<TextView>(R.id.btnSavedPreview)?.setOnClickListener {
                // Uses the 2000 ms window on the shared stamp, so a preview tap also delays a
                // share tap that follows it.
                if (!canTouch(2000)) {
                    return@setOnClickListener
                }
                logEvent("SaveShare3_Preview_Tap")
                Log.e("MyPhotoDetail", "loadImage: $mPath")
                val bundle = Bundle()
                bundle.putString("path", mPath)
                bundle.putString("screen", "SaveNewFragment")
                // Navigates only while this screen is the current destination, because the
                // Navigation component throws if an action is not valid from the current
                // destination, for example after a fast double tap.
                if (mNavController!!.currentDestination!!.id == R.id.shareNewFragment) {
                    mNavController!!.navigate(
                        R.id.action_shareNewFragment_to_myPhotoDetail,
                        bundle
                    )
                }
            }



            requireView().findViewById<ImageView>(R.id.btnHomeSaved)?.setOnClickListener {

                // The flag is raised before the throttle check, so even a rejected home tap
                // suppresses pending share results for 1500 ms.
                clickSharedisable = true
                logEvent("SaveShare3_IconHome_Tap")
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        clickSharedisable = false
                    }
                }, 1500)
                if (canTouchHome()) {
                    if (!isSavePhoto) {
                        mSaveViewModel!!.setSaveState(true)
                        mSaveViewModel!!.setSave(mIsSaved)
                    }
                    val isRate = Hawk.get("isRate", false)
                    val isFb = Hawk.get("isFB", false)
                    // Both branches go home; the only difference is that isShowRate is set when
                    // the user has not rated, has no FB flag, and isShowToday is false.
                    if (!isRate && !isFb && !AppConstant.isShowToday) {
                        backToHome()
                        AppConstant.isShowRate = true
                    } else backToHome()

                }
            }


            requireView().findViewById<TextView>(R.id.btnSavedShare)?.setOnClickListener {
                if (canTouch(3000)) {

                    if (context == null || mPath == null) {
                        return@setOnClickListener
                    }

                    logEvent("SaveShare3_Share_Tap")
                    try {
                        // On Q+ an unresolvable URI abandons the tap silently through the elvis
                        // return.
                        uriSave = Uri.parse(mPath)
                        val file =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val path = PhotorTool.getRealPathFromURI(context, uriSave) ?: return@setOnClickListener
                                val f = File(path)
                                f
                            } else {
                                val f = File(mPath!!)
                                f
                            }

                        // When no file is found, the displayed image is rendered to a PNG and
                        // shared from the save callback rather than from this handler.
                        if (!file.exists()) {
                            ViewToBitmap.of(requireView().findViewById<ImageView>(R.id.img_save))
                                .toPNG()
                                .setOnSaveResultListener(object : ViewToBitmap.OnSaveResultListener {
                                    override fun onSaveResult(
                                        isSuccess: Boolean,
                                        path: String?,
                                        uri: Uri?
                                    ) {

                                        if (mPath != null) {
                                            if (!clickSharedisable) {

                                                Log.i("vfvfvfvfvsdsds", "hj" + path);

                                                // On Q+ the new URI is shared and stored as a string
                                                // in mPath, so the next tap parses it again; below Q
                                                // the plain file path is stored and shared.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                    SharePhotoUntils.getInstance()
                                                        .sendShareMore2(context, uri)

                                                    uriSave = uri
                                                    uri?.let { mPath = it.toString() }
                                                    isSavePhoto = true
                                                } else {
                                                    clickMore(path)
                                                    mPath = path
                                                    isSavePhoto = true
                                                }
                                            }

                                        }
                                    }
                                }).save(requireContext())
                            logEvent("Savephoto2_Sharebutton_clicked")
                            if (!canTouch()) {
                                return@setOnClickListener
                            }
                        } else {

                            // If the file exists, it is shared as is: through uriSave on Q+, or
                            // through the path below Q.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                                SharePhotoUntils.getInstance().sendShareMore2(context, uriSave)
                            } else {

                                clickMore(mPath)
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A tap is accepted only if 2000 ms have passed since the last accepted tap, and only accepted
     * taps move the stamp. Example: taps at 10000 ms, 11500 ms and 12000 ms give accept, reject
     * and accept.
     */
    override fun canTouch(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * Same scheme with a 1000 ms window and its own stamp, so share and preview throttling never
     * block the home button.
     */
    fun canTouchHome(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTimeHome < 1000) {
            return false
        }
        mLastClickTimeHome = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * time is in milliseconds, compared with the elapsedRealtime difference; accepted taps update
     * the stamp shared with canTouch().
     */
    fun canTouch(time: Int): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < time) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }


    /**
     * Loads a native ad into the saveAds container. A click sets checkInter, which onResume
     * clears, and a load failure hides the container.
     */
    private fun showAds() {
        val adView = LayoutInflater.from(context).inflate(R.layout.admob_native, null)
        AdsController.getInstance().loadAndShow(
            "Save&share",
            layout = requireView().findViewById<LinearLayout>(R.id.saveAds),
            adView = adView,
            adCallback = object : AdCallback {
                override fun onAdClick() {
                    super.onAdClick()
                    AppConstant.checkInter = true
                }

                override fun onAdShow(network: String, adtype: String) {
                    logEvent("HomeAdShow")

                    try {
                        requireView().findViewById<ConstraintLayout>(R.id.layoutAds)?.show(false)
                    } catch (e: Exception) {
                    }
                }

                override fun onAdFailToLoad(messageError: String?) {
                    view?.findViewById<LinearLayout>(R.id.saveAds)?.show(false)
                }

                override fun onAdClose(adType: String) {
                }

                override fun onAdOff() {
                }
            }
        )
    }

    private fun initView(view: View) {
        mNavController = Navigation.findNavController(view)
        BackPressed(requireActivity(), this, mNavController, null)
    }

    fun clickMore(url: String?) {
        SharePhotoUntils.getInstance().sendShareMore(context, url)
    }


    /**
     * onResume runs on every return to the screen, so registration is tried each time; EventBus
     * throws if the subscriber is already registered, and that exception is swallowed here.
     */
    override fun onResume() {
        super.onResume()
        AppConstant.checkInter = false
        try {
            EventBus.getDefault().register(this)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * "showOpenApp" makes the ad container INVISIBLE, which keeps its layout space, and
     * "offOpenApp" makes it visible again 1200 ms later.
     */
    @Subscribe
    fun onMessageEvent(event: String) {
        if (event == "showOpenApp") {
            try {
                requireView().findViewById<LinearLayout>(R.id.saveAds)?.visibility = View.INVISIBLE
            } catch (e: Exception) {
            }
        }


        if (event == "offOpenApp") {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    try {
                        requireView().findViewById<LinearLayout>(R.id.saveAds)?.visibility =
                            View.VISIBLE
                    } catch (e: Exception) {
                    }
                }
            }, 1200)
        }


    }

    /**
     * Unregisters in onDestroy, pairing with the registration in onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Navigates home only from this destination; from anywhere else it shows a toast instead.
     */
    fun backToHome() {
        if (mNavController!!.currentDestination!!.id == R.id.shareNewFragment) {
            mNavController!!.navigate(R.id.action_shareNewFragment_to_homeNewFragment)
        } else {
            val context = context
            if (context != null) Toast.makeText(
                context,
                getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Deletes the file, then removes the MediaStore row whose DATA column equals its absolute
     * path. The result is whether the file is now absent, so a file that never existed also
     * returns true.
     */
    fun delete(context: Context?, file: File): Boolean {
        if (file.delete()) {
            val strings = arrayOf(file.getAbsolutePath())
            val contentResolver: ContentResolver? = context?.getContentResolver()
            contentResolver?.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.ImageColumns.DATA + "=?",
                strings
            )
        }
        return !file.exists()
    }


}
