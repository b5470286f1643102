/*
 * Carries out the border adapter's actions on the fragment's current text sticker,
 * mCurrencyTextSticker. Both boxBorder and lineBorder load a full border image with Glide, using
 * the thumbnail as a lower-cost preview request, and apply the image only after the asynchronous
 * load finishes. At that point the fragment may have lost its view. Box and line borders are kept
 * exclusive through textStyle: choosing one stores its position and sets the other to -1.
 * borderOption switches to the border color menu, and lineClear removes the border from the
 * sticker.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.test.dialognew.show
import com.ralretia.textonphoto.adapter.new_code.TextBorderAdapter
import com.ralretia.textonphoto.drawview.CanvasLayout
import com.ralretia.textonphoto.model.TextBorder
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.utils.ServerSetting
import com.ralretia.textonphoto.utils.slideShowToFade
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class TextBorderCallback(private val owner: AdapterTextBorderProvider) : TextBorderAdapter.Callback{
    override fun boxBorder(item: TextBorder, position: Int) {
        // Built first so it can be passed to thumbnail below; Glide shows this smaller image until
        // the full one arrives.
        val request: RequestBuilder<Bitmap> =
            Glide.with(owner.frag.requireContext())
                .asBitmap().load(ServerSetting.url("http://cdn.example/borders/${item!!.thumbnail}"))
        // The lookup uses position - 1, so position 0 gives index -1. Any failure here only skips
        // the name and the event, and the border is still loaded afterwards.
        try {
            owner.frag.TextBoderName = AppUtil.listTextBorder[position - 1].textborderImageId.toString()
            owner.frag.logEvent(
                "Textborder2_Textborder_Param", "Textborder_name",
                AppUtil.listTextBorder[position - 1].textborderImageId.toString()
            )
        } catch (e: java.lang.Exception) {
        }
        // The result comes back asynchronously on the CustomTarget, not inside this method.
        Glide.with(owner.frag.requireContext())
            .asBitmap()
            .load(ServerSetting.url("http://cdn.example/borders/${item.imageUrl}"))
            .thumbnail(request)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The fragment may have no view by the time loading ends, and requireView
                    // would throw then, so the bitmap is ignored.
                    if (owner.frag.view == null) return
                    owner.frag.mCurrencyTextSticker?.addFull(
                        resource,
                        owner.frag.requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit),
                        com.ralretia.textonphoto.fragment.new_code.editimage.TextBorderComplete
                    )
                    // Example: picking position 3 leaves positionTextBorder = 3 and
                    // positionTextLine = -1, so the line style no longer counts as selected.
                    owner.frag.mCurrencyTextSticker?.textStyle?.positionTextBorder = position
                    owner.frag.mCurrencyTextSticker?.textStyle?.positionTextLine = -1

                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Position - 1 must index AppUtil.listTextBorder (row 0 is the blank one), as this lookup runs
     * outside any try.
     */
    override fun lineBorder(item: TextBorder, position: Int) {
        // This logging runs before any load starts, so an exception from the lookup stops the
        // whole line selection.
        owner.frag.logEvent(
            "Textborder2_Textline_Param", "Textline_name",
            AppUtil.listTextBorder[position - 1].textborderImageId.toString()
        )
        // The same thumbnail-preview pattern as boxBorder.
        val request = Glide.with(owner.frag.requireContext())
            .asBitmap().load(ServerSetting.url("http://cdn.example/borders/${item!!.thumbnail}"))
        Glide.with(owner.frag.requireContext())
            .asBitmap()
            .load(ServerSetting.url("http://cdn.example/borders/${item.imageUrl}"))
            .thumbnail(request)
            .into(object : CustomTarget<Bitmap?>() {

                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    // If the sticker or the view is gone by the time loading finishes, the bitmap is dropped.
                    if (owner.frag.mCurrencyTextSticker != null && owner.frag.view != null) {
                        owner.frag.mCurrencyTextSticker?.addBorderLine(resource)
                        // This mirrors boxBorder in reverse: the line position is kept and the box
                        // border is marked unselected with -1.
                        owner.frag.mCurrencyTextSticker!!.textStyle?.positionTextBorder = -1
                        owner.frag.mCurrencyTextSticker!!.textStyle?.positionTextLine = position
                        // The canvas is looked up by id twice: once as the receiver and once as
                        // the first argument.
                        owner.frag.requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
                            .setCenterText(
                                owner.frag.requireView().findViewById(R.id.canvasLayoutEdit),
                                owner.frag.mCurrencyTextSticker
                            )
                    }
                }

            })
    }

    override fun borderOption() {
        // Set before the panels change, so the fragment's menu state already names the border
        // color menu.
        owner.frag.menuType = MenuType.TEXTBODER_COLOR
        owner.frag.requireView().findViewById<RelativeLayout>(R.id.textBoder)?.let {
            // Calls show(false) on the textBoder panel, then layoutColor slides in over
            // durationAnimation.
            it.show(false)
        }
        owner.frag.requireView().findViewById<RelativeLayout>(R.id.layoutColor)?.slideShowToFade(
            owner.frag.durationAnimation)
        // The color list is filled after the panel is shown, then the event is logged.
        owner.frag.initRvColorTextBoder()
        owner.frag.logEvent("Bordercolor2_Show")
    }

    override fun lineClear() {
        // Clears the current sticker's border, then calls setCenterText on the canvas in the same
        // way lineBorder does after adding a line.
        owner.frag.mCurrencyTextSticker!!.clearBorder()
        owner.frag.requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit).setCenterText(
            owner.frag.requireView().findViewById(R.id.canvasLayoutEdit),
            owner.frag.mCurrencyTextSticker
        )
    }

    /**
     * Clicks on the adapter's view are received but need no action here.
     */
    override fun clickView(recyclerView: View) {

    }
}
