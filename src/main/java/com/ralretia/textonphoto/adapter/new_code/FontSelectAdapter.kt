/*
 * Lists fonts in a RecyclerView, showing each row's name in its own typeface and highlighting the
 * selected row. Bundled fonts (id -1) load from assets. Other fonts load from a file under the
 * app's internal folder; if that file is missing, the row shows a loading label and calls the
 * download callback. Tapping a usable row stores its position in selectItem, reports it through
 * FontSelectListener and rebinds every row so the highlight moves. setListData replaces the
 * contents and clears the selection.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.test.dialognew.show
import com.ralretia.textonphoto.model.new_model.FontObj
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

import java.io.File

/**
 * The adapter owns and changes listFont. donwnloadFont receives the row position and the relative
 * font path, and clickDownloading runs when a row whose file is still missing is tapped.
 */
class FontSelectAdapter(
    private val listFont: MutableList<FontObj> = mutableListOf(),
    private val donwnloadFont: (Int, String) -> Unit,
    private val clickDownloading: () -> Unit,
    private var listener: FontSelectListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position of the highlighted row, shared by all holders; -1 means no row is selected, which
     * is also the starting state.
     */
    var selectItem = -1

    /**
     * Payload marker: a change notification that carries an instance makes the payload overload
     * rebind the row fully.
     */
    class InfoMessage

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_font, parent, false)
        return LockHolder(view)
    }

    /**
     * Also reached through super from the payload overload when no payloads are given.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LockHolder) {
            holder.bind(position, listFont[position])
        }
    }

    /**
     * The selection resets because an old position would point at a different font in the new
     * list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setListData(listFontData: List<FontObj>) {
        listFont.clear()
        listFont.addAll(listFontData)
        selectItem = -1
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payloads of any other type are ignored and the row is left unchanged.
            val hasInfo = payloads.any { it is InfoMessage }
            if (hasInfo && holder is LockHolder) {
                holder.bind(position, listFont[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return listFont.size
    }

    interface FontSelectListener {
        fun select(position: Int, fontObj: FontObj, typeface: Typeface?)
    }

    inner class LockHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Typeface last loaded for this row, handed to the listener on tap; it stays null when
         * loading fails or the file is missing.
         */
        var typeface: Typeface? = null

        @SuppressLint("NotifyDataSetChanged")
        fun bind(position: Int, item: FontObj) {
            // Color, background and check icon are set on every bind because a recycled view keeps
            // the previous row's styling.
            if (position != selectItem) {
                itemView.findViewById<TextView>(R.id.tvFontName).setTextColor(Color.parseColor("#404040"))
                itemView.findViewById<ConstraintLayout>(R.id.group).setBackgroundResource(R.drawable.background_border_white_4px)
                itemView.findViewById<ImageView>(R.id.imgFontSelect).show(false)
            } else {
                itemView.findViewById<TextView>(R.id.tvFontName).setTextColor(Color.parseColor("#7BD104"))
                itemView.findViewById<ConstraintLayout>(R.id.group).setBackgroundResource(R.drawable.background_border_font_selected)
                itemView.findViewById<ImageView>(R.id.imgFontSelect).show(true)
            }
            // Reset before loading so a recycled holder never reports the previous row's typeface.
            typeface = null
            try {
                if (item.id == -1) {
                    typeface = Typeface.createFromAsset(itemView.context.assets, item.icon)
                    itemView.findViewById<TextView>(R.id.tvFontName)?.text = item.name
                } else {
                    val pathFont =
                        AppUtil.getInternalPackage(itemView.context) + "/" + AppUtil.getPathFont(
                            item.icon
                        )
                    val fileFont = File(pathFont)
                    // Until the file exists, every bind of this row calls donwnloadFont again.
                    if (!fileFont.exists()) {
                        itemView.findViewById<TextView>(R.id.tvFontName)?.text =
                            itemView.context.getString(R.string.loading)
                        donwnloadFont.invoke(position, AppUtil.getPathFont(item.icon))
                    } else {
                        itemView.findViewById<TextView>(R.id.tvFontName)?.text = item.name
                        typeface = Typeface.createFromFile(fileFont)
                    }
                }
            } catch (e: Exception) {
            }
            // If loading failed or the file is missing, this applies the default typeface.
            itemView.findViewById<TextView>(R.id.tvFontName)?.typeface = typeface
            // The file is checked again on tap because it may have been downloaded after this
            // bind.
            itemView.setOnClickListener {
                if (item.id != -1) {
                    val pathFont =
                        AppUtil.getInternalPackage(itemView.context) + "/" + AppUtil.getPathFont(
                            item.icon
                        )
                    val fileFont = File(pathFont)
                    if (!fileFont.exists()) {
                        clickDownloading.invoke()
                    } else {
                        // layoutPosition is read at tap time rather than using the position
                        // captured when the row was bound.
                        selectItem = layoutPosition
                        listener?.select(selectItem, item, typeface)
                        itemView.findViewById<TextView>(R.id.tvFontName)?.text = item.name
                        // The full refresh rebinds both the old and the new selected rows, which
                        // moves the highlight.
                        notifyDataSetChanged()
                    }
                } else {
                    selectItem = layoutPosition
                    listener?.select(selectItem, item, typeface)
                    itemView.findViewById<TextView>(R.id.tvFontName)?.text = item.name
                    notifyDataSetChanged()
                }
            }

        }
    }


}
