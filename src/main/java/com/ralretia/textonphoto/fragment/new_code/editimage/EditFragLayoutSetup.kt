/*
 * Extension functions on EditFrag that build the text-editing menu, size a collapsing edit area
 * from the screen height, keep the crop view and drawing canvas fitted to that area, and observe
 * view-model data for the quote and the background. initSizeEditLayout computes the max and min
 * heights, applies them through setDefaultSize, locks the app bar with disableAppBar, then
 * registers an offset listener. That listener shrinks viewImage and calls updateSizeViewImage as
 * the bar collapses. updateSizeViewImage shares the fields newHeight, oldWidth, oldHeight and
 * bitmap; oldWidth and oldHeight at -1 mark the first run, which fixes the canvas size that later
 * scales are measured against. The observers are bound to viewLifecycleOwner, so they must be set
 * up after the view exists.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.theartofdev.edmodo.cropper.CropImageView
import com.ralretia.textonphoto.drawview.CanvasLayout
import com.ralretia.textonphoto.model.EditBackground
import com.ralretia.textonphoto.model.new_model.ContentQuote
import com.ralretia.textonphoto.model.new_model.MenuObj
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.utils.ScreenUtil
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlin.math.roundToInt

fun EditFrag.addMenuEditText() {
  // Clearing first keeps repeated calls from duplicating entries; the eight adds below set the
  // menu order.
  listMenuEditText.clear()
  listMenuEditText.add(
    MenuObj(
      MenuType.TEXT_NEW, getString(R.string.new_), R.drawable.ic_edit_text_add
    )
  )
  listMenuEditText.add(
    MenuObj(
      MenuType.TEXT_FONT, getString(R.string.font), R.drawable.ic_edit_font
    )
  )
  listMenuEditText.add(
    MenuObj(
      MenuType.TEXT_COLOR, getString(R.string.color_), R.drawable.ic_edit_color
    )
  )
  listMenuEditText.add(
    MenuObj(
      MenuType.TEXT_STYLE, getString(R.string.style_), R.drawable.ic_edit_style
    )
  )
  listMenuEditText.add(
    MenuObj(
      MenuType.TEXT_BORDER, getString(R.string.border), R.drawable.ic_edit_border
    )
  )

  listMenuEditText.add(
    MenuObj(
      MenuType.TEXT_SHADOW, getString(R.string.shadow), R.drawable.ic_edit_shadow
    )
  )
  listMenuEditText.add(
    MenuObj(
      MenuType.TEXT_STROKE, getString(R.string.stroke), R.drawable.ic_edit_stroke
    )
  )
  listMenuEditText.add(
    MenuObj(
      MenuType.TEXT_ALIGNMENT,
      getString(R.string.alignment),
      R.drawable.ic_allignment
    )
  )

}

fun EditFrag.initSizeEditLayout() {
  width = ScreenUtil.getWidthScreen(requireContext())
  height = ScreenUtil.getHeightScreen(requireContext())
  // Below the physical-height threshold the max is 55% of screen height, otherwise 60%; the min is
  // 50% either way. For a 2000 px screen that gives max 1100 or 1200 and min 1000.
  if (ScreenUtil.getHeightPhysical(requireContext()) < 5.36) {
    heightMaxEditLayout = (ScreenUtil.getHeightScreen(requireContext()) * 0.55).roundToInt()
    heightMinEditLayout = (ScreenUtil.getHeightScreen(requireContext()) * 0.5).roundToInt()
  } else {
    heightMaxEditLayout = (ScreenUtil.getHeightScreen(requireContext()) * 0.6).roundToInt()
    heightMinEditLayout = (ScreenUtil.getHeightScreen(requireContext()) * 0.5).roundToInt()
  }
  // The range the image area shrinks by as the app bar collapses, e.g. 1200 - 1000 = 200.
  marginVertical = heightMaxEditLayout - heightMinEditLayout
  setDefaultSize()
  disableAppBar()
  requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit).descendantFocusability =
    ViewGroup.FOCUS_BEFORE_DESCENDANTS
  // Captured by the listener so it persists between callbacks; layout is only redone when the
  // integer part of the margin changes.
  var oldMargin = 0f
  requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
    .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
      override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed), so percentage
        // runs 0..100. With a scroll range of 200, offset -50 gives 25%, margin 50 when
        // marginVertical is 200, and a height of 1150.
        val percentage =
          (-verticalOffset).toFloat() / appBarLayout.totalScrollRange * 100
        val margin = percentage * marginVertical / 100
        var heightImage = heightMaxEditLayout - margin
        newHeight = heightImage.toInt()
        if (oldMargin.toInt() != margin.toInt()) {
          oldMargin = margin
          setLayoutParam(requireView().findViewById<ConstraintLayout>(R.id.viewImage),
            heightParam = newHeight)
          newHeight
          updateSizeViewImage()

        }
      }
    })

}

/**
 * The toolbar gets the min height while the collapsing toolbar and the image area get the max, so
 * the image area starts at full size.
 */
fun EditFrag.setDefaultSize() {
  setLayoutParam(
    requireView().findViewById<Toolbar>(R.id.toolbar), heightParam = heightMinEditLayout
  )
  setLayoutParam(
    requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar),
    heightParam = heightMaxEditLayout
  )
  setLayoutParam(
    requireView().findViewById<ConstraintLayout>(R.id.viewImage),
    heightParam = heightMaxEditLayout
  )

}

/**
 * Does nothing while bitmap is null; the layout and scale chosen depend on whether the bitmap is
 * narrower or wider than viewImage.
 */
fun EditFrag.updateSizeViewImage() {
  bitmap?.let {
    var widthImageView = 1f
    var heightImageView = 1f
    var ratioImageView = 1f
    requireView().findViewById<ConstraintLayout>(R.id.viewImage)?.apply {
      // Container aspect ratio, e.g. 1080 / 1200 = 0.9.
      ratioImageView = width.toFloat() / height
      widthImageView = width.toFloat()
      heightImageView = width.toFloat()
      Log.e("TAG", "updateSizeViewImage:" + width.toFloat())
      Log.e("TAG", "updateSizeViewImage:" + height.toFloat())
    }

    val ratioBitmap = it.width.toFloat() / it.height
    var heightImage = 1
    var widthImage = 1
    requireView().findViewById<CropImageView>(R.id.cropImageView)?.apply {
      // A 1000x2000 bitmap (ratio 0.5) against a 0.9 container takes this branch; with newHeight
      // 1150 the crop view becomes 575x1150.
      if (ratioBitmap < ratioImageView) {
        // Bitmap is narrower than the container: fit to height
        widthImage = (newHeight * (it.width.toFloat() / it.height)).toInt()
        heightImage = newHeight

        setLayoutParam(this, widthImage, heightImage)
        // On the first run the fitted size is recorded and the canvas is given that size, so
        // scaleW is 1. Later runs leave the canvas size alone and scale it by newHeight /
        // oldHeight; e.g. 1100 / 1150 ≈ 0.957, so its contents keep their coordinates but shrink
        // visually.
        if (oldWidth == -1f && oldHeight == -1f) {
          oldWidth = widthImage.toFloat()
          oldHeight = heightImage.toFloat()
          setLayoutParam(
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit),
            widthImage,
            newHeight
          )

          Log.e("TAGG", "V width: " + this.layoutParams.width.toFloat())
          Log.e("TAGG", "V height: " + this.layoutParams.height.toFloat())
          val scaleW = newHeight / oldHeight
          requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.apply {
            scaleX = scaleW
          }
          requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.apply {
            scaleY = scaleW
          }
        } else {
          try {
            val scaleW = newHeight / oldHeight

            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.apply {
              scaleX = scaleW
            }
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.apply {
              scaleY = scaleW
            }
          } catch (e: Exception) {
          }
        }


      } else {
        // Bitmap is wider than the container: fit to width
        heightImage = (widthImageView * (it.height.toFloat() / it.width)).toInt()
        widthImage = widthImageView.toInt()

        // Here the width is pinned to the container: a 2000x1000 bitmap in a 1080-wide container
        // gives 1080x540, whatever newHeight is.
        setLayoutParam(this, widthImage, heightImage)
        if (oldWidth == -1f && oldHeight == -1f) {
          oldWidth = widthImage.toFloat()
          oldHeight = heightImage.toFloat()
          setLayoutParam(
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit),
            widthImage,
            heightImage
          )
          // heightImageView holds the container width, so this is the unrounded fitted height over
          // oldHeight: about 1 unless the container width changes.
          val scaleW = heightImageView * (it.height.toFloat() / it.width) / oldHeight
          requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.apply {
            scaleX = scaleW
          }
          requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.apply {
            scaleY = scaleW
          }
          Log.e("TAGG", "H width: " + heightImage)
          Log.e("TAGG", "H height: " + widthImage)
        } else {
          try {
            val scaleW = heightImageView * (it.height.toFloat() / it.width) / oldHeight
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.apply {
              scaleX = scaleW
            }
            requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)?.apply {
              scaleY = scaleW
            }
          } catch (e: Exception) {

          }
        }


      }
    }
  }
}

/**
 * Replaces the app bar's behavior with one whose drag callback always refuses, so touches on the
 * bar itself cannot collapse it. The cast assumes the bar sits in a CoordinatorLayout and throws
 * if it does not.
 */
fun EditFrag.disableAppBar() {
  if (requireView().findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams != null) {
    val layoutParams = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
      .layoutParams as CoordinatorLayout.LayoutParams
    val behavior = AppBarLayout.Behavior()
    // Prevent the app bar from being dragged by touch
    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
      override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return false
      }
    })
    layoutParams.behavior = behavior
  }
}

fun EditFrag.initQuote() {
  // Keeps the latest quote in contentQuote, which may be null; updates stop when the fragment's
  // view is destroyed.
  imageViewModel.contentQuote.observe(viewLifecycleOwner, object : Observer<ContentQuote> {
    override fun onChanged(quote: ContentQuote?) {
      Log.e("contentQuote", "initQuote: $quote")
      contentQuote = quote
    }
  })
}

fun EditFrag.initBackground() {
  Log.e("addFirstText", "initBackground" )
  // Null backgrounds are ignored. IMAGE backgrounds go to setBackgroundImage, and any exception
  // from it is caught and reported with a toast. Every other type goes to setBackgroundColor.
  imageViewModel.linkImage.observe(viewLifecycleOwner, object : Observer<EditBackground> {
    override fun onChanged(editBackground: EditBackground?) {
      editBackground?.let {
      Log.i("dfsfsdfdsfsdfsdsd","cccc" + editBackground.type)
        if (editBackground.type == EditBackground.IMAGE) {
          Log.i("dfsfsdfdsfsdfsdsd","qqqq111q" + editBackground)
          try {
            setBackgroundImage(editBackground)
          } catch (  e : Exception) {
            Toast.makeText(context, "Image is too large to use, please choose another picture",
              Toast.LENGTH_LONG).show()
            e.printStackTrace()
          }
        } else {
          Log.i("dfsfsdfdsfsdfsdsd","qqqqq" + editBackground)
          setBackgroundColor(editBackground)

        }
      }
    }
  })
}
