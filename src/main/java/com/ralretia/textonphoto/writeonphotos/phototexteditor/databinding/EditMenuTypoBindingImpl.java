/*
 * Binds the typography edit menu's views to an EditViewModel. The shadow opacity LiveData sets a
 * BubbleSeekBar's progress, and the bar's listener writes user changes back into that same
 * LiveData. The visibilityTypo value is passed to a scroll adapter for three RecyclerViews.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, rereads the view model chain, re-registers
 * observers for local fields 0 to 2, and pushes the values to the views.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public class EditMenuTypoBindingImpl extends EditMenuTypoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 5 to 8 in the bindings
        // array; the root and the bound views fill slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.rl_toolbar_text, 7);
        sViewsWithIds.put(R.id.btn_close_typo, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener sbTypoOpcitysbsbProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
            int java_langIntegerProgress3 = com.ralretia.textonphoto.binding.SeekBarBindingAdapter.getProgress(sbTypoOpcitys);
            boolean editViewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelShadowOpacity = null;
            com.ralretia.textonphoto.model.TextShadow editViewModelShadow = null;



            // The one boolean is reused for each null check along the chain.
            editViewModelJavaLangObjectNull = (editViewModel) != (null);
            if (editViewModelJavaLangObjectNull) {


                editViewModelShadow = editViewModel.getShadow();

                editViewModelJavaLangObjectNull = (editViewModelShadow) != (null);
                if (editViewModelJavaLangObjectNull) {


                    // read editViewModelShadow.opacity
                    editViewModelShadowOpacity = editViewModelShadow.getOpacity();



                    editViewModelJavaLangObjectNull = (editViewModelShadowOpacity) != (null);
                    if (editViewModelJavaLangObjectNull) {


                        // write the seek bar progress back to editViewModel.shadow.opacity
                        editViewModelShadowOpacity.setValue(((int) (java_langIntegerProgress3)));
                    }
                }
            }
        }
    };


    public EditMenuTypoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditMenuTypoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields (shadow, visibilityTypo, opacity), matching
        // cases 0 to 2 in onFieldChange; the array slots must line up with the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.xw.repo.BubbleSeekBar) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find these views while mapping are cleared once each view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.rvCateTypo.setTag(null);
        this.rvColorTypo.setTag(null);
        this.rvTypo.setTag(null);
        this.sbTypoOpcitys.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to run every block, including attaching the seek
        // bar listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because both block masks include
                // it: 0x1d is 0x10|0x8|0x4|0x1, and 0x1a is 0x10|0x8|0x2.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings; there are no included
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false so the caller knows this
        // layout has no such variable.
        if (1 == variableId) {
            setEditViewModel((com.ralretia.textonphoto.viewmodel.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditViewModel(@Nullable com.ralretia.textonphoto.viewmodel.EditViewModel EditViewModel) {
        this.mEditViewModel = EditViewModel;
        synchronized(this) {
            // Flag 3 is in both masks, so a new view model makes executeBindings reread both the
            // shadow chain and the visibilityTypo chain.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding itself that property 1 changed, then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEditViewModelShadow((com.ralretia.textonphoto.model.TextShadow) object, fieldId);
            case 1 :
                return onChangeEditViewModelVisibilityTypo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeEditViewModelShadowOpacity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditViewModelShadow(com.ralretia.textonphoto.model.TextShadow EditViewModelShadow, int fieldId) {
        // Only a change reported with field id 0 marks flag 0; any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelVisibilityTypo(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelVisibilityTypo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelShadowOpacity(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelShadowOpacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated then sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer editViewModelShadowOpacityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelShadowOpacity = null;
        boolean editViewModelShadowOpacityJava_langIntegerJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTypo = null;
        com.ralretia.textonphoto.model.TextShadow editViewModelShadow = null;
        com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
        java.lang.Integer editViewModelVisibilityTypoGetValue = null;

        // Runs for flags 0, 2, 3 or 4. A change to visibilityTypo alone (0x2) skips this block.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (editViewModel != null) {
                    // read editViewModel.shadow
                    editViewModelShadow = editViewModel.getShadow();
                }
                // Points slot 0 at the current shadow, or at null. This moves the observer off any
                // shadow that was replaced.
                updateRegistration(0, editViewModelShadow);


                if (editViewModelShadow != null) {
                    // read editViewModel.shadow.opacity
                    editViewModelShadowOpacity = editViewModelShadow.getOpacity();
                }
                // The opacity observer in slot 2 is re-pointed the same way, so a new LiveData
                // instance is followed.
                updateLiveDataRegistration(2, editViewModelShadowOpacity);


                editViewModelShadowOpacityJava_langIntegerJavaLangObjectNull = (editViewModelShadowOpacity) != (null);
                if (editViewModelShadowOpacityJava_langIntegerJavaLangObjectNull) {




                    // read editViewModel.shadow.opacity.getValue()
                    editViewModelShadowOpacityGetValue = editViewModelShadowOpacity.getValue();
                }
        }
        // Runs for flags 1, 3 or 4, so an opacity change alone (0x4) does not touch the lists.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (editViewModel != null) {
                    // read editViewModel.visibilityTypo
                    editViewModelVisibilityTypo = editViewModel.getVisibilityTypo();
                }
                updateLiveDataRegistration(1, editViewModelVisibilityTypo);


                if (editViewModelVisibilityTypo != null) {
                    // read editViewModel.visibilityTypo.getValue()
                    editViewModelVisibilityTypoGetValue = editViewModelVisibilityTypo.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The value may be null when the view model or its LiveData is absent, and each scroll
            // call receives it as is.
            com.ralretia.textonphoto.DataBindingAdapters.scroll(this.rvCateTypo, editViewModelVisibilityTypoGetValue);
            com.ralretia.textonphoto.DataBindingAdapters.scroll(this.rvColorTypo, editViewModelVisibilityTypoGetValue);
            com.ralretia.textonphoto.DataBindingAdapters.scroll(this.rvTypo, editViewModelVisibilityTypoGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // safeUnbox turns a null opacity into 0. With no view model bound, the bar is set to
            // progress 0.
            com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setProgress(this.sbTypoOpcitys, androidx.databinding.ViewDataBinding.safeUnbox(editViewModelShadowOpacityGetValue));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidate (flag 0x10), that is, the first bind or
            // invalidateAll. Value changes alone do not reattach the listener.
            com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setListener(this.sbTypoOpcitys, sbTypoOpcitysbsbProgressAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editViewModel.shadow
        flag 1 (0x2L): editViewModel.visibilityTypo
        flag 2 (0x4L): editViewModel.shadow.opacity
        flag 3 (0x8L): editViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
