/*
 * A RecyclerView adapter that lists fonts, one row per FontObj, and binds each row in
 * ItemFontVH.bin. Each bind checks internal storage for the font file. If the file is there, the
 * row shows a preview in that font. If not, the row asks the caller to download it, or shows a
 * no-internet message. A background database query sets the "use" switch, and user toggles write
 * to or delete from the font-use table before the caller is told on the main thread.
 */
package com.ralretia.textonphoto.adapter.new_code

import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.test.dialognew.setPreventDoubleClickItemScaleView
import com.test.dialognew.show
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.fragment.new_code.haveInternet
import com.ralretia.textonphoto.model.new_model.FontObj
import com.ralretia.textonphoto.model.new_model.FontUseObj
import com.ralretia.textonphoto.sticker.db.AppDatabase
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The callbacks are: donwnloadFont gets the row position and the relative font path;
 * onCheckUsedChange runs after the database write; clickPro runs when the pro overlay is tapped.
 */
class FontNewAdapter(
    val appDatabase: AppDatabase,
    private val listFont: List<FontObj>,
    private val donwnloadFont: (position: Int, name: String) -> Unit,
    private val onCheckUsedChange: (Int, isChecked: Boolean) -> Unit,
    private val clickPro: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_font_new, parent, false)
        return ItemFontVH(view)
    }

    override fun getItemCount(): Int = listFont.size

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemFontVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemFontVH).bin(position)
    }

    inner class ItemFontVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Any exception thrown while binding is caught and ignored, so a row can be left partly
         * bound.
         */
        fun bin(positionFont: Int) {
            try {
                if (positionFont < listFont.size) {
                    val obj = listFont[positionFont]
                    // The relative name from getPathFont is also what gets passed to
                    // donwnloadFont, so a downloaded file is found at this path on a later bind.
                    val path =
                        AppUtil.getInternalPackage(itemView.context) + "/" + AppUtil.getPathFont(obj.icon)
                    // The overlay shows only for pro fonts while ads are not removed. For example,
                    // ispro 1 with removeAds true hides it.
                    if (obj.ispro == 1 && !AppConstant.removeAds) {
                        itemView.findViewById<ImageView>(R.id.ivPro)?.show(true)
                        itemView.findViewById<View>(R.id.viewPro)?.show(true)
                    } else {
                        itemView.findViewById<ImageView>(R.id.ivPro)?.show(false)
                        itemView.findViewById<View>(R.id.viewPro)?.show(false)
                    }
                    // The click handler is attached whether or not the overlay is visible.
                    itemView.findViewById<View>(R.id.viewPro)
                        .setPreventDoubleClickItemScaleView(500L) { clickPro(positionFont) }

                    val fileFont = File(path)
                    // Font not stored locally yet: request a download and show the loading state
                    if (!fileFont.exists()) {
                        if (itemView.haveInternet()) {
                            donwnloadFont(positionFont, AppUtil.getPathFont(obj.icon))
                        } else {
                            itemView.findViewById<TextView>(R.id.tvLoading)?.text =
                                itemView.context.getString(R.string.no_internet_connected)
                        }

                        // INVISIBLE rather than gone keeps the switch's and icon's space in the
                        // row layout while loading.
                        itemView.findViewById<SwitchCompat>(R.id.swUseFont)?.visibility =
                            View.INVISIBLE
                        itemView.findViewById<ImageView>(R.id.ivPro)?.visibility = View.INVISIBLE
                        itemView.findViewById<TextView>(R.id.tvPreviewFont)?.show(false)
                        itemView.findViewById<TextView>(R.id.tvLoading)?.show(true)

                    } else {
                        itemView.findViewById<SwitchCompat>(R.id.swUseFont)?.show(true)
                        itemView.findViewById<TextView>(R.id.tvPreviewFont)?.show(true)
                        itemView.findViewById<TextView>(R.id.tvLoading)?.show(false)
                        // createFromFile can throw on a damaged or unreadable file, and a null
                        // typeface falls back to the default font.
                        try {
                            itemView.findViewById<TextView>(R.id.tvPreviewFont)?.typeface =
                                Typeface.createFromFile(fileFont)

                        } catch (e: Exception) {
                            itemView.findViewById<TextView>(R.id.tvPreviewFont)?.typeface = null
                        }
                    }
                    // The lookup runs off the main thread. A non-null result means the font id is
                    // in the use table.
                    CoroutineScope(Dispatchers.Default).launch {
                        val check = appDatabase.fontDao().checkFontUse(obj.id)
                        withContext(Dispatchers.Main) {
                            // The result is applied only if this holder still shows the same row.
                            // For example, if it was bound to row 3 and rebound to row 10 before
                            // the query ended, the row-3 result is dropped.
                            if (adapterPosition == positionFont) itemView.findViewById<SwitchCompat>(R.id.swUseFont).isChecked =
                                check != null

                        }
                    }

                    // The listener is replaced on every bind. Setting isChecked in code also fires
                    // it, which is why the pressed check matters.
                    itemView.findViewById<SwitchCompat>(R.id.swUseFont)
                        .setOnCheckedChangeListener(object :
                            CompoundButton.OnCheckedChangeListener {
                            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                                // isPressed is read on the main thread before the coroutine
                                // starts, since the button's state may have changed by the time
                                // the coroutine runs.
                                val pressed = button.isPressed
                                CoroutineScope(Dispatchers.Default).launch {
                                    // Only react to user toggles, not to programmatic setChecked
                                    if (pressed) {
                                        Log.e("TTAG", "bin: $isChecked")
                                        // Checked inserts a FontUseObj for this font id, and
                                        // unchecked deletes it.
                                        if (isChecked) {
                                            appDatabase.fontDao()
                                                .insertFontUse(FontUseObj(listFont[positionFont].id))
                                        } else {
                                            appDatabase.fontDao()
                                                .deleteFontUse(FontUseObj(listFont[positionFont].id))
                                        }
                                        // The caller is notified only after the write finishes, so
                                        // it sees the updated table.
                                        withContext(Dispatchers.Main) {
                                            onCheckUsedChange(positionFont, isChecked)
                                        }
                                    }
                                }
                            }
                        })
                    itemView.findViewById<TextView>(R.id.tvTitleItemFont)?.text = obj.name
                }
            } catch (e: Exception) {
            }
        }
    }
}
