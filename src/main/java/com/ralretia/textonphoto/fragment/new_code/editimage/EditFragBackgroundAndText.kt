/*
 * Extension functions on EditFrag that set the editing background and then place the first text
 * sticker. The background is either a generated vertical gradient or an image loaded with Glide.
 * Both paths put the same bitmap into the crop view and the add-text backdrop, set newHeight to
 * heightMaxEditLayout and mark isLoadImageSuccess. They then wait for the next layout pass of
 * viewImage before calling resizeImageBitmap, and call addFirstText. The remaining functions open
 * the text-editing panel and apply a built-in or downloaded font to mCurrencyTextSticker,
 * recording the choice in its textStyle so that only one font list shows a selection.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import com.test.dialognew.show
import com.theartofdev.edmodo.cropper.CropImageView
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.PhotorTool
import com.ralretia.textonphoto.model.EditBackground
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.utils.AppConst
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.utils.slideShowToFade
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

/**
 * Builds the gradient at the fragment's width and shows it in both image views, then follows the
 * same layout-then-resize and first-text sequence as an image background.
 */
fun EditFrag.setBackgroundColor(editBackground: EditBackground) {
    bitmap = createDynamicGradient(editBackground.clorStart, editBackground.colorEnd)
    this.requireView().findViewById<CropImageView?>(R.id.cropImageView)?.setImageBitmap(bitmap)
    this.requireView().findViewById<ImageView?>(R.id.bgAddText)?.setImageBitmap(bitmap)
    newHeight = heightMaxEditLayout
    isLoadImageSuccess = true
    // The listener removes itself on its first callback, so resizeImageBitmap runs once, after
    // viewImage has been measured with the new bitmap, rather than on every later layout pass.
    this.requireView().findViewById<ConstraintLayout>(R.id.viewImage)
        ?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                requireView().findViewById<ConstraintLayout?>(R.id.viewImage)
                    ?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                resizeImageBitmap()
            }
        })

    Log.e("addFirstText", "setBackgroundColor: ")
    addFirstText()
}

/**
 * Waits 500 ms and, if the fragment still has a context, adds the quote text when contentQuote is
 * set. Otherwise it adds the default start text, but only when no sticker exists yet, so a
 * repeated call does not add a duplicate. A second wait of 1000 ms then decides whether to show
 * the add-text tutorial.
 */
fun EditFrag.addFirstText() {
    val TAG = "TAG"

    Log.e(TAG, "addFirstText: vào đây ${lifecycle.currentState}")
    Log.e(TAG, "addFirstText: vào đây ${contentQuote?.content}")
    Log.e(TAG, "addFirstText: vào đây ${mCurrencyTextSticker}")

    Handler().postDelayed({
        if (context!=null){
            if (contentQuote != null) {
                clickAddText(contentQuote!!.content)
            } else {
                Log.e(TAG, "addFirstText: ")
                if (mCurrencyTextSticker == null) {
                    Log.e(TAG, "addFirstText: " + getString(R.string.text_start_text))
                    clickAddText(getString(R.string.text_start_text))
                    // When AppConstant.fromWhatNew is set, the font menu is opened right after the
                    // sticker is added.
                    if (AppConstant.fromWhatNew) {
                        menuType = MenuType.TEXT_FONT
                        onClickMenuText()
                    }
                }
            }
            Handler().postDelayed({
                if (this.isSafe) {
                    // The Hawk flag defaults to true, so the tutorial shows until that key is
                    // stored as false, and only while menuType is still EDIT_MAIN when the delay
                    // ends.
                    val tuto = Hawk.get(AppConst.KEY_TUTO_ADD_TEXT, true)
                    if (tuto && menuType == MenuType.EDIT_MAIN) {
                        showTutoAddText()
                    }
                }

            }, 1000)
        }

    }, 500)

}

/**
 * Top-level property, so its value is shared by every EditFrag instance for the life of the
 * process.
 */
var isShowTutoScaleButton: Boolean = false

/**
 * The local width of 200 shadows the fragment's width, which is written as this.width. The bitmap
 * is this.width wide and this.width + 200 tall, and the gradient runs from y 0 to y 400 with
 * CLAMP, so every row below 400 is solid color2. For example, a width of 1080 gives a 1080x1280
 * ARGB_8888 bitmap of about 5.5 MB, with the blend in the top 400 rows. createBitmap throws if
 * this.width is not positive.
 */
fun EditFrag.createDynamicGradient(color1: Int, color2: Int): Bitmap {
    val height = 400F
    val width = 200
    val gradient = LinearGradient(
        0f, 0f, 0f, height, color1, color2, Shader.TileMode.CLAMP
    )

    val paint = Paint()
    paint.isDither = true
    paint.shader = gradient

    val bitmap = Bitmap.createBitmap(this.width, this.width + width, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawRect(RectF(0F, 0F, this.width.toFloat(), width.toFloat() + this.width), paint)
    return bitmap
}

/**
 * Loads editBackground.link as a bitmap, asking Glide for a decode sized to width by width at
 * immediate priority. The result goes to a CustomTarget rather than straight into a view, so both
 * image views get the same bitmap.
 */
fun EditFrag.setBackgroundImage(editBackground: EditBackground) {
    Glide.with(requireContext())
        .asBitmap()
        .load(editBackground.link)
        .priority(Priority.IMMEDIATE)
        .apply(RequestOptions().override(width, width))
        .addListener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                // The toast shows only while the fragment is added, visible and resumed and no
                // network connection is detected. Returning false leaves Glide's normal failure
                // handling in place.
                if (isAdded && isVisible && isResumed && !PhotorTool.haveNetworkConnection(context)) {
                    Toast.makeText(
                        context,
                        "Please enable Internet connection to be able to load images",
                        Toast.LENGTH_LONG
                    ).show()
                }
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (isAdded && isVisible && isResumed && !PhotorTool.haveNetworkConnection(context)) {
                    Toast.makeText(
                        context,
                        "Please enable Internet connection to be able to load images",
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Returning false lets Glide deliver the resource to the target below.
                return false
            }

        })
        .into(object : CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The flag is set before the isSafe check, so it becomes true even when the
                // fragment's view is gone and nothing is shown.
                isLoadImageSuccess = true
                Log.e("addFirstText", "onResourceReady: ${this@setBackgroundImage.isSafe}")
                try {
                    // requireView throws once the view is destroyed, so every view access and the
                    // first-text step sit behind isSafe. Any other exception in this block is
                    // caught and dropped.
                    if (this@setBackgroundImage.isSafe) {
                        bitmap = resource
                        this@setBackgroundImage.requireView()
                            .findViewById<CropImageView?>(R.id.cropImageView)?.setImageBitmap(
                                resource
                            )
                        this@setBackgroundImage.requireView()
                            .findViewById<ImageView?>(R.id.bgAddText)?.setImageBitmap(resource)

                        newHeight = heightMaxEditLayout
                        this@setBackgroundImage.requireView()
                            .findViewById<ConstraintLayout>(R.id.viewImage)
                            ?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                                ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    this@setBackgroundImage.requireView()
                                        .findViewById<ConstraintLayout?>(R.id.viewImage)
                                        ?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                    resizeImageBitmap()
                                }
                            })

                        // Runs only after the bitmap has been applied, so the first sticker is
                        // placed over the loaded background.
                        addFirstText()
                    }
                } catch (e: Exception) {
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

}
/**
 * Top-level flag written by both background paths. Like isShowTutoScaleButton, it is shared by
 * every EditFrag instance.
 */
var isLoadImageSuccess = false

/**
 * Does nothing once the fragment has no context. An empty contentText, the default, keeps whatever
 * is already in edtAddText.
 */
fun EditFrag.showAddText(contentText: String = "") {

    if (context!=null){
        logEvent("Writetext2_Show")
        logScreen("ritetext2_View")
        this.requireView().findViewById<ConstraintLayout?>(R.id.clAddText)?.let {
            it.show(true)
        }
        // The cursor is moved to the end of the current text before any contentText replaces it.
        this.requireView().findViewById<EditText?>(R.id.edtAddText)
            ?.setSelection(this.requireView().findViewById<EditText>(R.id.edtAddText).length())
        showMenuText()
        this.requireView().findViewById<EditText?>(R.id.edtAddText)?.isCursorVisible = true
        this.requireView().findViewById<EditText?>(R.id.edtAddText)?.requestFocus()

        if (contentText.isNotEmpty()) {
            this.requireView().findViewById<EditText?>(R.id.edtAddText)
                ?.setText(contentText)
        }

        // Asks for the soft keyboard with SHOW_IMPLICIT, after edtAddText has requested focus.
        val imm = this.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(
            this.requireView().findViewById<EditText?>(R.id.edtAddText),
            InputMethodManager.SHOW_IMPLICIT
        )
    }

}

/**
 * Switches the menu header to the edit-text title, shows layoutEditText and animates
 * rcvMenuEditText in over durationAnimation.
 */
fun EditFrag.showMenuText() {
    this@showMenuText.requireView().findViewById<TextView?>(R.id.tvTitleMenuEdit)?.setTextColor(
        Color.parseColor("#404040")
    )
    this@showMenuText.requireView().findViewById<TextView?>(R.id.tvTitleMenuEdit)
        ?.text = getString(R.string.edit_text)
    this@showMenuText.requireView().findViewById<RelativeLayout?>(R.id.layoutEditText)?.let {
        it.show(true)
    }
    this@showMenuText.requireView().findViewById<TextView?>(R.id.tvTitleMenuEdit)
        ?.text = getString(R.string.edit_text)
    this@showMenuText.requireView().findViewById<RecyclerView?>(R.id.rcvMenuEditText)
        ?.let { it.slideShowToFade(durationAnimation) }
    Log.d("dsk5", "showMenuText: $menuType")


}

/**
 * Clears the selection in the more-font list first, so at most one of the two lists shows a
 * selected item.
 */
fun EditFrag.onClickDefaultFont(position: Int) {

    moreFontAdapter.selectItem = -1
    moreFontAdapter.notifyDataSetChanged()

    try {
        val fontObj = listDefaultFont[position]
        // Built-in fonts (id -1) ship as assets, downloaded ones live in internal storage
        val font = if (fontObj.id == -1) {
            Typeface.createFromAsset(requireContext().assets, fontObj.icon)
        } else {
            Typeface.createFromFile(
                AppUtil.getInternalPackage(context!!)
                    .toString() + "/" + AppUtil.getPathFont(fontObj.icon)
            )
        }
        mCurrencyTextSticker?.setTypeFace(font)

        // The chosen list position is stored, and the more-font position and id are reset to -1,
        // so textStyle refers only to the default list.
        mCurrencyTextSticker?.textStyle?.textFontDefaultPostion = position

        mCurrencyTextSticker?.textStyle?.textFontMorePostion = -1
        mCurrencyTextSticker?.textStyle?.textFontMoreId = -1
    } catch (e: Exception) {
        // A bad position or an unreadable font file ends here. The sticker keeps its old typeface,
        // but the other list's selection has already been cleared.
        context?.let { Toast.makeText(it, "Unable to load this font", Toast.LENGTH_SHORT).show() }
    }

}

/**
 * Mirror of onClickDefaultFont for downloaded fonts, which are always read from internal storage.
 * It clears the default list's selection first.
 */
fun EditFrag.onClickMoreFont(position: Int) {

    defaultFontAdapter.selectItem = -1
    defaultFontAdapter.notifyDataSetChanged()
    try {
        val font = Typeface.createFromFile(
            AppUtil.getInternalPackage(requireContext())
                .toString() + "/" + AppUtil.getPathFont(listMoreFont[position].icon)
        )
        mCurrencyTextSticker?.setTypeFace(font)


        // Stores both the list position and the font id, and resets the default position to -1.
        mCurrencyTextSticker?.textStyle?.textFontDefaultPostion = -1
        mCurrencyTextSticker?.textStyle?.textFontMorePostion = position
        mCurrencyTextSticker?.textStyle?.textFontMoreId = listMoreFont[position].id
    } catch (e: Exception) {
        context?.let { Toast.makeText(it, "Unable to load this font", Toast.LENGTH_SHORT).show() }
    }
}
