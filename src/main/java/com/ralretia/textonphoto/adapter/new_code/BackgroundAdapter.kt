/*
 * Shows a list of BackgroundObj thumbnails in imgBackground and reports taps by position through
 * onClickPhoto. Each image is loaded with Glide, from the app's assets or over HTTPS depending on
 * the item's id. Every row uses the single holder type, so onBindViewHolder casts without
 * checking.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.test.dialognew.setClickScaleView
import com.ralretia.textonphoto.model.new_model.BackgroundObj
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlinx.android.synthetic.main.item_background.view.*

class BackgroundAdapter(private val listBg:List<BackgroundObj>,val onClickPhoto:(position: Int)->Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemImageVH(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bin(position: Int){
            // The click lambda captures the position passed to bin, so it is set again on every
            // bind to keep the reported index matching the recycled view.
            itemView.setClickScaleView {
                onClickPhoto.invoke(position)
            }
            // Any exception in the lookup or load is swallowed, and the view then keeps whatever
            // image it showed before.
            try {
                val bgObj = listBg[position]
                // id -2 marks backgrounds bundled in the app's assets
                if (bgObj.id == -2) {
                    val uri = "file:///android_asset/" + bgObj.icon
                    Glide
                        .with(itemView.context)
                        .load(uri)
                        .into(itemView.imgBackground)

                } else {
                    val uri = "https://" + bgObj.icon
                    Glide
                        .with(itemView.context)
                        .load(uri)
                        .into(itemView.imgBackground)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_background,parent,false)
        return ItemImageVH(view)
    }

    override fun getItemCount(): Int {
        return listBg.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemImageVH).bin(position)

    }
}
