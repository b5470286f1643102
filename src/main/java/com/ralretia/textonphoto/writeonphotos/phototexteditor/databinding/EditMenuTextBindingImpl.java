/*
 * Binds the text-editing menu layout to an EditViewModel. It maps the inflated view tree into 28
 * slots, holds five nested menu bindings, and watches ten LiveData fields of the view model. Each
 * watched LiveData change reaches onFieldChange, which sets one bit in mDirtyFlags. Setting the
 * view model sets bit 0x400, and invalidateAll sets bit 0x800. executeBindings takes and clears
 * the flags under the lock and re-reads only the LiveData whose own bit, or the 0x400 or 0x800
 * bit, is set. It then re-registers their observers, applies visibility, animation or scroll to
 * the matching views, hands the view model to the nested bindings, and runs their pending bindings
 * last.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.textonphoto.DataBindingAdapters;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

/**
 * Each LiveData slot 0–9 owns dirty bit 1 << slot, from 0x1 for visibilityTextStyle up to 0x200
 * for visibilityText; 0x400 marks a new view model and 0x800 marks a full rebind.
 */
public class EditMenuTextBindingImpl extends EditMenuTextBinding {

    /**
     * Records which nested layout sits inside which container slot, and the slot that holds its
     * binding. For example, container slot 3 hosts edit_menu_text_style, whose binding lands in
     * slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 28 here must equal the slot count passed to mapBindings in the public constructor,
        // or slots 16–27 would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The pairs 3→11, 4→12, 6→13, 7→14 and 8→15 must match the casts in the private
        // constructor; slot 5 has no include, so mboundView5 is a plain container.
        sIncludes.setIncludes(3, 
            new String[] {"edit_menu_text_style"},
            new int[] {11},
            new int[] {R.layout.edit_menu_text_style});
        sIncludes.setIncludes(4, 
            new String[] {"edit_menu_color"},
            new int[] {12},
            new int[] {R.layout.edit_menu_color});
        sIncludes.setIncludes(6, 
            new String[] {"edit_menu_text_shadow"},
            new int[] {13},
            new int[] {R.layout.edit_menu_text_shadow});
        sIncludes.setIncludes(7, 
            new String[] {"edit_menu_text_stroke"},
            new int[] {14},
            new int[] {R.layout.edit_menu_text_stroke});
        sIncludes.setIncludes(8, 
            new String[] {"edit_menu_text_border"},
            new int[] {15},
            new int[] {R.layout.edit_menu_text_border});
        // Views reached by resource id go into slots 16–27; the super call reads these same
        // indices, for example R.id.btn_add_font in slot 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar_text, 16);
        sViewsWithIds.put(R.id.btn_close_text, 17);
        sViewsWithIds.put(R.id.rcvFontEdit, 18);
        sViewsWithIds.put(R.id.rcvMoreFontEdit, 19);
        sViewsWithIds.put(R.id.btn_add_more_font, 20);
        sViewsWithIds.put(R.id.icAdd, 21);
        sViewsWithIds.put(R.id.tvAddFont, 22);
        sViewsWithIds.put(R.id.toolbarFont, 23);
        sViewsWithIds.put(R.id.btn_close_font, 24);
        sViewsWithIds.put(R.id.btn_add_font, 25);
        sViewsWithIds.put(R.id.btn_default_font, 26);
        sViewsWithIds.put(R.id.btn_my_font, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The LinearLayout containers in slots 2–8 each take their visibility from one Integer
     * LiveData; the fields ending in 1 are the nested bindings inside containers 3, 4, 6, 7 and 8.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextStyleBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuColorBinding mboundView41;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextShadowBinding mboundView61;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextStrokeBinding mboundView71;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextBorderBinding mboundView81;

    /**
     * mapBindings walks the root once and fills a 28-element array, using sIncludes for nested
     * layouts and sViewsWithIds for views found by id, before the private constructor consumes it.
     */
    public EditMenuTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of LiveData observer slots, ids 0–9, that onFieldChange
     * and updateLiveDataRegistration use. Every cast index below must match the slot tables above.
     */
    private EditMenuTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // Views located through layout tags get their tag cleared once mapped, so the marker does
        // not stay on the view.
        this.layoutMenu2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextStyleBinding) bindings[11];
        // Registers the nested binding with this binding as its container.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuColorBinding) bindings[12];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextShadowBinding) bindings[13];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextStrokeBinding) bindings[14];
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextBorderBinding) bindings[15];
        setContainedBinding(this.mboundView81);
        this.rlFont.setTag(null);
        this.rvEditText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass evaluates every expression.
        invalidateAll();
    }

    /**
     * Assigns 0x800 instead of OR-ing it in, because 0x800 is part of every mask tested in
     * executeBindings and so forces all reads and all view updates. Each nested binding is
     * invalidated as well before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        mboundView31.invalidateAll();
        mboundView41.invalidateAll();
        mboundView61.invalidateAll();
        mboundView71.invalidateAll();
        mboundView81.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit set or any of the five nested bindings
     * reports pending work. Only the own-flag check runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1, the EditViewModel, is accepted; any other id changes nothing and returns
     * false. A non-null value of another type fails the cast, while null passes through and clears
     * the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setEditViewModel((com.ralretia.textonphoto.viewmodel.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the bit is set, so the rebind that follows sees the new
     * model. Bit 0x400 is in every per-field mask, so all ten LiveData are fetched again and
     * re-registered. With null, every value reads as null.
     */
    @Override
    public void setEditViewModel(@Nullable com.ralretia.textonphoto.viewmodel.EditViewModel EditViewModel) {
        this.mEditViewModel = EditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each nested binding so their LiveData observers follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings; slot n sets
     * bit 1 << n, so slot 5 sets 0x20. An unknown slot returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditViewModelVisibilityTextStyle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeEditViewModelVisibilityTextStroke((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeEditViewModelGetShowMenuTextFont((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEditViewModelVisibilityTextFont((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeEditViewModelVisibilityTextBorder((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeEditViewModelVisibilityTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeEditViewModelVisibilityTextAlign((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeEditViewModelVisibilityTextShadow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeEditViewModelShowMenu2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeEditViewModelVisibilityText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the dirty bit and reports a change; any other fieldId returns false,
     * leaving the flags untouched.
     */
    private boolean onChangeEditViewModelVisibilityTextStyle(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTextStroke(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextStroke, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the setAni call on rlFont.
     */
    private boolean onChangeEditViewModelGetShowMenuTextFont(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditViewModelGetShowMenuTextFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTextFont(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTextBorder(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextBorder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility of mboundView2.
     */
    private boolean onChangeEditViewModelVisibilityTextAlign(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextAlign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTextShadow(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextShadow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the setAni call on layoutMenu2.
     */
    private boolean onChangeEditViewModelShowMenu2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditViewModelShowMenu2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the scroll call on rvEditText.
     */
    private boolean onChangeEditViewModelVisibilityText(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the LiveData whose bits are set, then writes only the views fed by them, then
     * runs the nested bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer editViewModelVisibilityTextStyleGetValue = null;
        java.lang.Integer editViewModelVisibilityTextStrokeGetValue = null;
        java.lang.Boolean editViewModelGetShowMenuTextFontGetValue = null;
        java.lang.Integer editViewModelVisibilityTextFontGetValue = null;
        java.lang.Integer editViewModelVisibilityTextBorderGetValue = null;
        java.lang.Integer editViewModelVisibilityTextColorGetValue = null;
        // mEditViewModel is read once, so the whole pass works on one model even if the setter
        // runs during it.
        com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
        java.lang.Integer editViewModelVisibilityTextAlignGetValue = null;
        java.lang.Boolean editViewModelShowMenu2GetValue = null;
        java.lang.Integer editViewModelVisibilityTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editViewModelGetShowMenuTextFont = null;
        java.lang.Integer editViewModelVisibilityTextShadowGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editViewModelShowMenu2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextAlign = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextBorder = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextFont = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextShadow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextStroke = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextStyle = null;

        // 0xfff covers all twelve bits; if none is set, no LiveData is read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is own bit 0x1 plus 0x400 and 0x800. With flags 0x1, only visibilityTextStyle
            // is re-read; with 0x400, all ten blocks run.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextStyle
                        editViewModelVisibilityTextStyle = editViewModel.getVisibilityTextStyle();
                    }
                    // Registration runs even when the LiveData is null, which drops any observer
                    // left in slot 0 from an earlier model.
                    updateLiveDataRegistration(0, editViewModelVisibilityTextStyle);


                    // The value stays null when the LiveData is missing or has no value yet; the
                    // setter phase handles that null.
                    if (editViewModelVisibilityTextStyle != null) {
                        // read editViewModel.visibilityTextStyle.getValue()
                        editViewModelVisibilityTextStyleGetValue = editViewModelVisibilityTextStyle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextStroke
                        editViewModelVisibilityTextStroke = editViewModel.getVisibilityTextStroke();
                    }
                    updateLiveDataRegistration(1, editViewModelVisibilityTextStroke);


                    if (editViewModelVisibilityTextStroke != null) {
                        // read editViewModel.visibilityTextStroke.getValue()
                        editViewModelVisibilityTextStrokeGetValue = editViewModelVisibilityTextStroke.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (editViewModel != null) {
                        // read editViewModel.getShowMenuTextFont
                        editViewModelGetShowMenuTextFont = editViewModel.getShowMenuTextFont();
                    }
                    updateLiveDataRegistration(2, editViewModelGetShowMenuTextFont);


                    if (editViewModelGetShowMenuTextFont != null) {
                        // read editViewModel.getShowMenuTextFont.getValue()
                        editViewModelGetShowMenuTextFontGetValue = editViewModelGetShowMenuTextFont.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextFont
                        editViewModelVisibilityTextFont = editViewModel.getVisibilityTextFont();
                    }
                    updateLiveDataRegistration(3, editViewModelVisibilityTextFont);


                    if (editViewModelVisibilityTextFont != null) {
                        // read editViewModel.visibilityTextFont.getValue()
                        editViewModelVisibilityTextFontGetValue = editViewModelVisibilityTextFont.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextBorder
                        editViewModelVisibilityTextBorder = editViewModel.getVisibilityTextBorder();
                    }
                    updateLiveDataRegistration(4, editViewModelVisibilityTextBorder);


                    if (editViewModelVisibilityTextBorder != null) {
                        // read editViewModel.visibilityTextBorder.getValue()
                        editViewModelVisibilityTextBorderGetValue = editViewModelVisibilityTextBorder.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextColor
                        editViewModelVisibilityTextColor = editViewModel.getVisibilityTextColor();
                    }
                    updateLiveDataRegistration(5, editViewModelVisibilityTextColor);


                    if (editViewModelVisibilityTextColor != null) {
                        // read editViewModel.visibilityTextColor.getValue()
                        editViewModelVisibilityTextColorGetValue = editViewModelVisibilityTextColor.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextAlign
                        editViewModelVisibilityTextAlign = editViewModel.getVisibilityTextAlign();
                    }
                    updateLiveDataRegistration(6, editViewModelVisibilityTextAlign);


                    if (editViewModelVisibilityTextAlign != null) {
                        // read editViewModel.visibilityTextAlign.getValue()
                        editViewModelVisibilityTextAlignGetValue = editViewModelVisibilityTextAlign.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextShadow
                        editViewModelVisibilityTextShadow = editViewModel.getVisibilityTextShadow();
                    }
                    updateLiveDataRegistration(7, editViewModelVisibilityTextShadow);


                    if (editViewModelVisibilityTextShadow != null) {
                        // read editViewModel.visibilityTextShadow.getValue()
                        editViewModelVisibilityTextShadowGetValue = editViewModelVisibilityTextShadow.getValue();
                    }
            }
            // 0xd00 is own bit 0x100 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (editViewModel != null) {
                        // read editViewModel.showMenu2
                        editViewModelShowMenu2 = editViewModel.getShowMenu2();
                    }
                    updateLiveDataRegistration(8, editViewModelShowMenu2);


                    if (editViewModelShowMenu2 != null) {
                        // read editViewModel.showMenu2.getValue()
                        editViewModelShowMenu2GetValue = editViewModelShowMenu2.getValue();
                    }
            }
            // 0xe00 is own bit 0x200 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (editViewModel != null) {
                        // read editViewModel.visibilityText
                        editViewModelVisibilityText = editViewModel.getVisibilityText();
                    }
                    updateLiveDataRegistration(9, editViewModelVisibilityText);


                    if (editViewModelVisibilityText != null) {
                        // read editViewModel.visibilityText.getValue()
                        editViewModelVisibilityTextGetValue = editViewModelVisibilityText.getValue();
                    }
            }
        }
        // The setter phase reuses the read-phase masks, so a view is touched only when its source
        // was read in this pass.
        if ((dirtyFlags & 0xd00L) != 0) {
            DataBindingAdapters.setAni(this.layoutMenu2, editViewModelShowMenu2GetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the container shows
            // while the value is missing; a value of 8 (View.GONE) hides it.
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextAlignGetValue));
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextStyleGetValue));
        }
        // 0xc00 is set only for a new model or a full rebind, so each nested binding is handed the
        // model only in those cases.
        if ((dirtyFlags & 0xc00L) != 0) {

                this.mboundView31.setEditViewModel(editViewModel);
                this.mboundView41.setEditViewModel(editViewModel);
                this.mboundView61.setEditViewModel(editViewModel);
                this.mboundView71.setEditViewModel(editViewModel);
                this.mboundView81.setEditViewModel(editViewModel);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.mboundView4.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextColorGetValue));
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView5.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextFontGetValue));
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.mboundView6.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextShadowGetValue));
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mboundView7.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextStrokeGetValue));
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.mboundView8.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextBorderGetValue));
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            DataBindingAdapters.setAni(this.rlFont, editViewModelGetShowMenuTextFontGetValue);
        }
        // The Integer goes to scroll still boxed and may be null.
        if ((dirtyFlags & 0xe00L) != 0) {
            DataBindingAdapters.scroll(this.rvEditText, editViewModelVisibilityTextGetValue);
        }
        // The nested bindings run after this binding, so they bind against the model just handed
        // to them.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView81);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editViewModel.visibilityTextStyle
        flag 1 (0x2L): editViewModel.visibilityTextStroke
        flag 2 (0x4L): editViewModel.getShowMenuTextFont
        flag 3 (0x8L): editViewModel.visibilityTextFont
        flag 4 (0x10L): editViewModel.visibilityTextBorder
        flag 5 (0x20L): editViewModel.visibilityTextColor
        flag 6 (0x40L): editViewModel.visibilityTextAlign
        flag 7 (0x80L): editViewModel.visibilityTextShadow
        flag 8 (0x100L): editViewModel.showMenu2
        flag 9 (0x200L): editViewModel.visibilityText
        flag 10 (0x400L): editViewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
