/*
 * Binds menu entries as an icon and a name. Depending on AppConstant.isShowQuoteEdit and the entry
 * name, row 3 or row 6 may swap its icon for the quote or remove-ads button. The row whose id is
 * TEXT_FONT hands its view to viewCallback. Taps are routed through
 * setPreventDoubleClickItemScaleView, report the position to listener and rebind all rows.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.test.dialognew.setPreventDoubleClickItemScaleView
import com.test.dialognew.show
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.model.new_model.MenuObj
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlinx.android.synthetic.main.item_menu_edit.view.*

class AdapterMenu(
    private val listMenu: List<MenuObj>,
    val listener: (position: Int) -> Unit,
    private val viewCallback: (view:View) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var positionSelected = 0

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
            // Animated buttons replace the icon for the quote or remove-ads entries
            if(position == 3 && AppConstant.isShowQuoteEdit && obj.name == itemView.btnQuote.context.getString(R.string.quote)){
                itemView.imgItemMenu?.visibility = View.INVISIBLE
                itemView.btnQuote?.show(true)
                itemView.btnRemoveAD?.show(false)
            } else if(position == 6 && !AppConstant.isShowQuoteEdit && obj.name == itemView.btnQuote.context.getString(R.string.removeadss)){
                itemView.imgItemMenu?.visibility = View.INVISIBLE
                itemView.btnQuote?.show( false)
                itemView.btnRemoveAD?.show(true)
            } else {
                itemView.imgItemMenu?.visibility = View.VISIBLE
                itemView.btnQuote?.show(false)
                itemView.btnRemoveAD?.show(false)
            }
            itemView.tvNameItemMenu.text = obj.name
            itemView.imgItemMenu.setImageResource(obj.icon)
            itemView.imgNewMenu.show(obj.isNew)
            // Runs on every bind of that row, including the rebinds after each tap, so
            // viewCallback can receive the same view many times.
            if(obj.id == MenuType.TEXT_FONT){
                viewCallback(itemView)
            }
            // Uses the extension with 300 instead of a plain click listener; the selection steps
            // inside match those in AdapterCrop.
            itemView.setPreventDoubleClickItemScaleView(300) {
                positionSelected = position
                listener(position)
                notifyDataSetChanged()
            }
        }


    }

}
