/*
 * Shows font style names in a RecyclerView with one row highlighted and reports taps through
 * onClickStyleFont with the tapped position. positionSelected is the single shared selection: it
 * starts at 0, so the first row is highlighted before any tap. Tapping another row updates it,
 * calls the callback and rebinds every row.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.test.dialognew.show
import com.ralretia.textonphoto.model.new_model.FontStyle
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class FontStyleAdapter(
    private val listFontStyle: List<FontStyle>, private val onClickStyleFont: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only a tap changes this; the style list itself is fixed at construction.
     */
    private var positionSelected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_font_style, parent, false)
        return ItemImageVH(view)
    }

    override fun getItemCount() = listFontStyle.size

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemImageVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemImageVH).bin(position)
    }

    inner class ItemImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("NotifyDataSetChanged")
        fun bin(position: Int) {
            if (position == positionSelected) {
                itemView.findViewById<TextView>(R.id.tvNameFontStyle).setTextColor(Color.parseColor("#8ED829"))
                itemView.findViewById<View>(R.id.bgSelected).show(true)
            } else {
                itemView.findViewById<TextView>(R.id.tvNameFontStyle).setTextColor(Color.parseColor("#404040"))
                itemView.findViewById<View>(R.id.bgSelected).show(false)
            }
            // Underscores become spaces, so a name such as BOLD_ITALIC shows as "BOLD ITALIC".
            itemView.findViewById<TextView>(R.id.tvNameFontStyle).text = listFontStyle[position].name.replace("_"," ")
            itemView.setOnClickListener {
                // Tapping the row that is already selected does nothing, so the callback is not
                // repeated for the same choice.
                if (positionSelected != position){
                    positionSelected = position
                    onClickStyleFont(position)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
