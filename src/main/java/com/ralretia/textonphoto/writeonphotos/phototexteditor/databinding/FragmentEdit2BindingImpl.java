/*
 * Binds an edit-screen layout to an EditViewModel. It maps the inflated view tree into a 45-slot
 * array, wires eight included sub-layout bindings, and keeps views in step with fifteen LiveData
 * properties read from the model. Each LiveData is observed in its own registration slot, and a
 * change sets one bit in the shared mDirtyFlags mask. The next executeBindings pass snapshots and
 * clears that mask, re-reads only the affected properties, and writes visibilities, texts and
 * Boolean flags to the matching views. Setting the model or calling invalidateAll sets a bit that
 * every update mask includes, which forces a full pass; child bindings receive the same model,
 * lifecycle owner and invalidation, and are flushed at the end of each pass.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public class FragmentEdit2BindingImpl extends FragmentEdit2Binding  {

    /**
     * Describes which slots of the binding array are containers for included layouts and where
     * each included binding is stored; shared by every instance and built once in the static
     * block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to array slots so that mapBindings can place views that carry an id
     * but no binding expression; slots 24 to 44 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 45 here must match the slot count passed to mapBindings in the public constructor;
        // any index used below, up to 44, has to stay under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // Each call reads as: container at slot 4 holds one included layout named edit_menu_text,
        // whose binding object goes into slot 16. The eight calls fill slots 16 to 23 in order,
        // one per container slot 4, 5, 6, 7, 9, 10, 12 and 13.
        sIncludes.setIncludes(4, 
            new String[] {"edit_menu_text"},
            new int[] {16},
            new int[] {R.layout.edit_menu_text});
        sIncludes.setIncludes(5, 
            new String[] {"edit_menu_typo"},
            new int[] {17},
            new int[] {R.layout.edit_menu_typo});
        sIncludes.setIncludes(6, 
            new String[] {"edit_menu_image"},
            new int[] {18},
            new int[] {R.layout.edit_menu_image});
        sIncludes.setIncludes(7, 
            new String[] {"edit_menu_decorate"},
            new int[] {19},
            new int[] {R.layout.edit_menu_decorate});
        sIncludes.setIncludes(9, 
            new String[] {"edit_menu_text_style"},
            new int[] {20},
            new int[] {R.layout.edit_menu_text_style});
        sIncludes.setIncludes(10, 
            new String[] {"edit_menu_color"},
            new int[] {21},
            new int[] {R.layout.edit_menu_color});
        sIncludes.setIncludes(12, 
            new String[] {"edit_menu_text_shadow"},
            new int[] {22},
            new int[] {R.layout.edit_menu_text_shadow});
        sIncludes.setIncludes(13, 
            new String[] {"edit_menu_text_stroke"},
            new int[] {23},
            new int[] {R.layout.edit_menu_text_stroke});
        // Slots 24 to 44 run in one unbroken sequence after the included bindings, so slots 0 to
        // 15 are left for the views that bindings write to or that hold includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_edit_loading, 24);
        sViewsWithIds.put(R.id.constraintLayout3, 25);
        sViewsWithIds.put(R.id.btn_edit_test, 26);
        sViewsWithIds.put(R.id.btn_edit_test2, 27);
        sViewsWithIds.put(R.id.btn_edit_home, 28);
        sViewsWithIds.put(R.id.imageView5, 29);
        sViewsWithIds.put(R.id.layout_ad_edit, 30);
        sViewsWithIds.put(R.id.rl_save_view, 31);
        sViewsWithIds.put(R.id.img_edit, 32);
        sViewsWithIds.put(R.id.canvas_layout_edit, 33);
        sViewsWithIds.put(R.id.layout_edit_option_1, 34);
        sViewsWithIds.put(R.id.layout_menu_2, 35);
        sViewsWithIds.put(R.id.layout_edit_option_2, 36);
        sViewsWithIds.put(R.id.btn_edit_ok_2, 37);
        sViewsWithIds.put(R.id.view, 38);
        sViewsWithIds.put(R.id.btn_edit_back, 39);
        sViewsWithIds.put(R.id.constraint_edit_text, 40);
        sViewsWithIds.put(R.id.img_edit_text, 41);
        sViewsWithIds.put(R.id.ed_edit_text, 42);
        sViewsWithIds.put(R.id.btn_edit_ok_1, 43);
        sViewsWithIds.put(R.id.btn_edit_close, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * The LinearLayout fields are the include containers and other bound views, taken from slots 3
     * to 14; their visibility is driven by the model in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // included bindings
    @Nullable
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextBinding mboundView4;
    @Nullable
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTypoBinding mboundView5;
    /**
     * A field whose name adds a trailing 1 to a container number holds the included binding for
     * that container: mboundView61 comes from slot 18, which sIncludes ties to container slot 6.
     * mboundView4 and mboundView5 are bindings from slots 16 and 17, not the LinearLayouts at
     * slots 4 and 5.
     */
    @Nullable
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuImageBinding mboundView61;
    @Nullable
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuDecorateBinding mboundView71;
    @Nullable
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextStyleBinding mboundView91;
    @Nullable
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuColorBinding mboundView101;
    @Nullable
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextShadowBinding mboundView121;
    @Nullable
    private final com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextStrokeBinding mboundView131;

    /**
     * Inflation entry point: mapBindings walks the root view, fills a 45-element Object array
     * using sIncludes and sViewsWithIds, and hands the array to the private constructor.
     */
    public FragmentEdit2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Pulls each view and included binding out of the slot array by fixed index, so slot numbers
     * here, in the static block and in the layout must agree or the casts fail at runtime.
     */
    private FragmentEdit2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable registration slots this binding uses, matching the
        // localFieldId values 0 to 14 handled in onFieldChange and used with
        // updateLiveDataRegistration.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[43]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.ralretia.textonphoto.drawview.CanvasLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.EditText) bindings[42]
            , (android.widget.ImageView) bindings[29]
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[32]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[38]
            );
        // The tag on each located view is reset to null once the view has been taken from the slot
        // array.
        this.btnEditDone.setTag(null);
        this.layoutEdit.setTag(null);
        this.layoutMenu1.setTag(null);
        this.layoutTargetText.setTag(null);
        this.layoutTargetTypo.setTag(null);
        // Container views are kept as private fields because executeBindings changes their
        // visibility; each has its tag cleared the same way as the views passed to super.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // setContainedBinding attaches the included binding as a child of this one, so the child
        // binding is tied to this one before invalidateAll below touches it.
        this.mboundView101 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuColorBinding) bindings[21];
        setContainedBinding(this.mboundView101);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView121 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextShadowBinding) bindings[22];
        setContainedBinding(this.mboundView121);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView131 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextStrokeBinding) bindings[23];
        setContainedBinding(this.mboundView131);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 16 is the binding for the include inside container slot 4, per the first
        // setIncludes call.
        this.mboundView4 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextBinding) bindings[16];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTypoBinding) bindings[17];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuImageBinding) bindings[18];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuDecorateBinding) bindings[19];
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding.EditMenuTextStyleBinding) bindings[20];
        setContainedBinding(this.mboundView91);
        this.rvMainEdit.setTag(null);
        // Links the root view back to this binding object before the first invalidation.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; without it no model values would
        // reach the views until a property changed.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this layout and all eight included layouts.
     */
    @Override
    public void invalidateAll() {
        // Writes rather than ORs bit 16 (0x10000), which every update mask in executeBindings
        // contains. For example 0x10000 & 0x18001 is 0x10000, non-zero, so the text-stroke block
        // runs, and the same holds for every other block.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Children are invalidated one by one after the lock is released, since each keeps its own
        // dirty state.
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView61.invalidateAll();
        mboundView71.invalidateAll();
        mboundView91.invalidateAll();
        mboundView101.invalidateAll();
        mboundView121.invalidateAll();
        mboundView131.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true if this binding or any included binding has work queued, checking its own mask
     * first and stopping at the first child that reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock that writers use, so a bit set by a change handler
        // on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can be dirty while this mask is zero, for example after one of its own LiveData
        // values changed, so each child must be asked too.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView121.hasPendingBindings()) {
            return true;
        }
        if (mboundView131.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by the data binding framework; id 1 is the only variable this layout
     * declares and it must be an EditViewModel or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Passing a null variable with id 1 is accepted and clears the model, which makes every
        // property read in executeBindings fall back to null or zero.
        if (1 == variableId) {
            setEditViewModel((com.ralretia.textonphoto.viewmodel.EditViewModel) variable);
        }
        else {
            // Any other id returns false to tell the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the whole model; every LiveData is then re-read from the new object and
     * re-registered on the next pass.
     */
    @Override
    public void setEditViewModel(@Nullable com.ralretia.textonphoto.viewmodel.EditViewModel EditViewModel) {
        // The field is written outside the lock; executeBindings copies it into a local once, so a
        // single pass sees one consistent model.
        this.mEditViewModel = EditViewModel;
        synchronized(this) {
            // Bit 15 (0x8000) is part of every update mask, for example 0x18040 for the transform
            // container, so a new model refreshes all views and pushes the model into each
            // included binding.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding's own property 1 that the model changed.
        notifyPropertyChanged(1);
        // Queues a pass instead of binding synchronously.
        super.requestRebind();
    }

    /**
     * Propagates the lifecycle owner to each included binding so that the LiveData they observe
     * follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The order across children does not matter; each call only stores the owner on that
        // child.
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView121.setLifecycleOwner(lifecycleOwner);
        mboundView131.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object in a registration slot reports a change; localFieldId is the
     * slot number given to updateLiveDataRegistration, so slot N always maps to flag bit N.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a change to visibilityTypo arrives as localFieldId 9 and ends in
        // mDirtyFlags |= 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeEditViewModelVisibilityTextStroke((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeEditViewModelTextDone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEditViewModelVisibilityTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeEditViewModelVisibilityTextAlign((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeEditViewModelVisibilityTextShadow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeEditViewModelShowMenu1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeEditViewModelVisibilityTransform((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeEditViewModelVisibilityImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeEditViewModelVisibilityTextStyle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeEditViewModelVisibilityTypo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeEditViewModelVisibilityDecorate((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeEditViewModelShowNavMain((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeEditViewModelVisibilityTextFont((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeEditViewModelTextMenu2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeEditViewModelVisibilityText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Slots outside 0 to 14 are not registered by this binding, so they report no change.
        return false;
    }
    /**
     * Each handler follows the same rule: only fieldId 0 counts as a change, and then the handler
     * sets its own bit under the lock and returns true so the base class knows a rebind is needed.
     */
    private boolean onChangeEditViewModelVisibilityTextStroke(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextStroke, int fieldId) {
        // fieldId 0 is the only value that marks the binding dirty; any other value returns false
        // and leaves the mask as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2), which feeds only the button text update, whose mask is 0x18002.
     */
    private boolean onChangeEditViewModelTextDone(androidx.lifecycle.MutableLiveData<java.lang.String> EditViewModelTextDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4); only the block that reads visibilityTextColor and the mboundView10
     * visibility update test this bit.
     */
    private boolean onChangeEditViewModelVisibilityTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTextAlign(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextAlign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTextShadow(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextShadow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5 (0x20); the Boolean is read and passed to the custom adapter for layoutMenu1 on
     * the next pass.
     */
    private boolean onChangeEditViewModelShowMenu1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditViewModelShowMenu1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTransform(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTransform, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTextStyle(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTypo(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTypo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityDecorate(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityDecorate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 11 (0x800), which drives the custom adapter call on rvMainEdit.
     */
    private boolean onChangeEditViewModelShowNavMain(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditViewModelShowNavMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTextFont(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTextFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 13 (0x2000), which drives the text of mboundView14.
     */
    private boolean onChangeEditViewModelTextMenu2(androidx.lifecycle.MutableLiveData<java.lang.String> EditViewModelTextMenu2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 14 (0x4000), the highest LiveData bit; its mask 0x1c000 combines it with bits 15
     * and 16.
     */
    private boolean onChangeEditViewModelVisibilityText(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases: first read each dirty LiveData from the model and
     * re-register its observer, then write the read values to views, testing the same masks again.
     * Included bindings are flushed last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0; when the model or a LiveData is null, these defaults are what
        // reach the views.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextStroke = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> editViewModelTextDone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextAlign = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextShadow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editViewModelShowMenu1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTransform = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextStyle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTypo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityDecorate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editViewModelShowNavMain = null;
        // Read once into a local so that a concurrent setEditViewModel cannot swap the model
        // halfway through the pass.
        com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
        java.lang.String editViewModelTextDoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextFont = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> editViewModelTextMenu2 = null;
        java.lang.Boolean editViewModelShowMenu1GetValue = null;
        java.lang.String editViewModelTextMenu2GetValue = null;
        java.lang.Boolean editViewModelShowNavMainGetValue = null;
        // Visibility values are plain ints because they go straight to View.setVisibility; a null
        // Integer becomes 0, which is View.VISIBLE.
        int editViewModelVisibilityTextStrokeGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityText = null;
        int editViewModelVisibilityTransformGetValue = 0;
        int editViewModelVisibilityTextShadowGetValue = 0;
        int editViewModelVisibilityTextColorGetValue = 0;
        int editViewModelVisibilityDecorateGetValue = 0;
        int editViewModelVisibilityImageGetValue = 0;
        int editViewModelVisibilityTextStyleGetValue = 0;
        int editViewModelVisibilityTextGetValue = 0;
        int editViewModelVisibilityTypoGetValue = 0;
        int editViewModelVisibilityTextAlignGetValue = 0;
        int editViewModelVisibilityTextFontGetValue = 0;

        // 0x1ffff covers all seventeen flag bits, so the whole read phase is skipped when nothing
        // is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each read block's mask is its own bit plus bit 15 (model replaced) plus bit 16 (full
            // invalidate). Here 0x18001 means the stroke value is re-read when it changed, when
            // the model was swapped, or on invalidateAll.
            if ((dirtyFlags & 0x18001L) != 0) {

                    // With no model the LiveData local stays null, and the registration below then
                    // drops any observer held in slot 0.
                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextStroke
                        editViewModelVisibilityTextStroke = editViewModel.getVisibilityTextStroke();
                    }
                    // Re-registering on every pass moves the observer to the current LiveData when
                    // the model has changed; passing the same object again keeps the existing
                    // observer.
                    updateLiveDataRegistration(0, editViewModelVisibilityTextStroke);


                    // safeUnbox turns a null Integer into 0. For example, a visibilityTextStroke
                    // LiveData with no value yet yields 0, so mboundView13 is shown as VISIBLE.
                    if (editViewModelVisibilityTextStroke != null) {
                        // read editViewModel.visibilityTextStroke.getValue()
                        editViewModelVisibilityTextStrokeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextStroke.getValue());
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.textDone
                        editViewModelTextDone = editViewModel.getTextDone();
                    }
                    updateLiveDataRegistration(1, editViewModelTextDone);


                    // String values are not unboxed; a null LiveData value passes through as null
                    // to setText below.
                    if (editViewModelTextDone != null) {
                        // read editViewModel.textDone.getValue()
                        editViewModelTextDoneGetValue = editViewModelTextDone.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextColor
                        editViewModelVisibilityTextColor = editViewModel.getVisibilityTextColor();
                    }
                    updateLiveDataRegistration(2, editViewModelVisibilityTextColor);


                    if (editViewModelVisibilityTextColor != null) {
                        // read editViewModel.visibilityTextColor.getValue()
                        editViewModelVisibilityTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextAlign
                        editViewModelVisibilityTextAlign = editViewModel.getVisibilityTextAlign();
                    }
                    updateLiveDataRegistration(3, editViewModelVisibilityTextAlign);


                    if (editViewModelVisibilityTextAlign != null) {
                        // read editViewModel.visibilityTextAlign.getValue()
                        editViewModelVisibilityTextAlignGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextAlign.getValue());
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextShadow
                        editViewModelVisibilityTextShadow = editViewModel.getVisibilityTextShadow();
                    }
                    updateLiveDataRegistration(4, editViewModelVisibilityTextShadow);


                    if (editViewModelVisibilityTextShadow != null) {
                        // read editViewModel.visibilityTextShadow.getValue()
                        editViewModelVisibilityTextShadowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextShadow.getValue());
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.showMenu1
                        editViewModelShowMenu1 = editViewModel.getShowMenu1();
                    }
                    updateLiveDataRegistration(5, editViewModelShowMenu1);


                    // Boolean values are kept boxed, so the adapter for layoutMenu1 can receive
                    // null when the LiveData has no value or the model is absent.
                    if (editViewModelShowMenu1 != null) {
                        // read editViewModel.showMenu1.getValue()
                        editViewModelShowMenu1GetValue = editViewModelShowMenu1.getValue();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.visibilityTransform
                        editViewModelVisibilityTransform = editViewModel.getVisibilityTransform();
                    }
                    updateLiveDataRegistration(6, editViewModelVisibilityTransform);


                    if (editViewModelVisibilityTransform != null) {
                        // read editViewModel.visibilityTransform.getValue()
                        editViewModelVisibilityTransformGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTransform.getValue());
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.visibilityImage
                        editViewModelVisibilityImage = editViewModel.getVisibilityImage();
                    }
                    updateLiveDataRegistration(7, editViewModelVisibilityImage);


                    if (editViewModelVisibilityImage != null) {
                        // read editViewModel.visibilityImage.getValue()
                        editViewModelVisibilityImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityImage.getValue());
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextStyle
                        editViewModelVisibilityTextStyle = editViewModel.getVisibilityTextStyle();
                    }
                    updateLiveDataRegistration(8, editViewModelVisibilityTextStyle);


                    if (editViewModelVisibilityTextStyle != null) {
                        // read editViewModel.visibilityTextStyle.getValue()
                        editViewModelVisibilityTextStyleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextStyle.getValue());
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.visibilityTypo
                        editViewModelVisibilityTypo = editViewModel.getVisibilityTypo();
                    }
                    updateLiveDataRegistration(9, editViewModelVisibilityTypo);


                    if (editViewModelVisibilityTypo != null) {
                        // read editViewModel.visibilityTypo.getValue()
                        editViewModelVisibilityTypoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTypo.getValue());
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.visibilityDecorate
                        editViewModelVisibilityDecorate = editViewModel.getVisibilityDecorate();
                    }
                    updateLiveDataRegistration(10, editViewModelVisibilityDecorate);


                    if (editViewModelVisibilityDecorate != null) {
                        // read editViewModel.visibilityDecorate.getValue()
                        editViewModelVisibilityDecorateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityDecorate.getValue());
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.showNavMain
                        editViewModelShowNavMain = editViewModel.getShowNavMain();
                    }
                    updateLiveDataRegistration(11, editViewModelShowNavMain);


                    if (editViewModelShowNavMain != null) {
                        // read editViewModel.showNavMain.getValue()
                        editViewModelShowNavMainGetValue = editViewModelShowNavMain.getValue();
                    }
            }
            // The mask 0x19000 is bit 12 (0x1000) with bits 15 and 16, for visibilityTextFont.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.visibilityTextFont
                        editViewModelVisibilityTextFont = editViewModel.getVisibilityTextFont();
                    }
                    updateLiveDataRegistration(12, editViewModelVisibilityTextFont);


                    if (editViewModelVisibilityTextFont != null) {
                        // read editViewModel.visibilityTextFont.getValue()
                        editViewModelVisibilityTextFontGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityTextFont.getValue());
                    }
            }
            // The mask 0x1a000 is bit 13 (0x2000) with bits 15 and 16, for textMenu2.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.textMenu2
                        editViewModelTextMenu2 = editViewModel.getTextMenu2();
                    }
                    updateLiveDataRegistration(13, editViewModelTextMenu2);


                    if (editViewModelTextMenu2 != null) {
                        // read editViewModel.textMenu2.getValue()
                        editViewModelTextMenu2GetValue = editViewModelTextMenu2.getValue();
                    }
            }
            // The mask 0x1c000 is bit 14 (0x4000) with bits 15 and 16, for visibilityText.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.visibilityText
                        editViewModelVisibilityText = editViewModel.getVisibilityText();
                    }
                    updateLiveDataRegistration(14, editViewModelVisibilityText);


                    if (editViewModelVisibilityText != null) {
                        // read editViewModel.visibilityText.getValue()
                        editViewModelVisibilityTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelVisibilityText.getValue());
                    }
            }
        }
        // The write phase uses the same masks as the read phase, so a view is only touched when
        // its value was just re-read. For example, if only bit 2 is set, dirtyFlags is 0x4: 0x4 &
        // 0x18004 is non-zero, so mboundView10 is updated, while 0x4 & 0x18002 is 0, so this text
        // is skipped.
        if ((dirtyFlags & 0x18002L) != 0) {

            // The framework's TextView adapter sets the text of btnEditDone from the textDone
            // value, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEditDone, editViewModelTextDoneGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // showMenu1 goes to a project adapter with layoutMenu1; what it does with the Boolean
            // is decided in that adapter.
            com.ralretia.textonphoto.DataBindingAdapters.setAni(this.layoutMenu1, editViewModelShowMenu1GetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // Each visibility value is passed through unchanged, so the model must supply
            // View.VISIBLE, INVISIBLE or GONE constants.
            this.layoutTargetText.setVisibility(editViewModelVisibilityTextGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // layoutTargetTypo follows visibilityTypo, observed in slot 9.
            this.layoutTargetTypo.setVisibility(editViewModelVisibilityTypoGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            this.mboundView10.setVisibility(editViewModelVisibilityTextColorGetValue);
        }
        // 0x18000 has no LiveData bit, so the model is pushed into the children only when it was
        // replaced or on a full invalidate, not when a single property changes.
        if ((dirtyFlags & 0x18000L) != 0) {

            // Each included binding gets the same model instance and then reads its own LiveData
            // from it in its own pass.
            this.mboundView101.setEditViewModel(editViewModel);
            this.mboundView121.setEditViewModel(editViewModel);
            this.mboundView131.setEditViewModel(editViewModel);
            this.mboundView4.setEditViewModel(editViewModel);
            this.mboundView5.setEditViewModel(editViewModel);
            this.mboundView61.setEditViewModel(editViewModel);
            this.mboundView71.setEditViewModel(editViewModel);
            this.mboundView91.setEditViewModel(editViewModel);
        }
        // mboundView11 follows visibilityTextFont, observed in slot 12.
        if ((dirtyFlags & 0x19000L) != 0) {

            this.mboundView11.setVisibility(editViewModelVisibilityTextFontGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.mboundView12.setVisibility(editViewModelVisibilityTextShadowGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.mboundView13.setVisibility(editViewModelVisibilityTextStrokeGetValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, editViewModelTextMenu2GetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.mboundView3.setVisibility(editViewModelVisibilityTransformGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            this.mboundView6.setVisibility(editViewModelVisibilityImageGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            this.mboundView7.setVisibility(editViewModelVisibilityDecorateGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            this.mboundView8.setVisibility(editViewModelVisibilityTextAlignGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.mboundView9.setVisibility(editViewModelVisibilityTextStyleGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // showNavMain goes to the same project adapter as showMenu1, here applied to the
            // RecyclerView rvMainEdit.
            com.ralretia.textonphoto.DataBindingAdapters.setAni(this.rvMainEdit, editViewModelShowNavMainGetValue);
        }
        // Children are flushed after the model has been pushed above, so they bind against the
        // current model within this same pass rather than waiting for a later frame.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView91);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView121);
        executeBindingsOn(mboundView131);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editViewModel.visibilityTextStroke
        flag 1 (0x2L): editViewModel.textDone
        flag 2 (0x4L): editViewModel.visibilityTextColor
        flag 3 (0x8L): editViewModel.visibilityTextAlign
        flag 4 (0x10L): editViewModel.visibilityTextShadow
        flag 5 (0x20L): editViewModel.showMenu1
        flag 6 (0x40L): editViewModel.visibilityTransform
        flag 7 (0x80L): editViewModel.visibilityImage
        flag 8 (0x100L): editViewModel.visibilityTextStyle
        flag 9 (0x200L): editViewModel.visibilityTypo
        flag 10 (0x400L): editViewModel.visibilityDecorate
        flag 11 (0x800L): editViewModel.showNavMain
        flag 12 (0x1000L): editViewModel.visibilityTextFont
        flag 13 (0x2000L): editViewModel.textMenu2
        flag 14 (0x4000L): editViewModel.visibilityText
        flag 15 (0x8000L): editViewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
