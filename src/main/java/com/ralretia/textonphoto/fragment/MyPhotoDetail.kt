/*
 * Shows one saved photo, named by a path or URI string in the fragment arguments, and lets the
 * user delete it, share it, set it as wallpaper or close the screen. In onViewCreated, initView
 * gets the NavController, shows the path and starts a Glide load whose bitmap is kept in mBitmap
 * for the wallpaper step; initAction then attaches the click handlers. Deletion takes one of two
 * routes: on Android 11 and later a system delete request whose answer reaches onActivityResult,
 * below that a confirm dialog followed by deleteImage and afterDeleteFile. Both routes set the
 * delete flag on the activity-scoped MyPhotoViewModel, pop this destination and show a toast. The
 * wallpaper action may show an interstitial ad first and writes the shared flags in AppConstant.
 */
package com.ralretia.textonphoto.fragment

import android.app.Activity
import android.app.WallpaperManager
import android.content.ContentResolver
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.until.BackPressed
import com.ralretia.textonphoto.utils.DialogUtil
import com.ralretia.textonphoto.utils.SharePhotoUntils
import com.ralretia.textonphoto.viewmodel.MyPhotoViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

import java.io.File
import java.io.IOException

class MyPhotoDetail : BaseFragmentNew() {
    /**
     * Holds the "path" argument as given; it may be a URI string or a plain file path, and
     * loadImage, shareImage and the delete handler each choose how to read it.
     */
    private var mPath: String? = null
    /**
     * Set in onCreate only when an activity is attached; afterDeleteFile and onActivityResult use
     * it with !!, so they throw if it was never set.
     */
    private var mViewModel: MyPhotoViewModel? = null
    private var mNavController: NavController? = null
    /**
     * Guards setBackground so the wallpaper is written at most once per fragment instance, even
     * when more than one ad callback reaches setBackground.
     */
    private var checkSetBackground: Boolean = false
    /**
     * Name of the screen that opened this one; "SaveNewFragment" hides every action except close.
     */
    private var screen: String? = ""
    /**
     * Null until Glide delivers the image; until then setBackground does nothing.
     */
    private var mBitmap: Bitmap? = null
    private val TAG = "MyPhotoDetail"

    /**
     * Reads the arguments before any view exists, so mPath and screen are ready when onViewCreated
     * loads the image and picks which actions to show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mPath = arguments?.getString("path")
            screen = arguments?.getString("screen")
        }
        // Logs one analytics event for each of the six lifecycle events it checks.
        lifecycle.addObserver(LifecycleEventObserver { source, event ->

            if (event == Lifecycle.Event.ON_RESUME) {
                logEvent("fix_crash_photo_detail_resume")
            }
            if (event == Lifecycle.Event.ON_START) {
                logEvent("fix_crash_photo_detail_start")
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                logEvent("fix_crash_photo_detail_pause")
            }
            if (event == Lifecycle.Event.ON_STOP) {
                logEvent("fix_crash_photo_detail_stop")
            }
            if (event == Lifecycle.Event.ON_CREATE) {
                logEvent("fix_crash_photo_detail_create")
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                logEvent("fix_crash_photo_detail_destroy")
            }
        })
        lifecycleActivity?.let {
            // Scoped to the activity rather than the fragment, so the delete flag set here can be
            // read by other fragments of the same activity.
            mViewModel =
                ViewModelProviders.of(it).get(MyPhotoViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_photo_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "onViewCreated: vào detail nè")
        logEvent("Work3_Preview_Show")
        logScreen("Work3_Preview_View")
        // initView runs first because it sets mNavController and starts the image load that the
        // later click handlers rely on.
        initView(view)
        initAction()
        // When opened from SaveNewFragment, the delete, share and set-background actions are
        // hidden (delete and share with their words, which share the button's frame) and only
        // close stays usable.
        if (screen != null && screen == "SaveNewFragment") {
            requireView().findViewById<ImageView>(R.id.btn_detail_delete)?.let {
                (it.parent as View).visibility = View.INVISIBLE
            }
            requireView().findViewById<ImageView>(R.id.btn_detail_share)?.let {
                (it.parent as View).visibility = View.INVISIBLE
            }
            // Unlike delete and share, the set-background view is hidden on its own, without its
            // parent.
            requireView().findViewById<TextView>(R.id.btn_detail_setbackground)?.let {
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Each handler returns at once when canTouch() is false, so nothing is logged or started on
     * such a tap.
     */
    private fun initAction() {
        logEvent("Picturedetail_show")
        requireView().findViewById<ImageView>(R.id.btn_detail_delete)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                if (!canTouch()) return
                logEvent("Work3_Preview_Delete_Tap")
                logEvent("Picturedetail_icondelete_clicked")
                // The resolved file path is used only on the Android 10 branch below; other
                // branches work from mPath directly.
                val contentUri =
                    getRealPathFromURI(Uri.parse(mPath))
                Log.d("dfsdfsdfsdfsdfsdfds", contentUri.toString() + "")
                Log.d("dfsdfsdfsdfsdfsdfds", mPath.toString() + "")
                lifecycleActivity?.let {
                    it.application?.contentResolver?.apply {
                        // Android 11+ asks the user to confirm the deletion; the outcome arrives in onActivityResult
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                val editPendingIntent = MediaStore.createDeleteRequest(
                                    this,
                                    listOf(Uri.parse(mPath))
                                )
                                // Request code 100 is the value onActivityResult checks for; the
                                // fragment's own startIntentSenderForResult is used so the answer
                                // comes back to this fragment.
                                startIntentSenderForResult(
                                    editPendingIntent.intentSender,
                                    100,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                e.printStackTrace()
                                Log.e(TAG, "initAction: " + e.message)
                            }
                        } else {
                            // On Android 10 the file comes from the path resolved through
                            // MediaStore, below that mPath is taken as a file path.
                            val fileDelete: File =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) File(
                                    contentUri
                                ) else File(mPath)
                            // The file is deleted only on confirm; the cancel lambda does nothing.
                            lifecycleActivity?.let { activity ->
                                DialogUtil.showDialogConfirm(
                                    activity,
                                    getString(R.string.delete_image),
                                    getString(R.string.message_delete_image),
                                    getString(R.string.delete),
                                    getString(R.string.cancel),
                                    {
                                        deleteImage(fileDelete)
                                    },
                                    {}
                                )
                            }
                        }
                    }
                }
            }
        })
        requireView().findViewById<TextView>(R.id.btn_detail_setbackground)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (!canTouch()) return
                    // The ad and wallpaper flow starts before the events are logged.
                    showAdsSetBackground()
                    logEvent("Picturedetail_Setbg_clicked")
                    logEvent("Work3_Preview_SetBG_Tap")

                }
            })
        requireView().findViewById<ImageView>(R.id.btn_detail_share)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                if (!canTouch()) return
                shareImage()
                logEvent("Picturedetail_iconshare_clicked")
                logEvent("Work3_Preview_Share_Tap")

            }
        })
        requireView().findViewById<ImageView>(R.id.btn_detail_close)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                if (!canTouch()) return
                logEvent("Work3_Preview_Back_Tap")
                logEvent("Picturedetail_iconexit_clicked")

                // Pops only while this destination is still on top, so a tap that lands after the
                // screen has already changed does not pop some other destination.
                if (mNavController!!.currentDestination!!.id == R.id.myPhotoDetail) {
                    mNavController!!.popBackStack()
                }
            }


        })
    }

    /**
     * On Android 10 and later the helper gets a parsed Uri, below that the raw path string.
     */
    private fun shareImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SharePhotoUntils.getInstance().sendShareMore2(context, Uri.parse(mPath))

        } else {
            SharePhotoUntils.getInstance().sendShareMore(context, mPath)

        }
    }

    /**
     * With ads enabled, loadAndShow is given the "SetBackground" placement, a loading text, this
     * lifecycle and 5000 ms; the wallpaper is set from onAdShow after a delay, or at once from
     * onAdFailToLoad and onAdOff, while onAdClose only shows the toast. With ads removed, the
     * wallpaper is set at once and a 1500 ms toast is shown.
     */
    fun showAdsSetBackground() {
        if(!AppConstant.removeAds){
            // Every path below sets checkInter to true; onResume clears it again.
            AppConstant.checkInter = true
            AdsController.getInstance().loadAndShow(
                "SetBackground",
                false,
                getString(R.string.loading_ad_2),
                null,
                null,
                lifecycle,
                5000L,
                object : AdCallback {
                    override fun onAdShow(network: String, adtype: String) {
                        AppConstant.isShowInter = true
                        AppConstant.checkInter = true
                        // Posted to the main looper with a 300 ms delay, so the wallpaper is
                        // written while the ad is on screen; if the bitmap has not loaded by then,
                        // setBackground does nothing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            setBackground()
                        }, 300)
                    }

                    override fun onAdClose(adType: String) {
                        try {
                            AppConstant.isShowInter = true
                            AppConstant.checkInter = true
                            Toast.makeText(
                                this@MyPhotoDetail.context,
                                getString(R.string.changed_wallpaper),
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The error message is ignored; failure still sets the wallpaper and shows the
                    // same toast as a closed ad.
                    override fun onAdFailToLoad(messageError: String?) {
                        AppConstant.isShowInter = false
                        AppConstant.checkInter = true
                        setBackground()
                        try {
                            Toast.makeText(
                                this@MyPhotoDetail.context,
                                getString(R.string.changed_wallpaper),
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAdOff() {
                        AppConstant.checkInter = true
                        // Delegates to the failure path, so the user still gets the wallpaper and
                        // toast, with isShowInter left false.
                        onAdFailToLoad(null)
                    }
                })
        }else{
            setBackground()
            try {
                // The toast is skipped when the view is already gone.
                view?.let {
                    DialogUtil.showToast(
                        it,
                        getString(R.string.set_wallpaper_success),
                        1500
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the wallpaper only when a context exists, the bitmap has loaded and no earlier call
     * got past the guard. The flag is set before setBitmap, so later calls do nothing even if this
     * one threw; any exception is caught and printed.
     */
    fun setBackground() {
        try {
            context?.let {
                val wallPaper = WallpaperManager.getInstance(it)
                if (mBitmap != null && !checkSetBackground && wallPaper != null) {
                    checkSetBackground = true
                    wallPaper.setBitmap(mBitmap)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves a content URI to its file path. With no context or a null cursor it returns the
     * URI's path part; otherwise it returns the DATA column of the first row. Any exception while
     * reading, such as an empty cursor or a missing column, closes the cursor and yields "".
     */
    fun getRealPathFromURI(contentUri: Uri): String? {
        var cursor: Cursor? = null
        var result: String? = ""
        cursor = if (context == null || context!!.contentResolver == null) null else context!!
            .contentResolver.query(contentUri, null, null, null, null)
        if (cursor == null) {
            result = contentUri.path
        } else {
            try {
                // The moveToFirst result is not checked; on an empty cursor the getString call
                // below throws and the catch returns "".
                cursor.moveToFirst()
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                result = cursor.getString(column_index)
                cursor.close()
            } catch (e: Exception) {
                cursor.close()
                result = ""
            }
        }
        return result
    }


    companion object {
        /**
         * Removes MediaStore Files rows whose DATA column equals the file's canonical path,
         * falling back to the absolute path when canonicalization throws. If nothing was removed
         * and the two paths differ, a second delete by absolute path is tried. For example,
         * /sdcard/a.jpg may canonicalize to /storage/emulated/0/a.jpg; if no row holds that form,
         * the /sdcard form is tried.
         */
        fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File) {
            if (Build.VERSION.SDK_INT >= 11) {
                var canonicalPath: String
                try {
                    canonicalPath = file.canonicalPath
                } catch (e: IOException) {
                    canonicalPath = file.absolutePath
                }
                val uri = MediaStore.Files.getContentUri("external")
                val result =
                    contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", arrayOf(canonicalPath))
                if (result == 0) {
                    val absolutePath = file.absolutePath
                    if (absolutePath != canonicalPath) {
                        contentResolver.delete(
                            uri,
                            MediaStore.Files.FileColumns.DATA + "=?",
                            arrayOf(absolutePath)
                        )
                    }
                }
            }
        }
    }

    /**
     * Deletes the file only if it exists; a missing file is just logged, with no toast or
     * navigation. If the file survives the first delete, its canonical form and an app-private
     * file of the same name are removed too. afterDeleteFile then runs whatever the second attempt
     * returned, unless getCanonicalFile throws IOException, in which case the error toast is shown
     * instead.
     */
    fun deleteImage(fdelete: File) {
        if (fdelete.exists()) {
            fdelete.delete()
            try {
                if (fdelete.exists()) {
                    fdelete.getCanonicalFile().delete()
                    lifecycleActivity?.application?.applicationContext?.deleteFile(fdelete.getName())
                } else {
                    Log.e(TAG, "getCanonicalFile: " + fdelete.path)
                }
                afterDeleteFile(fdelete)
            } catch (e: IOException) {
                view?.let {
                    DialogUtil.showToast(
                        it,
                        getString(R.string.Images_could_not_be_deleted),
                        1500
                    )
                }
                e.printStackTrace()
            }
        } else {
            Log.e(TAG, "not exit: "+fdelete.path )
        }

    }

    /**
     * Removes the image's MediaStore row by absolute path, so the gallery drops the deleted file.
     * It then sets the shared delete flag, pops this screen if it is still on top and shows a 1500
     * ms toast.
     */
    private fun afterDeleteFile(file: File) {
        context?.contentResolver?.delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.MediaColumns.DATA + "=?",
            arrayOf(file.absolutePath)
        )
        Log.e(TAG, "afterDeleteFile: ")
        mViewModel!!.setDelete(true)
        if (mNavController!!.currentDestination!!.id == R.id.myPhotoDetail) {
            Log.e(TAG, "afterDeleteFile: done ")
            mNavController!!.popBackStack()
        }
        view?.let {
            DialogUtil.showToast(
                it,
                getString(R.string.photo_deleted),
                1500
            )
        }
    }

    /**
     * The NavController must come from this view before BackPressed is built with it; a null mPath
     * shows as empty text.
     */
    private fun initView(view: View) {
        mNavController = Navigation.findNavController(view)
        BackPressed(requireActivity(), this, mNavController, null)
        val tvPath: TextView = requireView().findViewById(R.id.tv_detail_path)
        tvPath.setText(mPath)
        loadImage()
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag that the ad callbacks set to true.
        AppConstant.checkInter = false
    }


    /**
     * Only request 100 with RESULT_OK counts: the user approved the system delete request, which
     * removes the item itself, so only the flag, navigation and toast remain. A cancel or any
     * other result does nothing beyond the log.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(TAG, "onActivityResult: " + resultCode + " : " + requestCode)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mViewModel!!.setDelete(true)
            if (mNavController!!.currentDestination!!.id == R.id.myPhotoDetail) {
                mNavController!!.popBackStack()
            }
            view?.let {
                DialogUtil.showToast(
                    it,
                    getString(R.string.photo_deleted),
                    1500
                )
            }
        }
    }

    private fun loadImage() {
        Log.e(TAG, "loadImage: " + mPath)
        context?.let {
            if (mPath != null && (mPath!!.contains("//"))) {
                Glide.with(it)
                    .asBitmap()
                    .load(Uri.parse(mPath))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            mBitmap = resource
                            view?.findViewById<ImageView>(R.id.img_detail)
                                ?.setImageBitmap(resource)
                        }

                    })
            } else {
                Glide.with(it)
                    .asBitmap()
                    .load(mPath)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            mBitmap = resource
                            view?.findViewById<ImageView>(R.id.img_detail)
                                ?.setImageBitmap(resource)
                        }

                    })
            }
        }

    }
}
