/*
 * Shows a fixed list of MenuObj entries as tappable rows and highlights the row whose position
 * equals positionSelected, starting with row 0. Each row is inflated from the shared menu layout
 * in onCreateViewHolder, cast back in onBindViewHolder and filled by bin with name, icon, isNew
 * marker and a selected or unselected color. A tap stores the row's position, reports it through
 * listener and rebinds every row so only the new selection stays highlighted.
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

class AdapterTransform (
    private val listMenu : List<MenuObj>,
    val listener : (Int)-> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var positionSelected = 0
    inner class ItemImageVH(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bin(position: Int){
            val obj = listMenu[position]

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

            // positionSelected is written before listener runs, so a listener reading it sees the
            // new row; notifyDataSetChanged then rebinds all rows, which also refreshes the
            // position each click lambda captured.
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

    /**
     * Every holder comes from onCreateViewHolder as ItemImageVH, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemImageVH).bin(position)
    }
}
