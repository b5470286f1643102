/*
 * Lists category names from a CategoryTypo list and marks one row, the one whose index equals
 * positionSelected, by its text color. Each bind sets the name and recolors the row. A tap stores
 * the new index, reports it through clickItem, then rebinds every row so the previous highlight is
 * cleared.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralretia.textonphoto.model.typo.CategoryTypo
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class CateTypoAdapter(
    private val listCate: List<CategoryTypo>,
    val listener: clickItem
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the highlighted row; it starts at 0, so the first category is marked before any
     * tap, and a change made from outside shows only on the next rebind.
     */
    var positionSelected = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cate_typo, parent, false)
        return ItemImageVH(view)
    }

    override fun getItemCount(): Int {
        return listCate.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        (holder as ItemImageVH).bin(position)
        val tvCate = holder.itemView.findViewById<TextView>(R.id.tvNameCate)
        tvCate.text = listCate[position].name

    }


    interface clickItem {
        fun onClick(posiiton: Int)

    }


    inner class ItemImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("ClickableViewAccessibility")
        fun bin(position: Int) {

            if (position == positionSelected) {

                itemView.findViewById<TextView>(R.id.tvNameCate)
                    .setTextColor(Color.parseColor("#7BD104"))

            } else {
                itemView.findViewById<TextView>(R.id.tvNameCate)
                    .setTextColor(Color.parseColor("#404040"))

            }

            itemView.setOnClickListener {
                positionSelected = position
                listener.onClick(position)
                notifyDataSetChanged()
            }


        }


    }

}
