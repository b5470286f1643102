/*
 * Shows BackgroundObj search results as bitmaps, and each image view takes its height-to-width
 * ratio from its loaded image, with taps reported by position. Each holder keeps the CustomTarget
 * of its current Glide request, and bin clears that target before starting a new one. This stops a
 * recycled row from receiving a bitmap meant for an earlier position. Images come from assets for
 * id -2 and over HTTPS otherwise, and each request also asks for a half-size thumbnail.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralretia.textonphoto.model.new_model.BackgroundObj
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlinx.android.synthetic.main.item_unsplash_photo.view.*

class BackgroundSearchAdapter(private val listBg:List<BackgroundObj>,val onClickPhoto:(position: Int)->Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemImageVH(itemView: View): RecyclerView.ViewHolder(itemView){

        /**
         * Holds this row's pending request so the next bind can cancel it; it is null before the
         * first bind.
         */
        private var target: CustomTarget<Bitmap>? = null

        fun bin(position: Int){
            itemView.setOnClickListener {
                onClickPhoto.invoke(position)
            }
            // Cancels the previous request of this holder before a new one starts, so a late
            // result for the old position cannot overwrite the new image.
            Glide.with(itemView.context).clear(target)
            target = null
            val dataBackground = listBg[position]
            if (dataBackground.id == -2){
                val uri = "file:///android_asset/" + dataBackground.icon
                // thumbnail(0.5f) adds a half-resolution load that may finish first, so
                // onResourceReady can run once for the thumbnail and again for the full image.
                target = Glide.with(itemView.context).asBitmap().load(uri).thumbnail(0.5f).into(object :

                    CustomTarget<Bitmap>() {
                    // Runs when the request is cleared on rebind; swapping in the placeholder
                    // keeps the view from holding a bitmap Glide is about to reuse.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        itemView.item_unsplash_photo_image_view.setImageDrawable(placeholder)
                    }
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        val widthImg = bitmap.width
                        val heightImg = bitmap.height

                        // The ratio is height over width, so a 1080x1920 bitmap gives 1920/1080 ≈
                        // 1.78, and the view sizes itself from that before the bitmap is set.
                        itemView.item_unsplash_photo_image_view.aspectRatio =
                            heightImg.toDouble() / widthImg.toDouble()
                        itemView.item_unsplash_photo_image_view.setImageBitmap(bitmap)
                    }
                })
            }else{
                val uri = "https://"+dataBackground.icon
                target = Glide.with(itemView.context).asBitmap().load(uri).thumbnail(0.5f).into(object :
                    CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        itemView.item_unsplash_photo_image_view.setImageDrawable(placeholder)
                    }
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        val widthImg = bitmap.width
                        val heightImg = bitmap.height

                        itemView.item_unsplash_photo_image_view.aspectRatio =
                            heightImg.toDouble() / widthImg.toDouble()
                        itemView.item_unsplash_photo_image_view.setImageBitmap(bitmap)

                    }
                })

            }
        }

        /**
         * Returns an integer in min..max inclusive, because Math.random() is in [0,1): with min 2
         * and max 5 the product stays below 4, truncates to 0..3, and adding 2 gives 2..5.
         */
        fun getRandomIndex(min: Int, max: Int): Int {
            return (Math.random() * (max - min + 1)).toInt() + min
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unsplash_photo,parent,false)
        return ItemImageVH(view)
    }

    override fun getItemCount(): Int {
        return listBg.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemImageVH).bin(position)

    }
}
