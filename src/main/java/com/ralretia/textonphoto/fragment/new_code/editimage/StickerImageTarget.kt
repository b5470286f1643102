/*
 * Receives a bitmap loaded by Glide and either places it on the edit canvas as a new artwork image
 * sticker or swaps it into an existing sticker. The add flag chooses the mode. The first ready
 * bitmap after the flag is set creates a sticker and clears the flag, so later loads replace the
 * bitmap of the sticker kept in the shared reference.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralretia.textonphoto.drawview.CanvasLayout
import com.ralretia.textonphoto.drawview.ImageStickerLayout
import com.ralretia.textonphoto.drawview.TypeImageSticker
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class StickerImageTarget(
    private val frag: EditFrag,
    private val add: AtomicBoolean,
    private val imgSticker: AtomicReference<ImageStickerLayout>
) :
    CustomTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        // Drops the result when the fragment has no view, because the canvas lookups below call
        // requireView and would throw.
        if (frag.view == null) return
        if (add.get()) {
            Log.e("TAG", "add: ")
            // Clearing the flag first means any further bitmap delivered to this target updates
            // the sticker rather than adding another.
            add.set(false)
            // Text sticker focus is removed before the image sticker is added.
            frag.requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
                .unFocusTextSticker()
            frag.mCurrencyImageSticker =
                frag.requireView().findViewById<CanvasLayout>(R.id.canvasLayoutEdit)
                    .addImageStickerView(
                        resource,
                        frag.requireView().findViewById(R.id.canvasLayoutEdit)
                    )
            // Kept so the else branch can update this same sticker on later loads; it holds null
            // if the canvas returned no sticker.
            imgSticker.set(frag.mCurrencyImageSticker)
            if (frag.mCurrencyImageSticker != null) {
                frag.mCurrencyImageSticker!!.setImageStickerListener(
                    AddImageStickerListener(frag)
                )
                // The sticker's style records the bitmap and the artwork type alongside the view.
                frag.mCurrencyImageSticker!!.getStickerStyle().bitmap = resource
                frag.mCurrencyImageSticker!!.getStickerStyle().style =
                    TypeImageSticker.ARTWORK
            }
        } else {
            Log.e("TAG", "add else: ")
            // Relies on an earlier add having stored a sticker; a null reference throws here.
            imgSticker.get().setBitmap(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
