/*
 * Extension functions on EditFrag that drive the font and color pickers and load image stickers
 * for the edit screen. Font lists are kept in the fragment's listDefaultFont and listMoreFont,
 * filled by LiveData observers on fontViewModel, and the highlighted font is reconciled with the
 * current text sticker's stored style. Both color grids share the rcvChooseColor view and the
 * chooseColorTypoAdapter field, so whichever init runs last owns the click handling.
 * checkColorTypo asks the user to keep or revert a color change before running the caller's
 * continuation.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.test.dialognew.show
import com.ralretia.textonphoto.adapter.new_code.ChooseColorAdapter
import com.ralretia.textonphoto.utils.AppConst
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.utils.DialogUtil
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import com.ralretia.textonphoto.drawview.ImageStickerLayout
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Built-in fonts are added at once so the adapter has content before the fetch returns. Each
 * non-empty emission rebuilds the list as built-ins followed by fetched fonts. A null or empty
 * emission keeps the current list but still notifies the adapter. getDefaultFont is called after
 * observe so the result reaches this observer.
 */
fun EditFrag.initDefaultFont() {
    listDefaultFont.clear()
    listDefaultFont.addAll(defaultFontManage.listDefault)
    fontViewModel.listDefalutFont.observe(viewLifecycleOwner) {
        Log.e("TAG", "initDefaultFont: $it")
        if (!it.isNullOrEmpty()) {
            listDefaultFont.clear()
            listDefaultFont.addAll(defaultFontManage.listDefault)
            listDefaultFont.addAll(it)
        }
        defaultFontAdapter.notifyDataSetChanged()
    }
    fontViewModel.getDefaultFont()
}
/**
 * Each emission replaces listMoreFont. When it is non-empty the add button is hidden. When it is
 * empty the button is shown only if the more-font list is visible. The selection is reconciled by
 * checkMoreFontUse before the adapter is notified.
 */
fun EditFrag.initMoreFont() {
    fontViewModel.listFontUse.observe(viewLifecycleOwner) {
        Log.e("TAGG", "initMoreFont: $it")
        listMoreFont.clear()
        if (!it.isNullOrEmpty()) {
            listMoreFont.addAll(it)
            requireView().findViewById<RelativeLayout>(R.id.btnAddMoreFont)?.show(false)
        } else {
            // The !! throws if rcvMoreFont is not in the inflated layout.
            if (requireView().findViewById<RecyclerView>(R.id.rcvMoreFont)!!.visibility == View.VISIBLE) {
                requireView().findViewById<RelativeLayout>(R.id.btnAddMoreFont)?.show(true)
            }
        }
        checkMoreFontUse()
        moreFontAdapter.notifyDataSetChanged()

    }
}
fun EditFrag.initRvColor(){
    // Colors are laid out eight per row, vertically scrolling.
    requireView().findViewById<RecyclerView>(R.id.rcvChooseColor)?.layoutManager = GridLayoutManager(context, 8 , RecyclerView.VERTICAL, false )
    chooseColorTypoAdapter = ChooseColorAdapter(AppConst.listAllColor, object : ChooseColorAdapter.clickItem {
        override fun onClick(posiiton: Int) {
            // The position is stored on the sticker's style even for 0, so checkColorTypo can
            // compare it later. A null typoStyle makes the !! throw.
            postionColorTypo = posiiton
            if (mCurrencyImageSticker != null) {
                mCurrencyImageSticker!!.typoStyle!!.colorPositon = posiiton
            }
            // Position 0 means no tint: the filter is cleared instead of parsing listAllColor[0].
            // For example, tapping 3 parses listAllColor[3] as a color string and resets opacity
            // to 1.
            if (posiiton > 0) {
                mCurrencyImageSticker?.setColor(Color.parseColor(AppConst.listAllColor.get(posiiton)))
                mCurrencyImageSticker?.adjustOpacity(1f)
            } else {
                mCurrencyImageSticker?.clearFilter()
            }
        }
    })
    // Restores the highlighted color and the opacity seek bar from the sticker's saved style;
    // alpha is truncated to an Int for the progress.
    if (mCurrencyImageSticker != null) {
        chooseColorTypoAdapter!!.positionSelected = mCurrencyImageSticker!!.typoStyle!!.colorPositon
        requireView().findViewById<SeekBar>(R.id.sbColorOpacity)?.progress = mCurrencyImageSticker!!.typoStyle!!.alpha.toInt()
    }
    requireView().findViewById<RecyclerView>(R.id.rcvChooseColor)?.adapter = chooseColorTypoAdapter
}
/**
 * Reuses the same grid and adapter field as initRvColor, replacing its click handling. Position 0
 * resets the text border to its default color instead of parsing a list entry.
 */
fun EditFrag.initRvColorTextBoder(){
    requireView().findViewById<RecyclerView>(R.id.rcvChooseColor)?.layoutManager = GridLayoutManager(context, 8 , RecyclerView.VERTICAL, false )
    chooseColorTypoAdapter =
        ChooseColorAdapter(AppConst.listAllColor, object : ChooseColorAdapter.clickItem {
            override fun onClick(posiiton: Int) {
                positonColorTextBorder = posiiton
                if (posiiton > 0) {
                    mCurrencyTextSticker?.setColorBorder(Color.parseColor(AppConst.listAllColor.get(posiiton)),true)
                } else {
                    mCurrencyTextSticker?.defaultTextBoderColder()
                }
            }

        })

    requireView().findViewById<RecyclerView>(R.id.rcvChooseColor)?.adapter = chooseColorTypoAdapter
}
/**
 * Copies the stored default and extra font positions into both adapters; nothing happens without a
 * current text sticker and style.
 */
fun EditFrag.checkFontUse() {
    mCurrencyTextSticker?.let {
        it.textStyle?.let { textStyle ->
            defaultFontAdapter.selectItem = textStyle.textFontDefaultPostion
            moreFontAdapter.selectItem = textStyle.textFontMorePostion
            defaultFontAdapter.notifyDataSetChanged()
            moreFontAdapter.notifyDataSetChanged()

        }
    }
}
/**
 * The extra font is looked up by id, not by its stored position, so it is still found after the
 * list changes. For example, id 42 at index 2 selects row 2. If it is not found, the style is
 * reset to default font 0. Styles with id -1 are skipped.
 */
fun EditFrag.checkMoreFontUse() {
    if (mCurrencyTextSticker != null) {
        mCurrencyTextSticker?.let {
            it.textStyle?.let { textStyle ->
                if (textStyle.textFontMoreId != -1) {
                    var postion : Int = -1
                    if (listMoreFont.isNotEmpty()) {
                        for (i in 0 until listMoreFont.size) {
                            val fontObj = listMoreFont[i]
                            if (fontObj.id == textStyle.textFontMoreId) {
                                postion = i
                                break
                            }
                        }
                    }
                    if (postion != -1) {
                        moreFontAdapter.selectItem = postion
                    } else {
                        // The selected extra font is no longer in use: fall back to the first default font
                        textStyle.textFontMoreId = -1
                        textStyle.textFontMorePostion = -1
                        defaultFontAdapter.selectItem = 0
                        moreFontAdapter.selectItem = -1
                        onClickDefaultFont(0)
                    }
                    moreFontAdapter.notifyDataSetChanged()
                    defaultFontAdapter.notifyDataSetChanged()
                }

            }
        }
    }
}
fun EditFrag.downloadFont(position: Int, path: String) {
    val url = "https://" + listDefaultFont[position].icon

    PRDownloader.download(
        url,
        AppUtil.getInternalPackage(requireContext()),
        path
    )
        .build()
        .setOnStartOrResumeListener {

        }
        .setOnPauseListener {

        }
        .setOnCancelListener {

        }
        .setOnProgressListener {
        }
        .start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                // Only the tapped row is refreshed once the file is on disk.
                defaultFontAdapter.notifyItemChanged(position)
            }

            override fun onError(error: com.downloader.Error) {
                Log.e("TAG", "downloadFont onError: $error")
                // The toast is shown only while the fragment still has a context.
                context?.let { Toast.makeText(it, "Font download failed", Toast.LENGTH_SHORT).show() }
            }
        })
}
/**
 * The thumbnail request loads the same url, so onResourceReady can fire twice, each time replacing
 * the current sticker's bitmap. Nothing happens without a current image sticker.
 */
fun EditFrag.addImageSticker2(url: String) {
    val builder: RequestBuilder<Bitmap> = Glide.with(requireContext()).asBitmap().load(url)
    Glide.with(requireContext()).asBitmap().load(url).thumbnail(builder)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                mCurrencyImageSticker?.let {
                    it.setBitmap(resource)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                Log.e("TAG", "onLoadCleared: ", )
            }
        })
}
fun EditFrag.addImageSticker(url: String) {
    // A fresh flag (starting true) and reference are created per call, so each load tracks its own
    // first-bitmap state.
    val ab = AtomicBoolean(true)
    val currentJob = AtomicReference<ImageStickerLayout>()
    val builder: RequestBuilder<Bitmap> = Glide.with(requireContext()).asBitmap().load(url)
    // The target adds the first bitmap as a new sticker with its listener; a later one (the full
    // image after the thumbnail) replaces that sticker's bitmap.
    Glide.with(requireContext()).asBitmap().load(url).thumbnail(builder)
        .into(StickerImageTarget(this, ab, currentJob))
}
/**
 * Without a current sticker or typo style, confirmDone is never invoked.
 */
fun EditFrag.checkColorTypo(confirmDone: () -> Unit) {
    mCurrencyImageSticker?.typoStyle?.let { typoStyle ->
        Log.e("TAG", "it.colorOldPositon: ${typoStyle.colorOldPositon}", )
        Log.e("TAG", "it.colorPositon: ${typoStyle.colorPositon}", )
        if (typoStyle.colorOldPositon != typoStyle.colorPositon) {
            DialogUtil.showDialogConfirm(
                requireContext(),
                getString(R.string.save_typo),
                {
                    // Saving makes the current color the new baseline, so the next check sees no
                    // change.
                    typoStyle.colorOldPositon = typoStyle.colorPositon
                    confirmDone.invoke()
                },
                {
                    try {
                        // Declining restores the old position and reapplies its color, with 0
                        // clearing the filter as in the picker. If this throws, the exception is
                        // swallowed and confirmDone is skipped.
                        typoStyle.colorPositon = typoStyle.colorOldPositon
                        if (typoStyle.colorOldPositon == 0) {
                            mCurrencyImageSticker!!.clearFilter()
                        } else {
                            mCurrencyImageSticker!!.setColor(
                                Color.parseColor(
                                    AppConst.listAllColor.get(
                                        typoStyle.colorPositon
                                    )
                                )
                            )
                        }
                        confirmDone.invoke()
                    } catch (e: Exception) {

                    }
                },
                getString(R.string.save),
                getString(R.string.no)
            )
        } else {
            confirmDone.invoke()
        }
    }
}
