/*
 * Shows UnsplashPhoto thumbnails from a fixed list through the Universal Image Loader singleton.
 * The tapped position is handed to onClickPhoto. Each image view's aspectRatio is set from the
 * photo's height and width so cells keep the photo's shape.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nostra13.universalimageloader.core.ImageLoader
import com.ralretia.textonphoto.model.new_model.UnsplashPhoto
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlinx.android.synthetic.main.item_unsplash_photo.view.*

class UnsplashAdapter (
    private val listImage: List<UnsplashPhoto>,
    private val onClickPhoto: (position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_unsplash_photo, parent, false)
        return ItemImageVH(view)
    }

    override fun getItemCount(): Int {
        return listImage.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemImageVH).bin(position)
    }

    inner class ItemImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bin(position: Int) {
            try {
                // Binding is skipped for positions past the end of the list.
                if (position < listImage.size) {
                    itemView.setOnClickListener {
                        onClickPhoto(position)
                    }

                    val item = listImage.get(position)
                    // The small URL variant is loaded rather than a full-size image.
                    ImageLoader.getInstance().displayImage(
                        item.urls.small,
                        itemView.item_unsplash_photo_image_view
                    )

                    // Example: height 1200 and width 800 give 1.5. The division is done in Double,
                    // so a zero width yields Infinity, or NaN when height is also 0, instead of
                    // throwing.
                    itemView.item_unsplash_photo_image_view.aspectRatio =
                        item.height.toDouble() / item.width
                }
            } catch (e: Exception) {

            }
        }
    }

}
