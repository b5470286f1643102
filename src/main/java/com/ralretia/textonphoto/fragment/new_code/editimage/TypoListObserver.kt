/*
 * Rebuilds the typo grid whenever a new typo response arrives. The fragment's list is replaced
 * with the response data, and every item is marked free when the first item's category is stored
 * as unlocked. A fresh adapter wired to TypoItemClickListener is then installed in a four-column
 * grid. If the current image sticker belongs to the shown category, its typo position is
 * preselected.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.ralretia.textonphoto.adapter.new_code.TypoAdapter
import com.ralretia.textonphoto.model.typo.ResponseTypo
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class TypoListObserver( val frag: EditFrag) : Observer<ResponseTypo> {

    override fun onChanged(typo: ResponseTypo) {
        val typo = typo.component1()
        // A response whose first component is null leaves the list and grid unchanged.
        if (typo != null) {
            frag.listTypo.clear()
            frag.listTypo.addAll(typo.data)
            if(frag.listTypo.size>0) {
                var firstTypo=frag.listTypo.get(0)
                // Only the first item's category is checked: its id as a string is the persisted
                // key, and a missing key counts as locked.
                var categoryUnlocked= Hawk.get(firstTypo!!.category_id.toString(), false)
                // An unlocked category makes every typo in it free
                if(categoryUnlocked){
                    for(i in 0 until frag.listTypo.size){
                        var typoObj=frag.listTypo.get(i)
                        typoObj?.is_pro = 0
                        Log.i("fdfdfđfdsfdsfsdfdgsdfsd", "vao")
                    }
                }
            }
            if(frag.listTypo.size>0)
                Log.i("fdfdfđfdsfdsfsdfdgsdfsd", frag.listTypo.get(0)!!.is_pro.toString()+"")
            // A new adapter is built for each response, so any earlier selection is lost unless it
            // is restored below.
            frag.typoAdapter =
                TypoAdapter(frag.listTypo,TypoItemClickListener(this))
            // Selection is restored only when the sticker's stored category position equals the
            // fragment's current one; for example, sticker category 2 with current category 2
            // selects the sticker's stored typo position.
            if (frag.mCurrencyImageSticker != null) {
                if (frag.mCurrencyImageSticker!!.getTypoStyle()
                        .postionCateTyo == frag.postionCateTypo
                ) {

                    if(frag.typoAdapter!=null)
                        frag.typoAdapter!!.positionSelected = frag.mCurrencyImageSticker!!.getTypoStyle().postionTypo
                }
            }
            val rvTypo: RecyclerView = frag.requireView().findViewById<RecyclerView>(R.id.rvTypo)
            // The layout manager and adapter are reset on each response.
            rvTypo.setLayoutManager(GridLayoutManager(frag.getContext(), 4, GridLayoutManager.VERTICAL, false))
            rvTypo.setAdapter(frag.typoAdapter)
        }
    }

}
