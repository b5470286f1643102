/*
 * Shows a fixed list of MenuObj entries as tappable rows and highlights the row whose position
 * equals positionSelected. Each row is inflated in onCreateViewHolder, cast back in
 * onBindViewHolder and filled by bin, which picks the selected or unselected color by comparing
 * its position with positionSelected. A tap stores the row's position, reports it through listener
 * and rebinds every row so the old highlight is cleared and the new one drawn.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.test.dialognew.show
import com.ralretia.textonphoto.model.new_model.MenuObj
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class AdapterMenuTextAlign (
    private val listMenu : List<MenuObj>,
    val listener : (Int)-> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Starts at 0, so the first row is highlighted before any tap; with an empty list it matches
     * no row.
     */
    var positionSelected = 0
    inner class ItemImageVH(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bin(position: Int){
            val obj = listMenu[position]

            // Text and icon tint share one color per row; the tint is set on the ImageView itself,
            // so setting the image afterwards keeps it.
            if(position!=positionSelected){
                itemView.findViewById<TextView>(R.id.tvNameItemMenu).setTextColor(Color.parseColor("#A3404040"))
                itemView.findViewById<ImageView>(R.id.imgItemMenu).setColorFilter(Color.parseColor("#A3404040"), PorterDuff.Mode.SRC_IN);
            }
            else{
                itemView.findViewById<TextView>(R.id.tvNameItemMenu).setTextColor(Color.parseColor("#7BD104"))
                itemView.findViewById<ImageView>(R.id.imgItemMenu).setColorFilter(Color.parseColor("#7BD104"), PorterDuff.Mode.SRC_IN);
            }
            itemView.findViewById<TextView>(R.id.tvNameItemMenu).text = obj.name
            itemView.findViewById<ImageView>(R.id.imgItemMenu).setImageResource(obj.icon)
            itemView.findViewById<ImageView>(R.id.imgNewMenu).show(obj.isNew)

            itemView.setOnClickListener {
                positionSelected=position
                listener(position)
                notifyDataSetChanged()
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_edit, parent, false)
        return ItemImageVH(v)
    }


    override fun getItemCount(): Int {
        return listMenu.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemImageVH).bin(position)
    }
}
