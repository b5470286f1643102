/*
 * Wires the photo editor's typo panel and text-border panel, extending EditFrag. initTypo waits
 * for the category list, fills listCateTypo, resets stored per-category unlock flags once the last
 * reward is too old, builds the horizontal category strip and loads typos for the first category.
 * clickTypo either puts a pro typo behind a reward dialog, adds a typo sticker, or opens colour
 * editing for the current one. The position of the chosen typo and category is then copied onto
 * the current sticker's typoStyle. initTextBoder fills a four-column border grid and switches
 * between border and line modes, and the update functions point each adapter's selection at the
 * current text sticker's textStyle.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.test.dialognew.setPreventDoubleClickScaleView
import com.test.dialognew.show
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.adapter.new_code.CateTypoAdapter
import com.ralretia.textonphoto.model.TextBorderCategory
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.model.typo.CategoryTypo
import com.ralretia.textonphoto.utils.DialogReward
import com.ralretia.textonphoto.utils.showToast
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

@SuppressLint("NotifyDataSetChanged")
fun EditFrag.initTypo() {
    typoViewModel.listCateTypo.observe(viewLifecycleOwner, object : Observer<ArrayList<CategoryTypo>> {
        override fun onChanged(list: ArrayList<CategoryTypo>?) {
            list?.let {
                // listCateTypo is filled only while it is empty, so a later emission adds no
                // duplicate categories, but the adapter is still rebuilt on every non-null
                // emission.
                if (listCateTypo.size==0){
                    listCateTypo.addAll(it)
                }

                if (listCateTypo.size>0){
                    requireView().findViewById<ProgressBar>(R.id.progressBarTypo).visibility = View.GONE
                        // If "TimeReward" was never stored, the default is the current time, so
                        // the difference is about zero and no flags are cleared.
                        val timeReward = Hawk.get("TimeReward",System.currentTimeMillis())
                        // Clear category unlocks once the last reward is older than three days
                        if (System.currentTimeMillis() - timeReward > 259200000){
                            // Each category id string is a Hawk key that clickTypo sets to true
                            // after a reward, and here it is set back to false.
                            for (i in 0 until listCateTypo.size){
                                Hawk.put(listCateTypo[i].id.toString(),false)
                            }
                        }

                }

                cateTypoAdapter = CateTypoAdapter(listCateTypo,object : CateTypoAdapter.clickItem{
                    override fun onClick(posiiton: Int) {
                        // The index is stored before loading so clickTypo can later record the
                        // category on the sticker's typoStyle.
                        postionCateTypo = posiiton
                        typoViewModel.getTypo(listCateTypo[posiiton].id ?: throw NullPointerException(), 1)
                    }
                })
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                requireView().findViewById<RecyclerView>(R.id.rvCateTypo)?.layoutManager = layoutManager
                requireView().findViewById<RecyclerView>(R.id.rvCateTypo)?.adapter = cateTypoAdapter
            }

            // This runs on every emission while categories are loaded, including a null one, and
            // always loads index 0 whatever postionCateTypo holds.
            if (listCateTypo.size>0){

                typoViewModel.getTypo(listCateTypo[0].id ?: throw NullPointerException(), 1)
            }
        }
    })

    // TypoListObserver refills listTypo in place and builds the typo grid's adapter.
    typoViewModel.listTypo.observe(this, TypoListObserver(this))

}

fun EditFrag.clickTypo(posiiton: Int, edit: Boolean) {

    // posiiton indexes listTypo. A pro item goes through the reward dialog unless removeAds is
    // set, and the edit flag is then ignored.
    if (listTypo[posiiton]!!.is_pro==1 && !AppConstant.removeAds){
        AppConstant.checkInter = true
        // Every callback below sets rewordShowDone back to true, so it stays false only while the
        // dialog is pending.
        rewordShowDone = false
        val dialogReward = DialogReward(requireContext(), requireActivity())
        dialogReward.showDialogLoadingInterReward(true,lifecycle,object : DialogReward.RewardCallback{
            override fun onReward() {
                rewordShowDone = true
                // The timestamp feeds the age check in initTypo. The flag is keyed by the typo's
                // category_id, matching the keys that initTypo clears.
                Hawk.put("TimeReward",System.currentTimeMillis())
                Hawk.put(listTypo[posiiton]!!.category_id.toString(),true)
                postionTypo = posiiton
                val icon = listTypo[posiiton]?.icon
                if (checkFisrtAddTypo>0){
                    Log.e("cccccccc", "vao1: ")
                    addImageSticker2("https://$icon")

                }
                else{
                    Log.e("cccccccc", "vao2: ")
                    addImageSticker("https://$icon")
                    checkFisrtAddTypo++
                }
                // The positions are written 100 ms later to whatever mCurrencyImageSticker is at
                // that moment. If it is null then, nothing is recorded.
                Handler().postDelayed({
                    mCurrencyImageSticker?.typoStyle?.postionTypo = postionTypo
                    mCurrencyImageSticker?.typoStyle?.postionCateTyo = postionCateTypo
                }, 100)
                // Once one reward is earned, every item in the current listTypo is marked non-pro,
                // so further taps skip the dialog.
                for (i in 0 until listTypo.size){
                    listTypo[i]!!.is_pro = 0
                }
                typoAdapter?.notifyDataSetChanged()
            }

            override fun onNoInternet() {
                rewordShowDone = true
                view?.showToast(getString(R.string.check_internet))
            }

            override fun onFailed() {
                rewordShowDone = true
                view?.showToast(getString(R.string.error_try_again))
            }

            override fun onCancel() {
                rewordShowDone = true
            }
        })
    }else{
        // Edit is false here, so this is the same add path as after a reward, without unlocking
        // anything.
        if (!edit) {
            postionTypo = posiiton
            val icon = listTypo[posiiton]?.icon
            if (checkFisrtAddTypo>0){
                Log.e("cccccccc", "vao1: ")
                addImageSticker2("https://$icon")

            }
            else{
                Log.e("cccccccc", "vao2: ")
                addImageSticker("https://$icon")
                checkFisrtAddTypo++
            }
            Handler().postDelayed({
                mCurrencyImageSticker?.typoStyle?.postionTypo = postionTypo
                mCurrencyImageSticker?.typoStyle?.postionCateTyo = postionCateTypo
            }, 100)
        }else{
            inTypoColor = true
            postionTypo = posiiton
            // The defaults are colour index 0 and alpha 100. When the current sticker has a
            // typoStyle, its saved values replace them before initRvColor runs.
            postionColorTypo = 0
            alphaTypo = 100f
            if (mCurrencyImageSticker?.typoStyle !=null){
                postionColorTypo = mCurrencyImageSticker?.typoStyle?.colorPositon!!
                alphaTypo = mCurrencyImageSticker?.typoStyle?.alpha!!
            }
            initRvColor()
            // Switches the menu into typo-colour mode by showing the colour layout and hiding both
            // typo lists.
            menuType = MenuType.TYPO_COLOR
            requireView().findViewById<TextView>(R.id.tvTitleMenuEdit)?.setText(getString(R.string.edit_typo))
            requireView().findViewById<RelativeLayout>(R.id.layoutColor)?.show(true)
            requireView().findViewById<RecyclerView>(R.id.rvCateTypo)?.show(false)
            requireView().findViewById<RecyclerView>(R.id.rvTypo)?.show(false)
        }
    }

}

fun EditFrag.initTextBoder() {
    editViewModel.getTextborder(true)
    editViewModel.listTextBorder.observe(viewLifecycleOwner, object : Observer<ArrayList<TextBorderCategory>> {
        override fun onChanged(list: ArrayList<TextBorderCategory>?) {
            if (list != null) {
                // The layout manager and adapter are reassigned on each non-null emission.
                // fullBorder starts true, which matches the border tab.
                requireView().findViewById<RecyclerView>(R.id.rvTextBoder).layoutManager = GridLayoutManager(context,4,RecyclerView.VERTICAL,false)
                requireView().findViewById<RecyclerView>(R.id.rvTextBoder).adapter = adapterTextBorder
                adapterTextBorder.setTextBorderCategories(list)
                adapterTextBorder.fullBorder = true
                Log.i("vfvfvfvfvfvfvf", "sdfsdfsdfsdfsdfsdfs" + list)
            }
        }
    })
    // The two buttons act as exclusive tabs. The tapped one is highlighted, fullBorder and
    // isShowTextBorderLine are set to opposite values, and the selection is refreshed.
    requireView().findViewById<TextView>(R.id.btnTextBoder)?.setPreventDoubleClickScaleView(600L){
        requireView().findViewById<TextView>(R.id.btnTextBoder)?.setTextColor(Color.parseColor("#7BD104"))
        requireView().findViewById<TextView>(R.id.btnTextLine)?.setTextColor(Color.parseColor("#404040"))
        adapterTextBorder.fullBorder = true
        isShowTextBorderLine = false
        updateStatusTextBorder()
    }
    requireView().findViewById<TextView>(R.id.btnTextLine)?.setPreventDoubleClickScaleView(600L){
        requireView().findViewById<TextView>(R.id.btnTextLine)?.setTextColor(Color.parseColor("#7BD104"))
        requireView().findViewById<TextView>(R.id.btnTextBoder)?.setTextColor(Color.parseColor("#404040"))
        adapterTextBorder.fullBorder = false
        isShowTextBorderLine = true
        updateStatusTextBorder()
    }

}

/**
 * Line mode selects the sticker's positionTextLine and border mode selects positionTextBorder.
 * With no current text sticker or no textStyle, the adapter is left untouched.
 */
fun  EditFrag.updateStatusTextBorder(){
    mCurrencyTextSticker?.textStyle?.let {
        Log.e("TAGGG", "isShowTextBorderLine: "+isShowTextBorderLine )
        Log.e("TAGGG", "it.positionTextBorder: "+it.positionTextBorder )
        Log.e("TAGGG", "it.positionTextLine: "+it.positionTextLine )


        if (isShowTextBorderLine) {
            adapterTextBorder.select = it.positionTextLine
        }else{
            adapterTextBorder.select = it.positionTextBorder
        }

        adapterTextBorder.notifyDataSetChanged()
    }
}

fun EditFrag.updateStatusTextStyle() {
    // Mirrors the sticker's saved positionTextStyle into the style menu so the highlighted entry
    // matches the selected sticker.
    mCurrencyTextSticker?.textStyle?.let {
        adapterMenuTextStyle.positionSelected = it.positionTextStyle
        adapterMenuTextStyle.notifyDataSetChanged()
    }
}

fun EditFrag.updateStatusTextAlign() {
    mCurrencyTextSticker?.textStyle?.let {
        // START maps to 0, CENTER to 1 and END to 2. Any other gravity value leaves the previous
        // selection and does not refresh the adapter.
        when (it.gravity) {
            Gravity.START -> {
                adapterMenuTextAlign.positionSelected = 0
                adapterMenuTextAlign.notifyDataSetChanged()
            }
            Gravity.CENTER -> {
                adapterMenuTextAlign.positionSelected = 1
                adapterMenuTextAlign.notifyDataSetChanged()
            }
            Gravity.END -> {
                adapterMenuTextAlign.positionSelected = 2
                adapterMenuTextAlign.notifyDataSetChanged()
            }
        }
    }
}
