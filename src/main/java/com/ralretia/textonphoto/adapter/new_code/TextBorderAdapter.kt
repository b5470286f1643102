/*
 * Shows text-border thumbnails from one of two stored categories, always after a blank first row,
 * and reports taps to a Callback. fullBorder picks category 0 or category 1. Both its setter and
 * setTextBorderCategories rebuild mListPath from the chosen category and copy it into
 * AppUtil.listTextBorder and AppUtil.isTextLine. A tap moves select to the row and calls lineClear
 * for row 0, or boxBorder or lineBorder for other rows, then clickView. Categories must be stored
 * through setTextBorderCategories before toggling fullBorder has any rows to load.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.test.dialognew.show
import com.ralretia.textonphoto.model.TextBorder
import com.ralretia.textonphoto.model.TextBorderCategory
import com.ralretia.textonphoto.pickimage.ImageUtils
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.utils.ServerSetting
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlinx.android.synthetic.main.item_typo.view.*

class TextBorderAdapter(private val mCallback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Rows as displayed. Index 0 is a placeholder TextBorder and the rest are items of the chosen
    // category, so the position passed to the callbacks indexes this list directly.
    val mListPath: ArrayList<TextBorder> = ArrayList()
    // Copy of the last non-empty list given to setTextBorderCategories. The fullBorder setter
    // reads it to reload rows without a new list.
    private val mTextBorderCategories: ArrayList<TextBorderCategory> = ArrayList()
    // Adapter position of the chosen row, or -1 when none. bind shows the selection overlay on
    // this row, and shows the edit label too unless it is row 0.
    var select = -1

    // Setting this reloads the rows from category 0 when true, or from category 1 when false, after
    // the blank "no border" row 0, as setTextBorderCategories does. Rows are left empty when that
    // category does not exist.
    var fullBorder = true
        set(value) {
            field = value
            try {
                mListPath.clear()
                if (value && mTextBorderCategories.size >0){
                    // AppUtil.isTextLine is false while category 0 is listed and true while
                    // category 1 is listed. It tells other readers which list
                    // AppUtil.listTextBorder holds.
                    AppUtil.isTextLine = false
                    mListPath.add(TextBorder())
                    mListPath.addAll(mTextBorderCategories[0].list)
                    // AppUtil.listTextBorder mirrors the category list without the placeholder, so
                    // its index is the adapter position minus 1.
                    AppUtil.listTextBorder.clear()
                    AppUtil.listTextBorder.addAll(mTextBorderCategories[0].list)
                }else if (mTextBorderCategories.size > 1){
                    AppUtil.isTextLine = true
                    mListPath.add(TextBorder())
                    mListPath.addAll(mTextBorderCategories[1].list)
                    AppUtil.listTextBorder.clear()
                    AppUtil.listTextBorder.addAll(mTextBorderCategories[1].list)
                }
                // A full refresh is used because the row count can change completely between
                // categories.
                notifyDataSetChanged()
            }catch (e : Exception){

            }
        }

    interface clickItem {
        fun onClick(posiiton: Int, edit: Boolean)
    }
    // Each tap on a row calls exactly one of lineClear, boxBorder or lineBorder, then clickView.
    // borderOption comes only from the selection overlay.
    interface Callback{
        fun clickView(view: View)
        fun boxBorder(textBorder: TextBorder, position : Int)
        fun lineBorder(textBorder: TextBorder, position: Int)
        fun lineClear()
        fun borderOption()
    }

    // Rows use the same item_typo layout as TypoAdapter, so they share its thumbnail, overlay and
    // edit-label views.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_typo, parent, false)
        return ItemImageVH(view)
    }

    override fun getItemCount(): Int {
        return mListPath.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemImageVH).bin(position)
    }

    inner class ItemImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bin(position: Int) {
            val border = mListPath[position]
            // Row 0 shows a local drawable. Other rows load border.thumbnail through
            // ServerSetting.url.
            if (position > 0){
                ImageUtils.setImage(itemView.ivTypo,ServerSetting.url("http://media.example/textonphoto/" + border.thumbnail) )
            }else{
                ImageUtils.setImage(itemView.ivTypo,R.drawable.ic_no_color)
            }
            if (position == select) {
                if (position != 0) itemView.tvEdit.show(true)
                itemView.viewChoose.show(true)
            } else {
                itemView.viewChoose.show(false)
                itemView.tvEdit.show(false)
            }
            // Example: with fullBorder false, tapping row 3 sets select to 3, redraws that row,
            // calls lineBorder(mListPath[3], 3) and then clickView. The closing
            // notifyDataSetChanged redraws every row, which clears the overlay from the previous
            // selection.
            itemView.setOnClickListener {
                select = position
                val re = maxOf(select, 0)
                // layoutPosition is the holder's place at tap time, so select follows the row even
                // if it moved since the position captured at bind.
                select = layoutPosition
                notifyItemChanged(re)
                notifyItemChanged(select)
                mCallback?.let {
                    if (fullBorder){
                        if (select == 0){
                            mCallback.lineClear()
                        }else{
                            mCallback.boxBorder(mListPath[select], select)
                        }
                    }else{
                        if (select == 0){
                            mCallback.lineClear()
                        }else{
                            mCallback.lineBorder(mListPath[select], select)
                        }
                    }
                    mCallback.clickView(itemView)
                }
                notifyDataSetChanged()
            }
            // The overlay is visible only on the selected row. Tapping it on any row but 0 asks
            // the callback for border options.
            itemView.viewChoose.setOnClickListener {
                if (position!= 0) mCallback.borderOption()
            }
        }
    }

    // A null or empty list is ignored, so the current rows and stored categories stay as they
    // were. Example: with two categories and fullBorder false, the rows become the placeholder
    // plus list[1].list and isTextLine becomes true. With only one category and fullBorder false,
    // the rows hold just the placeholder.
    fun setTextBorderCategories(list: List<TextBorderCategory>?) {
        if (list != null && list.size > 0) {
         try {
             mTextBorderCategories.clear()
             mTextBorderCategories.addAll(list!!)
             if (mListPath.size > 0){
                 mListPath.clear()
             }
             // One blank TextBorder row (row 0, "no border") is put first, so category items
             // start at adapter position 1.
             mListPath.add(TextBorder())
             if (fullBorder){
                 AppUtil.isTextLine = false
                 mListPath.addAll(list[0].list)
                 AppUtil.listTextBorder.clear()
                 AppUtil.listTextBorder.addAll(list[0].list)
             }else if (list!!.size > 1){
                 AppUtil.isTextLine = true
                 mListPath.addAll(list[1].list)
                 AppUtil.listTextBorder.clear()
                 AppUtil.listTextBorder.addAll(list[1].list)
             }
         }catch (e : Exception){

         }
            notifyDataSetChanged()
        }
    }
    // SRC_IN keeps the image's alpha and replaces its colour with the given one.
    fun ImageView.applyColorFilter(color: Int) {
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }


}
