/*
 * Shows a palette of color strings, drawing each entry with one of two image views and marking the
 * row at positionSelected with a check icon. On bind, the string decides which view is visible and
 * how it is colored. A tap stores the index, passes it to clickItem and calls
 * notifyDataSetChanged, so every check icon is redrawn against the new selection.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class ChooseColorAdapter(
    private  val listTypo: List<String>,
    val listener: clickItem
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var positionSelected = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_color_typo, parent, false)
        return ItemImageVH(view)
    }

    override fun getItemCount(): Int {
        return listTypo.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        (holder as ItemImageVH).bin(position)
    }


    fun ImageView.setTintColor(color: Int) {
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }
    fun ImageView.applyColorFilter(color: Int) {
        this.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN )
    }
    interface clickItem {
        fun onClick(posiiton: Int)

    }


    inner class ItemImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("ClickableViewAccessibility")
        fun bin(position: Int) {
            val item = listTypo[position]
            // Matching is exact: "#FFFFFF" gets the frame image instead of a tint, while "#ffffff"
            // falls to the else branch and is tinted like any other color.
            when(item){
                "#FFFFFF"->{
                    itemView.findViewById<ImageView>(R.id.colorChoose2).setImageResource(R.drawable.ic_img_frame)
                    itemView.findViewById<ImageView>(R.id.colorChoose2).visibility= View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.colorChoose).visibility= View.GONE
                }
                "0"->{
                    // For "0" the second view is shown, but its image is not set here, so it keeps
                    // whatever drawable it already holds.
                    itemView.findViewById<ImageView>(R.id.colorChoose2).visibility= View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.colorChoose).visibility= View.GONE

                }
                else->{
                    itemView.findViewById<ImageView>(R.id.colorChoose2).visibility= View.GONE
                    itemView.findViewById<ImageView>(R.id.colorChoose).visibility= View.VISIBLE
                    // Color.parseColor throws IllegalArgumentException for strings it cannot read,
                    // so every other entry must be a color it accepts, such as "#RRGGBB". SRC_IN
                    // keeps the icon's shape and replaces its pixels with that color.
                    itemView.findViewById<ImageView>(R.id.colorChoose).applyColorFilter(Color.parseColor(item))
                }
            }
            if (position == positionSelected) {
                itemView.findViewById<ImageView>(R.id.checkColor).visibility= View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.checkColor).visibility= View.GONE
            }
            itemView.setOnClickListener {
                positionSelected = position
                listener.onClick(position)
                notifyDataSetChanged()
            }


        }


    }

}
