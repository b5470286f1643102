/*
 * Shows the user's saved photos in a two-column staggered grid. On Android Q and later the list
 * comes from a MediaStore query for images whose bucket name matches "TextOnPhotos"; on older
 * versions it comes from a folder reader. The view and adapter are both kept in fields, so on a
 * return from the back stack onViewCreated only refreshes the adapter and does not reload the
 * list. A tap stores the position in the activity-scoped view model and in mSelectPostion before
 * opening the detail screen, and the view model's delete flag later removes that position. A
 * native ad is also shown, hidden or re-shown on EventBus messages, and taps and lifecycle events
 * are logged.
 */
package com.ralretia.textonphoto.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.test.dialognew.show
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.adapter.BaseAdapter
import com.ralretia.textonphoto.adapter.PhotoLibraryAdapter
import com.ralretia.textonphoto.interfaces.OnCustomClickListener
import com.ralretia.textonphoto.model.PhotoLibrary
import com.ralretia.textonphoto.until.BackPressed
import com.ralretia.textonphoto.utils.PhotoReadFileUtils
import com.ralretia.textonphoto.viewmodel.MyPhotoViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyPhotoFragment : BaseFragmentNew(), OnCustomClickListener, BaseAdapter.OnItemSelected {
    private var mNavController: NavController? = null
    /**
     * Starts as an empty list that getAllImage appends to and returns as the same instance; on
     * older versions it is replaced by the folder reader's result, which is checked for null
     * below.
     */
    private var photoLibraryList: ArrayList<PhotoLibrary>? = ArrayList()

    private var photoLibraryAdapter: PhotoLibraryAdapter? = null
    private var mViewModel: MyPhotoViewModel? = null

    private var isload = false


    /**
     * Holds the inflated layout across onCreateView calls, so a fragment coming back from the back
     * stack reuses the same views, including the RecyclerView that already has the adapter set.
     */
    var vieww : View? = null
    override fun OnCustomClick(v: View, event: MotionEvent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the activity rather than to this fragment, so the selected
        // position and delete flag outlive this fragment's view.
        val lifecycleActivity = lifecycleActivity
        if (lifecycleActivity != null) {
            mViewModel = ViewModelProviders.of((lifecycleActivity)).get(
                MyPhotoViewModel::class.java
            )
        }
        // Each lifecycle event is logged under its own name; the observer is added in onCreate, so
        // it is not re-added when the view is recreated.
        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                logEvent("fix_crash_my_photo_resume")
            }
            if (event == Lifecycle.Event.ON_START) {
                logEvent("fix_crash_my_photo_start")
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                logEvent("fix_crash_my_photo_pause")
            }
            if (event == Lifecycle.Event.ON_STOP) {
                logEvent("fix_crash_my_photo_stop")
            }
            if (event == Lifecycle.Event.ON_CREATE) {
                logEvent("fix_crash_my_photo_create")
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                logEvent("fix_crash_my_photo_destroy")
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (vieww == null) {
            vieww = inflater.inflate(R.layout.fragment_my_work, container, false)
        }
        return vieww
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }
    private val back = true

    /**
     * initView runs before mNavController is assigned, which works only because its listeners read
     * mNavController when clicked, not when wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "onViewCreated: ")
        initView(view)
        mNavController = Navigation.findNavController(view)
        logEvent("MyWork3_Show")
        logScreen("MyWork3_View")
        // When the interstitial flag is set and ads are not removed, this sets the unlock context
        // in AppConstant and moves straight on to the remove-ads screen. The destination check
        // keeps it from firing if navigation has already left this screen.
        if (AppConstant.isShowInter && !AppConstant.removeAds) {
            if (mNavController!!.currentDestination!!.id == R.id.myPhotoFragment) {
                AppConstant.typeUnlock = 4
                AppConstant.CHECK_IAP_FROM = 3
                mNavController!!.navigate(R.id.action_myPhotoFragment_to_removeAdsFragment)
            }

        }
        BackPressed(requireActivity(),this,mNavController!!,object: BackPressed.OnBackCallback{
            override fun clickBack(): Boolean {
                logEvent("MyWork3_Back_Tap")
                logEvent()
                return false
            }

        } )

        // The list is loaded only on the first view creation. Both early returns below leave the
        // adapter created, so a later visit takes the else branch. They also skip
        // setOnItemSelected at the end of the method.
        if (photoLibraryAdapter == null) {
            photoLibraryAdapter = PhotoLibraryAdapter(lifecycleActivity)
            photoLibraryAdapter?.setCallback(mPhotoCallback)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                photoLibraryList = getAllImage()
            } else {
                photoLibraryList = PhotoReadFileUtils.getInstance()
                    .getListImageFromFolder(AppConstant.FOLDER_TEXT_TO_PHOTO)
            }
            if (photoLibraryList == null) {
                return
            }
            photoLibraryAdapter!!.addAllDataImage(photoLibraryList!!)
            // An empty result shows the empty-state layout and never attaches the adapter or
            // layout manager to the RecyclerView.
            if (photoLibraryAdapter!!.getData() == null || photoLibraryAdapter!!.getData()
                    .isEmpty()
            ) {
                val layoutEmpty = requireView().findViewById<LinearLayout>(R.id.layout_emty)
                layoutEmpty?.visibility = View.VISIBLE
                return
            }
            // GAP_HANDLING_NONE means the layout manager never shifts items between spans by
            // itself. Calling invalidateSpanAssignments whenever scrolling stops forces spans to
            // be reassigned and the grid to be laid out again.
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            requireView().findViewById<RecyclerView>(R.id.rv_my_work)?.layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.rv_my_work)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
                    }
                }
            })
            requireView().findViewById<RecyclerView>(R.id.rv_my_work)?.setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rv_my_work)?.adapter = photoLibraryAdapter
        } else {
            photoLibraryAdapter!!.notifyDataSetChanged()
        }
        photoLibraryAdapter!!.setOnItemSelected(this)

    }

    /**
     * Queries the external files table for rows whose media type is image and whose bucket name is
     * LIKE "TextOnPhotos", oldest DATE_ADDED first. The projection uses RELATIVE_PATH, which only
     * exists from Q onward, so this runs only on that branch. The !! throws if the resolver
     * returns no cursor.
     */
    private fun getAllImage(): ArrayList<PhotoLibrary>? {

        Log.e(TAG, "onViewCreated:vaovao ")
        Log.i("vvfvfvfdvfvfvvdcđ","vaovao"+ AppConstant.FOLDER_TEXT_TO_PHOTO)
        val external: Uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.RELATIVE_PATH
        )

        val selection = " " + MediaStore.Files.FileColumns.MEDIA_TYPE + " = 1 AND " + MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " like ? "
        val selectionArgs: Array<String?> = arrayOf("TextOnPhotos")
        val cursor = context!!.contentResolver.query(
            external,
            projection,
            selection,
            selectionArgs,
            MediaStore.Images.Media.DATE_ADDED + " ASC "
        )!!
        val columnIndexID = cursor.getColumnIndex(MediaStore.Images.Media._ID)
        val imagePath: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)
        val relativePath: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH)
        while (cursor.moveToNext()) {
            var uriImage: Uri?
            var pathimg: String?
            uriImage = Uri.withAppendedPath(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                cursor.getString(columnIndexID)
            )
            pathimg = getRealPathFromURI(uriImage)
            if (File(pathimg).exists()) {
                photoLibraryList!!.add(PhotoLibrary(uriImage.toString()))
            }
        }
        cursor.close()
        return photoLibraryList
    }

    /**
     * Looks up the DATA column of the first row for the given URI. With no cursor it falls back to
     * the URI's own path. Any exception, such as an empty cursor or a missing column, yields an
     * empty string instead. The cursor is closed on both the success and failure paths.
     */
    fun getRealPathFromURI(contentUri: Uri): String? {
        val cursor = context?.contentResolver?.query(
            contentUri, null, null, null,
            null
        )
        val path: String?
        path = if (cursor == null) {
            contentUri.path
        } else {
            try {
                cursor.moveToFirst()
                val idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                val result = cursor.getString(idx)
                cursor.close()
                result
            } catch (e: Exception) {
                cursor.close()
                ""
            }
        }
        return path
    }

    //event item
    private val mPhotoCallback: PhotoLibraryAdapter.Callback = object : PhotoLibraryAdapter.Callback {
        // Records the position in both the view model and mSelectPostion so the delete observer
        // can drop this item after the detail screen reports a deletion. The destination check
        // stops a second tap that arrives after navigation has begun from firing an action that
        // only exists on this screen.
        override fun onItemClick(position: Int, path: String) {
            mViewModel!!.setPostion(position)
            mSelectPostion = position
            val bundle = Bundle()
            bundle.putString("path", path)
            if (mNavController!!.currentDestination!!.id == R.id.myPhotoFragment) {
                mNavController!!.navigate(R.id.action_myPhotoFragment_to_myPhotoDetail, bundle)
                logEvent("MyWork3_Back_Tap")

                logEvent()
            }
        }

        override fun loadSuccess() {
            eventParamString("My_Work_Screen_Nativecus_LoadAds", "Ads", "success")
        }

        // Ad loading reports the same event name with the status "loading", "success" or "fail",
        // and also starts ad timing.
        override fun loadAds() {
            eventTimeAds("My_Work", "Ads")
            eventParamString("My_Work_Screen_Nativecus_LoadAds", "Ads", "loading")
        }

        override fun loadFail() {
            eventParamString("My_Work_Screen_Nativecus_LoadAds", "Ads", "fail")
        }

    }
    /**
     * -1 means no item is selected. It is set on tap and reset after a removal.
     */
    private var mSelectPostion = -1

    /**
     * Observes the delete flag with the view's lifecycle owner. On true it removes the last tapped
     * position once, then clears both the index and the flag. For example, tapping item 3 and
     * deleting it on the detail screen leads to remove(3), mSelectPostion = -1 and
     * setDelete(false), so observing again on the next view does not remove another item.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        if (!isSafe()) {
            return
        }
        if (mViewModel != null) {
            mViewModel!!.delete?.observe(viewLifecycleOwner) { aBoolean ->
                Log.d("testRemove", java.lang.String.valueOf(aBoolean))
                if (aBoolean) {
                    if (photoLibraryAdapter != null && mSelectPostion != -1) {
                        photoLibraryAdapter?.remove(mSelectPostion)
                        mSelectPostion = -1
                    }
                    mViewModel?.setDelete(false)
                }
            }
        }
    }

    /**
     * Wires the "edit more" button to the all-images screen and the back button to popping the
     * stack, both guarded by the current destination. The ad slot is filled unless ads are
     * removed, in which case the container is hidden.
     */
    private fun initView(view: View) {


        requireView().findViewById<View>(R.id.button).setOnClickListener { v: View? ->
            logEvent("Mywork_Editmorephoto_clicked")
            if (mNavController!!.currentDestination!!.id == R.id.myPhotoFragment) {
                mNavController!!.navigate(R.id.action_myPhotoFragment_to_allImagesFragment)
            }
        }

        requireView().findViewById<ImageView>(R.id.btnBackMyWork).setOnClickListener { v: View? ->
            logEvent("MyWork3_Back_Tap")

            if (mNavController!!.currentDestination!!.id == R.id.myPhotoFragment) {

                mNavController!!.popBackStack()
            }
        }

        if (!AppConstant.removeAds) {
            showAds();
        } else {
            val layoutAdWork = requireView().findViewById<LinearLayout>(R.id.layout_ad_work)
            layoutAdWork?.visibility = View.GONE
        }

    }

    /**
     * Inflates the small native layout and hands it to AdsController with layout_ad_work as the
     * container. A click sets AppConstant.checkInter, which onResume resets to false. The view
     * lookups in the show and failure callbacks sit in try blocks because requireView throws once
     * the fragment's view is gone.
     */
    private fun showAds() {
        val adView =
            LayoutInflater.from(context).inflate(R.layout.admob_native_small, null)
        AdsController.getInstance().loadAndShow(
            "Mywork",
            false,
            null,
            requireView().findViewById(R.id.layout_ad_work),
            adView, null, null,
            object : AdCallback {
                override fun onAdClick() {
                    super.onAdClick()
                    AppConstant.checkInter = true

                }

                override fun onAdShow(network: String, adtype: String) {
                    logEvent("HomeAdShow")
                    try {
                        val llAds = requireView().findViewById<ConstraintLayout>(R.id.layoutAdsSmall)
                        if (llAds != null) llAds.show(false)
                    } catch (ignored: Exception) {
                    }
                }

                override fun onAdFailToLoad(messageError: String?) {
                    try {
                        val llAds = requireView().findViewById<LinearLayout>(R.id.layout_ad_work)
                        llAds?.show(false)
                    } catch (ignored: Exception) {
                    }
                }

                override fun onAdClose(adType: String) {}
                override fun onAdOff() {}
            })
    }


    /**
     * Same flow as the adapter's onItemClick, except that the path is read from the adapter's data
     * at the position, which throws if that entry is null.
     */
    override fun onSelected(position: Int) {
        mViewModel!!.setPostion(position)
        mSelectPostion = position
        Log.d(TAG, "onItemClick: $position")
        val bundle = Bundle()
        bundle.putString("path", photoLibraryAdapter!!.getData()[position]!!.photoLibrary)
        if (mNavController!!.currentDestination!!.id == R.id.myPhotoFragment) {
            mNavController!!.navigate(R.id.action_myPhotoFragment_to_myPhotoDetail, bundle)
        }
    }

    /**
     * "showOpenApp" makes the ad container invisible. "offOpenApp" makes it visible again 1200 ms
     * later through a Handler, with requireView guarded in case the view no longer exists by then.
     */
    @Subscribe
    fun onMessageEvent(event: String) {
        if (event == "showOpenApp") {
            try {
                requireView().findViewById<LinearLayout>(R.id.layout_ad_work)?.setVisibility(View.INVISIBLE)
            } catch (ignored: Exception) {
            }
        }
        if (event == "offOpenApp") {
            val handler = Handler()
            handler.postDelayed(Runnable {
                try {
                    requireView().findViewById<LinearLayout>(R.id.layout_ad_work)?.setVisibility(View.VISIBLE)
                } catch (ignored: Exception) {
                }
            }, 1200)
        }
    }


    /**
     * The exception EventBus throws when a subscriber is registered twice is swallowed here. That
     * happens on every resume after the first, because unregistering only occurs in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        AppConstant.checkInter = false
        try {
            EventBus.getDefault().register(this)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Pops only while this screen is current, so a stale call cannot pop another destination.
     */
    fun pop() {

        if (mNavController!!.currentDestination!!.id == R.id.myPhotoFragment) {
            mNavController!!.popBackStack()
        }
    }


    companion object {
        private const val TAG = "PickFrameFragment"
    }

    /**
     * Runs the screen and ad timing calls in a fixed order, passing "My_Work" and 20 to eventTime,
     * stopping the "Ads" record, restarting ad timing and then resetting values. It is called on
     * back press and on adapter item taps.
     */
    fun logEvent(){
        eventTime("My_Work",20)
        stopRecord("Ads")
        eventTimeAds("My_Work", "Ads")
        resetValue()
    }
}
