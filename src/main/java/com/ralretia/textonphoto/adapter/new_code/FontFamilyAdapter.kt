/*
 * Lists font family names and highlights the row whose index equals selected, using colors taken
 * from resources. The two highlight colors are resolved once from the given context when the
 * adapter is built. Each bind writes the name and then either those colors or a white background
 * with black text. A tap updates selected, calls onClickPhoto with the index and rebinds all rows.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralretia.textonphoto.model.new_model.FontFamily
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class FontFamilyAdapter(
    val context: Context,
    private val listFontFamily: List<FontFamily>,
    val onClickPhoto: (position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first font is highlighted until a row is tapped.
     */
    var selected: Int=0
    private val mColorBackgroundSelect = ContextCompat.getColor(context, R.color.colorItemBackgroundForder)
    private val mColorTextSelect = ContextCompat.getColor(context, R.color.colorBottomNavigationSelect)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_font_family, parent, false)
        return ItemImageVH(view)
    }

    override fun getItemCount(): Int {
        return listFontFamily.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        (holder as ItemImageVH).bin(position)
    }


    inner class ItemImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("ClickableViewAccessibility")
        fun bin(position: Int) {

            val font = listFontFamily[position]
            itemView.findViewById<TextView>(R.id.tvTitleFontFamily).text = font.name

            // Both branches set the background and the text color, which is needed because
            // recycled holders keep the colors from their last bind.
            if (selected == position) {
                itemView.findViewById<TextView>(R.id.tvTitleFontFamily).setBackgroundColor(mColorBackgroundSelect)
                itemView.findViewById<TextView>(R.id.tvTitleFontFamily).setTextColor(mColorTextSelect)
            } else {
                itemView.findViewById<TextView>(R.id.tvTitleFontFamily).setBackgroundColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvTitleFontFamily).setTextColor(Color.BLACK)
            }

            itemView.setOnClickListener {
                // The selection is stored before the callback, so code in onClickPhoto already
                // sees the new value in selected.
                selected = position
                onClickPhoto(position)
                notifyDataSetChanged()
            }


        }


    }
}
