/*
 * Binds category items to banner pages: each holder sets a rounded background image and a title
 * from one category, and reports the tapped position through the given function.
 */
package com.ralretia.textonphoto.fragment.new_code.quote.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.ralretia.textonphoto.model.new_model.CategoryQuote
import com.ralretia.textonphoto.pickimage.ImageUtils
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import com.youth.banner.adapter.BannerAdapter

class CateQuoteAdapter(cateQuote: List<CategoryQuote>,val onClickItem: (Int) -> Unit) : BannerAdapter<CategoryQuote, CateQuoteAdapter.ImageHolder>(cateQuote) {

    inner class ImageHolder(view : View)  : RecyclerView.ViewHolder(view){
        /**
         * With null data the image and title are left as the reused view last had them, yet the
         * click is still rebound to the new position.
         */
        fun binData(positionData: Int,data : CategoryQuote ? = null){
            Log.e("TAG", "binData: "+data )
            data?.let {
                ImageUtils.setImage(itemView.findViewById<RoundedImageView>(R.id.imgBgCateQuote),"https://${data.icon}")
                itemView.findViewById<TextView>(R.id.tvTitleCateQuote).text = it.name
            }
            itemView.setOnClickListener {
                onClickItem.invoke(positionData)
            }
        }
    }
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val view= LayoutInflater.from(parent?.context).inflate(R.layout.item_cate_quote,parent,false)
        return  ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder?, data: CategoryQuote?, position: Int, size: Int) {
        holder?.binData(position,data)
    }
}
