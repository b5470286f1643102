/*
 * Lists TypoObj icons from a list owned by the caller, with every icon tinted black. An icon gets
 * a pro badge when is_pro is 1 and ads have not been removed. positionSelected marks one row with
 * the overlay and edit label. A tap reports whether that row was already selected, then redraws
 * every row.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.test.dialognew.show
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.model.typo.TypoObj
import com.ralretia.textonphoto.pickimage.ImageUtils
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlinx.android.synthetic.main.item_typo.view.*

class TypoAdapter(
    private val listTypo: ArrayList<TypoObj>,
    private val listener: clickItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // -1 means no row is selected.
    var positionSelected = -1

    interface clickItem {
        fun onClick(posiiton: Int, edit: Boolean, itemView: View? = null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_typo, parent, false)
        return ItemImageVH(view)
    }

    override fun getItemCount(): Int {
        return listTypo.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemImageVH).bin(position)
    }

    inner class ItemImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bin(position: Int) {
            val obj = listTypo.get(position)
            ImageUtils.setImage(itemView.ivTypo, "https://" + obj.icon)
            // Every icon ends up as a solid black shape, whatever its own colours.
            itemView.ivTypo?.applyColorFilter(Color.BLACK)
            if (obj.is_pro == 1 && !AppConstant.removeAds) {
                itemView.ivPro?.show(true)
            } else {
                itemView.ivPro?.show(false)
            }
            if (position == positionSelected) {
                itemView.viewChoose.show(true)
                itemView.tvEdit.show(true)
            } else {
                itemView.viewChoose.show(false)
                itemView.tvEdit.show(false)
            }
            itemView.setOnClickListener {
                positionSelected = position
                // tvEdit is visible only if this row equalled positionSelected at its last bind.
                // So the first tap on a row reports edit = false, and a second tap on the same row
                // reports edit = true.
                if (itemView.tvEdit.visibility == View.VISIBLE) {
                    listener.onClick(position, true, itemView)
                } else {
                    listener.onClick(position, false, itemView)
                }
                // Redrawing every row moves the overlay and edit label off the previously selected
                // row.
                notifyDataSetChanged()
            }
        }
    }

    fun ImageView.applyColorFilter(color: Int) {
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

}
