/*
 * Shows a fixed list of MenuObj entries as tappable rows where at most one is highlighted, and a
 * tap on the highlighted row turns it off. bin fills the name, icon and isNew marker, then picks
 * the selected or unselected color by comparing the row's position with positionSelected. A tap
 * updates positionSelected, reports the tapped position through listener and rebinds every row so
 * the colors follow the new state.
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

class AdapterMenuTextStyle (
    private val listMenu : List<MenuObj>,
    val listener : (Int)-> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var positionSelected = 0
    inner class ItemImageVH(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bin(position: Int){
            val obj = listMenu[position]

            itemView.findViewById<TextView>(R.id.tvNameTextStyle).text = obj.name
            itemView.findViewById<ImageView>(R.id.imgTextStyle).setImageResource(obj.icon)


            itemView.findViewById<ImageView>(R.id.imgTextStyleNew).show(obj.isNew)

            if(position!=positionSelected){
                itemView.findViewById<TextView>(R.id.tvNameTextStyle).setTextColor(Color.parseColor("#A3404040"))
                itemView.findViewById<ImageView>(R.id.imgTextStyle).setColorFilter(Color.parseColor("#A3404040"), PorterDuff.Mode.SRC_IN);
            }
            else{
                itemView.findViewById<TextView>(R.id.tvNameTextStyle).setTextColor(Color.parseColor("#7BD104"))
                itemView.findViewById<ImageView>(R.id.imgTextStyle).setColorFilter(Color.parseColor("#7BD104"), PorterDuff.Mode.SRC_IN);
            }
            itemView.setOnClickListener {
                // Toggle: tapping row 2 while 2 is selected stores -1, which matches no position,
                // so every row turns unselected; tapping row 3 afterwards selects 3. The listener
                // gets the tapped position either way, so it cannot tell select from deselect by
                // the argument alone.
                positionSelected = if(position!=positionSelected){
                    position
                } else -1
                listener(position)
                notifyDataSetChanged()
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_text_style, parent, false)
        return ItemImageVH(v)
    }


    override fun getItemCount(): Int {
        return listMenu.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemImageVH).bin(position)
    }
}
