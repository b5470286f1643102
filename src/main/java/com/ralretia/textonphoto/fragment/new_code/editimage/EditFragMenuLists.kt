/*
 * Wires EditFrag's editing panels: the stroke color picker and stroke seekbars, plus grid recycler
 * views for fonts, text style, alignment, transform and crop. Each menu init function first
 * refills its list on EditFrag through the matching add function, then sets a GridLayoutManager
 * and the adapter, so the list is filled before the adapter is attached. The add functions clear
 * their list before adding, so repeated calls rebuild the items. Every function calls requireView,
 * so it must run only while the fragment's view exists.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

import android.util.Log
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.divyanshu.colorseekbar.ColorSeekBar
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.model.new_model.MenuObj
import com.ralretia.textonphoto.model.new_model.MenuType
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

// Extension helpers that set up the seekbars, recycler views and menu item lists of EditFrag.
fun EditFrag.initSeekbarStroke() {
    requireView().findViewById<ColorSeekBar>(R.id.sbPickColorStroke)
        .setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
            override fun onColorChangeListener(c: Int) {
                Log.e("TAG", "onColorChangeListener: $c")
                // Masking with 0xFFFFFF drops the alpha byte and keeps 24 bits of RGB, so c =
                // 0xFF336699 gives "#336699". The stored hex string therefore carries no opacity,
                // while the full int, alpha included, goes to the stroke.
                val hexColor = String.format("#%06X", 0xFFFFFF and c)
                hexColorStroke = hexColor
                editViewModel.stroke.setColor(c)
            }
        })
    // Both the opacity and the size bar report to the fragment's own listener, which must tell
    // them apart by the SeekBar it receives.
    requireView().findViewById<SeekBar>(R.id.sbStrokeOpacity)
        .setOnSeekBarChangeListener(this)
    requireView().findViewById<SeekBar>(R.id.sbStrokeSize)
        .setOnSeekBarChangeListener(this)

}

fun EditFrag.initRcvDefaultFont() {
    // The font grids use two columns, and both rely on their adapter being built before this call.
    val layoutManager = GridLayoutManager(requireContext(), 2)
    requireView().findViewById<RecyclerView>(R.id.rcvDefaultFont).layoutManager = layoutManager
    requireView().findViewById<RecyclerView>(R.id.rcvDefaultFont).adapter = defaultFontAdapter
}

fun EditFrag.initRcvMoreFont() {
    val layoutManager = GridLayoutManager(requireContext(), 2)
    requireView().findViewById<RecyclerView>(R.id.rcvMoreFont).layoutManager = layoutManager
    requireView().findViewById<RecyclerView>(R.id.rcvMoreFont).adapter = moreFontAdapter
}

fun EditFrag.initRcvTextStyle() {
    // The style list is filled before the adapter is set, so the grid's first layout sees all four
    // items.
    addMenuTextStyle()
    val rcvMenuTextStyle = requireView().findViewById<RecyclerView>(R.id.rcvMenuTextStyle)
    // The safe call skips the layout manager and adapter when the view is not found, instead of
    // throwing.
    rcvMenuTextStyle?.apply {
        layoutManager = GridLayoutManager(requireContext(), 4)
    }
    rcvMenuTextStyle?.adapter = adapterMenuTextStyle
}

fun EditFrag.initRcvTextAlgin() {
    addMenuTextAlign()
    val rcvMenuTextAlign = requireView().findViewById<RecyclerView>(R.id.rcvMenuTextAlign)
    rcvMenuTextAlign?.apply {
        // The three alignment items fit one row of this three-column grid.
        layoutManager = GridLayoutManager(requireContext(), 3)
    }
    rcvMenuTextAlign?.adapter = adapterMenuTextAlign
}

fun EditFrag.initRcvTransform() {
    addMenuTranform()
    val rvTransform = requireView().findViewById<RecyclerView>(R.id.rvTransform)
    rvTransform?.apply {
        layoutManager = GridLayoutManager(requireContext(), 4)
    }
    rvTransform?.adapter = apdapterTransform
}

fun EditFrag.initRcvCrop() {
    addMenuCrop()
    val rvCrop = requireView().findViewById<RecyclerView>(R.id.rvCrop)
    rvCrop?.apply {
        layoutManager = GridLayoutManager(requireContext(), 4)
    }
    rvCrop?.adapter = apdapterCrop
}

fun EditFrag.addMenuTextStyle(){
    // Clearing first keeps the list at exactly four items even when the init runs again.
    listMenuTextStyle.clear()
    listMenuTextStyle.add(MenuObj(MenuType.TYPO_REGULAR,getString(R.string.regular),R.drawable.ic_text_regular))
    listMenuTextStyle.add(MenuObj(MenuType.TYPO_BOLD,getString(R.string.bold),R.drawable.ic_text_bold))
    listMenuTextStyle.add(MenuObj(MenuType.TYPO_ITALIC,getString(R.string.italic),R.drawable.ic_text_italic))
    listMenuTextStyle.add(MenuObj(MenuType.TYPO_UNDERLINE,getString(R.string.underline),R.drawable.ic_text_underline))
}

fun EditFrag.addMenuTextAlign(){
    listMenuTextAlign.clear()
    listMenuTextAlign.add(MenuObj(MenuType.ALGIN_LEFT,getString(R.string.left),R.drawable.ic_left))
    listMenuTextAlign.add(MenuObj(MenuType.ALGIN_CENTER,getString(R.string.center),R.drawable.ic_center))
    listMenuTextAlign.add(MenuObj(MenuType.ALGIN_RIGHT,getString(R.string.right),R.drawable.ic_right))
}

fun EditFrag.addMenuTranform(){
    // Item order here sets the order of the buttons in the four-column transform grid.
    listMenuTransform.clear()
    listMenuTransform.add(MenuObj(MenuType.TRANSFORM_RESET,getString(R.string.reset),R.drawable.ic_reset2))
    listMenuTransform.add(MenuObj(MenuType.TRANSFORM_LEFT,getString(R.string.left),R.drawable.ic_rotate_left2))
    listMenuTransform.add(MenuObj(MenuType.TRANSFORM_RIGHT,getString(R.string.right),R.drawable.ic_rotate_right2))
    listMenuTransform.add(MenuObj(MenuType.TRANSFORM_FLIP,getString(R.string.flip2),R.drawable.ic_flip2))

}

fun EditFrag.addMenuCrop(){
    listMenuCrop.clear()
    listMenuCrop.add(MenuObj(MenuType.CROP_ORIGIN,getString(R.string.origin),R.drawable.ic_crop_original))
    // Ratio labels are literal strings, so unlike the origin item they do not come from string
    // resources.
    listMenuCrop.add(MenuObj(MenuType.CROP_11,"1:1",R.drawable.ic_crop_11))
    listMenuCrop.add(MenuObj(MenuType.CROP_23,"2:3",R.drawable.ic_crop_23))
    listMenuCrop.add(MenuObj(MenuType.CROP_32,"3:2",R.drawable.ic_crop_32))

}

/**
 * Builds the main edit menu, which differs from the other lists because its length depends on the
 * ads setting.
 */
fun EditFrag.addMenuEditMain(){
    listMenuEditMain.clear()
    listMenuEditMain.add(MenuObj(MenuType.EDIT_BACKGROUND,getString(R.string.background),R.drawable.ic_background_new))
    listMenuEditMain.add(MenuObj(MenuType.EDIT_TEXT,getString(R.string.new_),R.drawable.ic_edit_text_add))
    listMenuEditMain.add(MenuObj(MenuType.EDIT_TYPO,getString(R.string.typography),R.drawable.ic_edit_typo))
    listMenuEditMain.add(MenuObj(MenuType.EDIT_QUOTE,getString(R.string.quote),R.drawable.ic_edit_quote))
    listMenuEditMain.add(MenuObj(MenuType.EDIT_CROP,getString(R.string.crop),R.drawable.ic_edit_crop))
    listMenuEditMain.add(MenuObj(MenuType.EDIT_TRANSFORM,getString(R.string.transform),R.drawable.ic_edit_transform))
    // The remove-ads entry is added only while AppConstant.removeAds is false, so the list holds 8
    // items then and 7 otherwise, and the Instagram entry moves from index 7 to 6.
    if (!AppConstant.removeAds) listMenuEditMain.add(MenuObj(MenuType.REMOVE_ADS,getString(R.string.removeadss),R.drawable.ic_menu_ads))
    listMenuEditMain.add(MenuObj(MenuType.INSTARGRAM,getString(R.string.instargram),R.drawable.btn_instargram_home))

}
