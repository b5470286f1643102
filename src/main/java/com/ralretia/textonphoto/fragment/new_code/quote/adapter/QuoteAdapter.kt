/*
 * Shows a list of ContentQuote items as RecyclerView rows inflated from item_quote and reports
 * each button tap to the caller as the row's position. Each quote's expand state is stored on the
 * ContentQuote itself, in maxLine and tooLongShow, so a recycled row restores it on the next bind.
 * The first bind of a quote measures its wrapped line count after layout and caps long quotes at
 * three lines. Tapping the text area flips tooLongShow and calls notifyItemChanged, which binds
 * that row again.
 */
package com.ralretia.textonphoto.fragment.new_code.quote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.test.dialognew.setPreventDoubleClickItemScaleView
import com.test.dialognew.show
import com.ralretia.textonphoto.model.new_model.ContentQuote
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

/**
 * Each callback defaults to a no-op and receives the position the row had when it was bound; rows
 * read listQuote directly at bind time.
 */
class QuoteAdapter(
    val listQuote: List<ContentQuote>,
    val onClickUseQuote: (Int) -> Unit = {},
    val onClickCoppyQuote: (Int) -> Unit = {},
    val onClickShareQuote: (Int) -> Unit = {},
    val onClickEditQuote: (Int) -> Unit = {},
    val onClickDeleteQuote: (Int) -> Unit = {}
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_quote, parent, false)
        return QuoteHolder(view)
    }

    override fun getItemCount(): Int {
        return listQuote.size
    }

    // The cast holds because onCreateViewHolder only ever creates QuoteHolder instances.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as QuoteHolder).binData(position)
    }

    inner class QuoteHolder(view: View) : ViewHolder(view) {
        fun binData(positionData: Int) {
            val quote = listQuote[positionData]
            itemView.findViewById<TextView>(R.id.expandable_text).text = quote.content
            // The tag lets the delayed measurement below check, by identity, that this recycled
            // view still shows the same quote.
            itemView.findViewById<TextView>(R.id.expandable_text).tag = quote
            // Only quotes with isMyQuote other than 0 offer edit and delete; INVISIBLE keeps the
            // buttons' space so the row layout does not shift.
            if (quote.isMyQuote == 0) {
                itemView.findViewById<ImageView>(R.id.btnDeleteQuote).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.btnEditQuote).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.btnDeleteQuote).show(true)
                itemView.findViewById<ImageView>(R.id.btnEditQuote).show(true)

            }
            // This runs only while the quote is unmeasured (maxLine 0) and collapsed; for example,
            // a lineCount of 5 stores 5, shows the toggle and caps the text at 3 lines, while a
            // lineCount of 2 sets maxLines to 2 with no toggle.
            if (quote.maxLine == 0 && !quote.tooLongShow) {
                // Line count is only known after layout, so measure it later
                itemView.findViewById<TextView>(R.id.expandable_text).postDelayed({
                    // Skip if this holder has since been bound to a different quote.
                    if (itemView.findViewById<TextView>(R.id.expandable_text).tag !== quote) return@postDelayed
                    quote.maxLine = itemView.findViewById<TextView>(R.id.expandable_text).lineCount
                    if (quote.maxLine > 3) {
                        itemView.findViewById<TextView>(R.id.expand_collapse).show(true)
                        itemView.findViewById<TextView>(R.id.expandable_text).maxLines = 3

                    } else {
                        itemView.findViewById<TextView>(R.id.expand_collapse).show(false)
                        itemView.findViewById<TextView>(R.id.expandable_text).maxLines =
                            quote.maxLine
                    }
                }, 100)
            }

            // Applies the stored state on every bind: collapsed long quotes get 3 lines plus the
            // toggle, and expanded quotes get all maxLine lines with the toggle hidden.
            if (!quote.tooLongShow) {
                if (quote.maxLine > 3) {
                    itemView.findViewById<TextView>(R.id.expand_collapse).show(true)
                    itemView.findViewById<TextView>(R.id.expandable_text).maxLines = 3
                } else {
                    itemView.findViewById<TextView>(R.id.expand_collapse).show(false)
                    itemView.findViewById<TextView>(R.id.expandable_text).maxLines = quote.maxLine

                }
            } else {
                itemView.findViewById<TextView>(R.id.expand_collapse).show(false)
                itemView.findViewById<TextView>(R.id.expandable_text).maxLines = quote.maxLine
            }

            // Taps are ignored unless the quote is longer than three lines; the rebind then takes
            // the expanded or collapsed branch above.
            itemView.findViewById<LinearLayout>(R.id.expandText).setOnClickListener {
                if (quote.maxLine > 3) {
                    quote.tooLongShow = !quote.tooLongShow

                    notifyItemChanged(positionData)

                }


            }
            // The handlers capture positionData from this bind; share passes 3000 to the click
            // helper while the other buttons pass 200.
            itemView.findViewById<ImageView>(R.id.btnCoppyQuote).setPreventDoubleClickItemScaleView(200) {
                onClickCoppyQuote(positionData)
            }
            itemView.findViewById<ImageView>(R.id.btnShareQuote).setPreventDoubleClickItemScaleView(3000) {
                onClickShareQuote(positionData)
            }
            itemView.findViewById<ImageView>(R.id.btnEditQuote).setPreventDoubleClickItemScaleView(200) {
                onClickEditQuote(positionData)
            }
            itemView.findViewById<ImageView>(R.id.btnDeleteQuote).setPreventDoubleClickItemScaleView(200) {
                onClickDeleteQuote(positionData)
            }
            itemView.findViewById<TextView>(R.id.btnUseQuote).setPreventDoubleClickItemScaleView(200) {
                onClickUseQuote(positionData)

            }
        }

    }
}
