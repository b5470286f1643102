/*
 * Shows a fixed set of home banner pages in the banner library's pager. The holder picks the
 * picture and call-to-action label from the page position only, and pulses that label. Each holder
 * keeps its own running pulse and stops it whenever the holder is bound again, so reused views
 * never stack animations. Taps report the bound position to the caller's listener.
 */
package com.ralretia.textonphoto.fragment.new_code.quote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.makeramen.roundedimageview.RoundedImageView
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import com.youth.banner.adapter.BannerAdapter

/**
 * The strings go to the base adapter only to size and feed the pager; nothing reads their text, so
 * two different lists of equal length show the same banners.
 */
class BannerHomeAdapter(cateQuote: List<String>, private val listener: ItemClickListener) : BannerAdapter<String, BannerHomeAdapter.ImageHolder>(cateQuote) {


    inner class ImageHolder(view : View)  : RecyclerView.ViewHolder(view){
       /**
        * Holds the animation started by the last bind so the next bind on this reused holder can
        * stop it first.
        */
       private var pulse: YoYo.YoYoString? = null
       fun binData(positionData: Int ,view: View){
            // Set again on every bind so the click reports the position bound now, not one from an
            // earlier use of this view.
            itemView.setOnClickListener { listener.onClick(positionData) }
            // The previous pulse is cancelled and all three labels hidden before one is chosen, so
            // a reused view never shows two labels or two animations.
            pulse?.stop(true)
            pulse = null
            view.findViewById<TextView>(R.id.tvTryNow0).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvTryNow1).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvTryNow).visibility = View.GONE
            // Position 0 shows the quotes picture with the first label, 1 shows the font picture
            // with the second, and 2, 5 or any other value shows the third picture and label.
            when(positionData)
            {
                0->{
                    view.findViewById<TextView>(R.id.tvTryNow0).visibility = View.VISIBLE
                    Glide.with(view.context).load(R.drawable.banner_quotes).into(view.findViewById<RoundedImageView>(R.id.imgBannerHome))
                    // The pulse repeats until this holder is bound again. Any exception from the animation is only printed,
                    // so the image and label still show.
                    try {
                        pulse = YoYo.with(Techniques.Pulse)
                            .duration(500)
                            .repeat(YoYo.INFINITE)
                            .playOn(view.findViewById(R.id.tvTryNow0));
                    } catch ( e :Exception ){
                        e.printStackTrace();
                    }

                }
                1->{
                    view.findViewById<TextView>(R.id.tvTryNow1).visibility = View.VISIBLE
                    Glide.with(view.context).load(R.drawable.banner_font).into(view.findViewById<RoundedImageView>(R.id.imgBannerHome))
                    try {
                        pulse = YoYo.with(Techniques.Pulse)
                            .duration(500)
                            .repeat(YoYo.INFINITE)
                            .playOn(view.findViewById(R.id.tvTryNow1));
                    } catch ( e :Exception ){
                        e.printStackTrace();
                    }
                }

                else->{
                    view.findViewById<TextView>(R.id.tvTryNow).visibility = View.VISIBLE
                    Glide.with(view.context).load(R.drawable.banner_iap).into(view.findViewById<RoundedImageView>(R.id.imgBannerHome))
                    try {
                        pulse = YoYo.with(Techniques.Pulse)
                            .duration(500)
                            .repeat(YoYo.INFINITE)
                            .playOn(view.findViewById(R.id.tvTryNow));
                    } catch ( e :Exception ){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // A null parent makes the double-bang throw a NullPointerException here.
        val view= LayoutInflater.from(parent!!.context).inflate(R.layout.item_banner_home,parent,false)
        return  ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder?, data: String?, position: Int, size: Int) {
        // Passing the holder's own item view means every lookup in the bind stays inside this
        // page's layout; the data string and size are dropped.
        holder?.binData(position,holder.itemView)
    }


    /**
     * Receives the position of the banner page that was tapped.
     */
    interface ItemClickListener{
        fun onClick(pos : Int)
    }
}
