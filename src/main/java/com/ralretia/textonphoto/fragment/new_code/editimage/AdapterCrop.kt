/*
 * Lists menu entries as an icon with a name and tints the entry at positionSelected differently
 * from all others. Each tap stores the tapped position, reports it through listener, then rebinds
 * every row so that only the new entry keeps the selected tint.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.test.dialognew.show
import com.ralretia.textonphoto.model.new_model.MenuObj
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlinx.android.synthetic.main.item_menu_edit.view.*

class AdapterCrop(
    private val listMenu: List<MenuObj>,
    val listener: (position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Starts at 0, so the first entry is tinted until a tap. A value outside the list range leaves
    // every row untinted.
    var positionSelected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_menu_edit, parent, false)
        return ItemImageVH(view)
    }

    override fun getItemCount(): Int {
        return listMenu.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemImageVH).bin(position)
    }

    inner class ItemImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bin(position: Int) {
            val obj = listMenu[position]
            // SRC_IN paints the color over the icon's opaque pixels only, so the icon keeps its
            // shape.
            if (position == positionSelected) {
                itemView.tvNameItemMenu.setTextColor(Color.parseColor("#7BD104"))
                itemView.imgItemMenu.setColorFilter(
                    Color.parseColor("#7BD104"),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                itemView.tvNameItemMenu.setTextColor(Color.parseColor("#A3404040"))
                itemView.imgItemMenu.setColorFilter(
                    Color.parseColor("#A3404040"),
                    PorterDuff.Mode.SRC_IN
                )
            }
            itemView.tvNameItemMenu.text = obj.name
            itemView.imgItemMenu.setImageResource(obj.icon)
            itemView.imgNewMenu.show(obj.isNew)
            // The lambda captures the position of this bind. The full rebind after each tap keeps
            // the captured positions current for an unchanged list.
            itemView.setOnClickListener {
                positionSelected = position
                listener(position)
                // A full rebind is needed because the previously selected row must also drop its
                // tint.
                notifyDataSetChanged()
            }
        }


    }

}
