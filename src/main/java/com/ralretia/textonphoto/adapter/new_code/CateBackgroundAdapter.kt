/*
 * Lists background categories as rows, each with a title, a "more" button and a two-row horizontal
 * grid of previews backed by a nested BackgroundAdapter. The row at position 1 shows a banner
 * instead. When a category's preview list is null or empty, the row shows rlLoading and asks
 * loadPreview for that position. The grid appears only when the row is bound again after
 * listPreView has data. Taps are passed out as the category position alone, or as the category and
 * preview positions together.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.test.dialognew.setClickScaleView
import com.test.dialognew.setPreventDoubleClickScaleView
import com.ralretia.textonphoto.model.new_model.CategoryBackground
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlinx.android.synthetic.main.item_cate_background.view.*

class CateBackgroundAdapter(private val listCateBg:List<CategoryBackground>,val onClickBannerUnsplash:()->Unit,val onClickMore:(position: Int)->Unit,val onClickPhoto:(posiiton: Int,posiionBg: Int)->Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Receives the position of a category row whose previews are still missing.
    interface LoadPreview{
        fun onLoadPreview(posiiton: Int)
    }

    // Only position 1 gets this view type; every other row uses 0.
    private val TYPE_UNSPLASH = 1
    // Optional; while it is null, rows without previews stay on rlLoading indefinitely.
    var loadPreview: LoadPreview? = null

    inner class ItemUnsplashVH(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bin(position: Int){
           // The banner ignores position and only forwards the tap to onClickBannerUnsplash
           // through setPreventDoubleClickScaleView.
           itemView.setPreventDoubleClickScaleView {
               onClickBannerUnsplash.invoke()
           }

        }
    }

    inner class ItemImageVH(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bin(position: Int){
            val cateBg = listCateBg[position]
            itemView.tvTitleItemCateBg.text = cateBg.name
            itemView.btnMoreBackground.setClickScaleView {
                onClickMore.invoke(position)
            }
           if (cateBg.listPreView != null && cateBg.listPreView!!.isNotEmpty()){
               // A new nested adapter is built on every bind, and its index is paired with this
               // row's position, so tapping the third preview of category 4 calls onClickPhoto(4,
               // 2).
               val adapterPreview = BackgroundAdapter(cateBg.listPreView!!) {positionBg->
                    onClickPhoto.invoke(position,positionBg)
               }
               itemView.rlLoading.visibility = View.GONE
               // Two rows scroll horizontally and items fill each column top to bottom, so
               // previews 0 and 1 share the first column.
               val layoutManager =GridLayoutManager(itemView.context,2,GridLayoutManager.HORIZONTAL,false)

               itemView.rcvPreviewBackground.layoutManager = layoutManager
               itemView.rcvPreviewBackground.adapter = adapterPreview
           }else{
               // previews not loaded yet; asset categories (id -2) are never fetched
               itemView.rcvPreviewBackground.adapter = null
               itemView.rlLoading.visibility = View.VISIBLE
               if (cateBg.id != -2){
                   // This fires on every bind of a row that is still empty, so the same position
                   // can be requested more than once. rlLoading shows meanwhile.
                   loadPreview?.onLoadPreview(position)
               }
           }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_UNSPLASH){
             val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_unsplash,parent,false)
            return ItemUnsplashVH(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cate_background,parent,false)
            return ItemImageVH(view)
        }

    }
    // Position 1 is always the banner, so listCateBg[1] still counts toward getItemCount but is
    // never shown as a category.
    override fun getItemViewType(position: Int): Int {
        return if (position == 1) TYPE_UNSPLASH else 0
    }

    override fun getItemCount(): Int {
        return listCateBg.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches by holder class rather than view type; the two agree because
        // onCreateViewHolder picks the class from getItemViewType.
        if (holder is ItemImageVH){
            holder.bin(position)
        }else{
            (holder as ItemUnsplashVH).bin(position)
        }

    }
}
