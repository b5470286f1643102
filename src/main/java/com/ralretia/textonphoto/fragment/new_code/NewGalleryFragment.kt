/*
 * Shows the device's photos as a three-column grid with a slide-down album list, and hands the
 * chosen photo to a view model shared across the activity. When the view is created, both lists
 * get empty adapters. Once storage permission is held or granted, albums are loaded on a
 * background thread and sorted by image count, and the largest album fills the grid. Tapping an
 * album swaps the grid's paths. Tapping a photo stores it in ImageViewModel and then either pops
 * back or goes to the editor.
 */
package com.ralretia.textonphoto.fragment.new_code

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.PhotorTool
import com.ralretia.textonphoto.adapter.BackgroundForderAdapter
import com.ralretia.textonphoto.adapter.BackgroundImageAdapter
import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.model.EditBackground
import com.ralretia.textonphoto.pickimage.AlbumImage
import com.ralretia.textonphoto.pickimage.ImageUtils
import com.ralretia.textonphoto.utils.PhotorThread
import com.ralretia.textonphoto.viewmodel.ImageViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import java.util.Collections

/**
 * When mNavController is null, tapping a photo does nothing.
 */
class NewGalleryFragment(private val mNavController: NavController? = null) : BaseFragmentNew() {
   private var mImageViewModel: ImageViewModel? = null
   /**
    * Written by the background load and read afterwards by onCompleted and by album taps. It stays
    * null until a load has run, and getListPath and listForderName dereference it with !!.
    */
   private var mAlbumImages: List<AlbumImage>? = null
   private var mBackgroundImageAdapter: BackgroundImageAdapter? = null
   private var mBackgroundForderAdapter: BackgroundForderAdapter? = null


   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Scoped to the activity rather than the fragment, so other screens of the same activity
      // read the selection made here.
      mImageViewModel = ViewModelProviders.of(requireActivity()).get(ImageViewModel::class.java)
      // Must run before any load is started, because onCompleted dereferences both adapters with
      // !!.
      initRecyclerView()
      // With permission already held, loading starts at once; otherwise the user is asked first,
      // and a denial leaves the grid empty.
      if (PhotorTool.checkHasPermission(lifecycleActivity as Activity?)) {
         dummyFolder
      } else {
         TedPermission.with(requireContext()).setPermissionListener(object : PermissionListener {
            override fun onPermissionGranted() {
               try {
                  // Reading dummyFolder only schedules the load; an exception while scheduling is
                  // printed and the grid stays empty.
                  dummyFolder
               } catch (e: Exception) {
                  e.printStackTrace()
               }
            }


            override fun onPermissionDenied(deniedPermissions: List<String>) {
            }
         }).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
            .setPermissions(
               Manifest.permission.READ_EXTERNAL_STORAGE,
               Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).check()
      }
      // The album panel's GONE state is the toggle: GONE opens it, any other state closes it.
      requireView().findViewById<View>(R.id.btnAlbum).setOnClickListener {
         if (requireView().findViewById<View>(R.id.rlAlbum).visibility == View.GONE) {
            showForder()
         } else {
            hideForder()
         }
      }
      // A tap on the panel area that no child consumes also closes it.
      requireView().findViewById<View>(R.id.rlAlbum).setOnClickListener { hideForder() }
   }

   override fun onResume() {
      super.onResume()
      // Cleared each time this fragment resumes.
      AppConstant.checkInter = false
   }

   private fun initRecyclerView() {
      // Both adapters start without data and are filled later through setListPath and
      // setListForder.
      mBackgroundImageAdapter = BackgroundImageAdapter(null, mImageCallback)
      val linearLayoutManager: RecyclerView.LayoutManager =
         GridLayoutManager(this@NewGalleryFragment.context, 3)
      requireView().findViewById<RecyclerView>(R.id.rcvImageGallery).layoutManager =
         linearLayoutManager
      requireView().findViewById<RecyclerView>(R.id.rcvImageGallery).adapter =
         mBackgroundImageAdapter
      mBackgroundForderAdapter =
         BackgroundForderAdapter(this@NewGalleryFragment.context, null, mForderCallback)
      val linearLayoutManager2: RecyclerView.LayoutManager =
         LinearLayoutManager(this@NewGalleryFragment.context)
      requireView().findViewById<RecyclerView>(R.id.rcvAlbumGallery).layoutManager =
         linearLayoutManager2
      requireView().findViewById<RecyclerView>(R.id.rcvAlbumGallery).adapter =
         mBackgroundForderAdapter
   }

   /**
    * A Unit property whose getter does the work, so every read of dummyFolder starts another
    * background load.
    */
   private val dummyFolder: Unit
      get() {
         PhotorThread.getInstance().runBackground(object : PhotorThread.IBackground {
            override fun doingBackground() {
               // With no context, mAlbumImages keeps whatever value it held before.
               if (this@NewGalleryFragment.context != null) {
                  mAlbumImages = ImageUtils.getAllImage(this@NewGalleryFragment.context)
               }
               // For example, albums of 4, 12 and 7 images become 12, 7, 4.
               if (mAlbumImages != null) {
                  // Albums with the most images come first
                  Collections.sort(
                     mAlbumImages
                  ) { a, b -> b.localImages.size.compareTo(a.localImages.size) }
               }
            }

            override fun onCompleted() {
               // Runs only when at least one album was found and the fragment still has its view.
               // Album 0 is the one with the most images because of the sort above.
               if (mAlbumImages != null && mAlbumImages!!.size > 0 && !isDetached && !isRemoving && view != null) {
                  // The safe call tolerates a layout without tvNamAlbum.
                  requireView().findViewById<TextView>(R.id.tvNamAlbum)?.text =
                     mAlbumImages!![0].name
                  mBackgroundImageAdapter!!.setListPath(getListPath(0))
                  // Names are listed in the same sorted order as mAlbumImages, so a position
                  // tapped in the album list indexes the right album in getListPath.
                  mBackgroundForderAdapter!!.setListForder(listForderName)
               }
            }

            override fun onCancel() {}
         })
      }

   /**
    * Builds the URI strings of one album's images. An index below 0 or at or beyond the album
    * count yields an empty list instead of throwing.
    */
   private fun getListPath(postion: Int): ArrayList<String> {
      val result = ArrayList<String>()
      if (postion < mAlbumImages!!.size && postion >= 0) {
         for (i in mAlbumImages!![postion].localImages) {
            result.add(i.uri.toString())
         }
      }
      return result
   }

   /**
    * Rebuilt on every read from the current mAlbumImages.
    */
   private val listForderName: ArrayList<String>
      get() {
         val result = ArrayList<String>()
         for (folder in mAlbumImages!!) {
            result.add(folder.name)
         }
         return result
      }

   private val mImageCallback: BackgroundImageAdapter.Callback = object : BackgroundImageAdapter.Callback {
      // Acts only while the current destination is allImagesFragment, so a tap that arrives after
      // navigation has left that screen is ignored.
      override fun onClickItem(postion: Int, path: String?) {
         mNavController?.let { navController ->
            navController.currentDestination?.let {
               if (it.id != R.id.allImagesFragment) {
                  return
               }
               mImageViewModel?.setImageUpdate(java.lang.Boolean.TRUE)
               mImageViewModel!!.setLinkImage(EditBackground(path))
               // A true imageChanger returns to the previous screen, while false or null opens the
               // editor.
               if (mImageViewModel?.imageChanger?.value != null
                  && mImageViewModel?.imageChanger?.value!!
               ) {
                  navController.popBackStack()
              } else {
                  navController.navigate(R.id.action_allImagesFragment_to_editFrag)
               }
            }
         }
      }
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      return inflater.inflate(R.layout.fragment_gallery_new, container, false)
   }

   private fun showForder() {
      val animation =
         AnimationUtils.loadAnimation(this@NewGalleryFragment.context, R.anim.slide_in_from_top)
      requireView().findViewById<View>(R.id.rlAlbum).visibility = View.VISIBLE
      // The panel is shown first so the list's slide-in plays inside a visible container.
      requireView().findViewById<RecyclerView>(R.id.rcvAlbumGallery).animation = animation
   }

   private fun hideForder() {
      if (requireView().findViewById<View>(R.id.rlAlbum).visibility == View.VISIBLE) {
         // Album taps are ignored while the list slides out; the callback comes back in the
         // animation's end listener.
         mBackgroundForderAdapter!!.setCallback(null)
         val animation =
            AnimationUtils.loadAnimation(this@NewGalleryFragment.context, R.anim.slide_out_to_top)
         val animationInvisible =
            AnimationUtils.loadAnimation(this@NewGalleryFragment.context, R.anim.duration_invisible)
         animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
               mBackgroundForderAdapter!!.setCallback(mForderCallback)
            }

            override fun onAnimationRepeat(animation: Animation) {}
         })
         // Both animations are attached before rlAlbum is set to GONE, and the panel ends GONE
         // whatever state it started in.
         requireView().findViewById<View>(R.id.rlAlbum).visibility = View.VISIBLE
         requireView().findViewById<RecyclerView>(R.id.rcvAlbumGallery).animation = animation
         requireView().findViewById<View>(R.id.rlAlbum).animation = animationInvisible
         requireView().findViewById<View>(R.id.rlAlbum).visibility = View.GONE
      }
   }

   /**
    * The position indexes mAlbumImages in its sorted order, which matches the order of the names
    * given to the album adapter.
    */
   private val mForderCallback: BackgroundForderAdapter.Callback = object : BackgroundForderAdapter.Callback {
      override fun onClickItem(postion: Int, name: String?) {
         hideForder()
         requireView().findViewById<TextView>(R.id.tvNamAlbum)?.text = name
         mBackgroundImageAdapter!!.setListPath(getListPath(postion))
      }
   }
}
