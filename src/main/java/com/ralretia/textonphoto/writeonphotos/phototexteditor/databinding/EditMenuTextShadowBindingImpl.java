/*
 * Binds four BubbleSeekBars two ways to the integer LiveData fields opacity, radius, x and y of
 * editViewModel.shadow. Model changes arrive as bits in mDirtyFlags, set by setEditViewModel, by
 * invalidateAll or by the onChange handlers that onFieldChange dispatches to. executeBindings then
 * snapshots the bits, rereads the shadow chain, moves observers to the current objects and pushes
 * values through SeekBarBindingAdapter.setProgress. In the other direction, four
 * InverseBindingListeners, installed on a full rebind, read a bar's progress and set it on the
 * matching LiveData. All flag reads and writes hold the instance lock.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public class EditMenuTextShadowBindingImpl extends EditMenuTextShadowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the color seek bar (slot 5) and the guideline (slot 6) are found by id. Slots 1 to
        // 4 are the four seek bars, located through their binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.colorpick_edit_text_shadow, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener sbTextMenuShadowOpcitybsbProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Installed on the opacity bar by executeBindings only when the full-rebind flag 0x40 is
        // set. It reads the progress first, then walks editViewModel, shadow and opacity; if any
        // link is null, the value is dropped without an error.
        @Override
        public void onChange() {
            // writes the seek bar progress back to editViewModel.shadow.opacity
            int callbackArg_0 = com.ralretia.textonphoto.binding.SeekBarBindingAdapter.getProgress(sbTextMenuShadowOpcity);
            // localize variables for thread safety
            // editViewModel
            com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
            // editViewModel.shadow.opacity != null
            boolean editViewModelShadowOpacityJavaLangObjectNull = false;
            // editViewModel != null
            boolean editViewModelJavaLangObjectNull = false;
            // editViewModel.shadow
            com.ralretia.textonphoto.model.TextShadow editViewModelShadow = null;
            // editViewModel.shadow != null
            boolean editViewModelShadowJavaLangObjectNull = false;
            // editViewModel.shadow.opacity
            androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelShadowOpacity = null;


            editViewModelJavaLangObjectNull = (editViewModel) != (null);
            if (editViewModelJavaLangObjectNull) {


                editViewModelShadow = editViewModel.getShadow();

                editViewModelShadowJavaLangObjectNull = (editViewModelShadow) != (null);
                if (editViewModelShadowJavaLangObjectNull) {


                    editViewModelShadowOpacity = editViewModelShadow.getOpacity();

                    editViewModelShadowOpacityJavaLangObjectNull = (editViewModelShadowOpacity) != (null);
                    if (editViewModelShadowOpacityJavaLangObjectNull) {


                        // MutableLiveData.setValue must run on the main thread; called from
                        // another thread, it throws.
                        editViewModelShadowOpacity.setValue(((int) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same walk as the opacity listener, but for the bar in slot 2, writing to shadow.radius.
     */
    private androidx.databinding.InverseBindingListener sbTextMenuShadowSoftneftbsbProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the seek bar progress back to editViewModel.shadow.radius
            int callbackArg_0 = com.ralretia.textonphoto.binding.SeekBarBindingAdapter.getProgress(sbTextMenuShadowSoftneft);
            // localize variables for thread safety
            // editViewModel
            com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
            // editViewModel.shadow != null
            boolean editViewModelShadowJavaLangObjectNull = false;
            // editViewModel != null
            boolean editViewModelJavaLangObjectNull = false;
            // editViewModel.shadow.radius
            androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelShadowRadius = null;
            // editViewModel.shadow
            com.ralretia.textonphoto.model.TextShadow editViewModelShadow = null;
            // editViewModel.shadow.radius != null
            boolean editViewModelShadowRadiusJavaLangObjectNull = false;


            editViewModelJavaLangObjectNull = (editViewModel) != (null);
            if (editViewModelJavaLangObjectNull) {


                editViewModelShadow = editViewModel.getShadow();

                editViewModelShadowJavaLangObjectNull = (editViewModelShadow) != (null);
                if (editViewModelShadowJavaLangObjectNull) {


                    editViewModelShadowRadius = editViewModelShadow.getRadius();

                    editViewModelShadowRadiusJavaLangObjectNull = (editViewModelShadowRadius) != (null);
                    if (editViewModelShadowRadiusJavaLangObjectNull) {


                        editViewModelShadowRadius.setValue(((int) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same walk for the bar in slot 4, writing to shadow.x; the x bar comes after the y bar in the
     * slot order.
     */
    private androidx.databinding.InverseBindingListener sbTextMenuShadowXbsbProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the seek bar progress back to editViewModel.shadow.x
            int callbackArg_0 = com.ralretia.textonphoto.binding.SeekBarBindingAdapter.getProgress(sbTextMenuShadowX);
            // localize variables for thread safety
            // editViewModel
            com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
            // editViewModel != null
            boolean editViewModelJavaLangObjectNull = false;
            // editViewModel.shadow != null
            boolean editViewModelShadowJavaLangObjectNull = false;
            // editViewModel.shadow.x != null
            boolean editViewModelShadowXJavaLangObjectNull = false;
            // editViewModel.shadow.x
            androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelShadowX = null;
            // editViewModel.shadow
            com.ralretia.textonphoto.model.TextShadow editViewModelShadow = null;


            editViewModelJavaLangObjectNull = (editViewModel) != (null);
            if (editViewModelJavaLangObjectNull) {


                editViewModelShadow = editViewModel.getShadow();

                editViewModelShadowJavaLangObjectNull = (editViewModelShadow) != (null);
                if (editViewModelShadowJavaLangObjectNull) {


                    editViewModelShadowX = editViewModelShadow.getX();

                    editViewModelShadowXJavaLangObjectNull = (editViewModelShadowX) != (null);
                    if (editViewModelShadowXJavaLangObjectNull) {


                        editViewModelShadowX.setValue(((int) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same walk for the bar in slot 3, writing to shadow.y.
     */
    private androidx.databinding.InverseBindingListener sbTextMenuShadowYbsbProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the seek bar progress back to editViewModel.shadow.y
            int callbackArg_0 = com.ralretia.textonphoto.binding.SeekBarBindingAdapter.getProgress(sbTextMenuShadowY);
            // localize variables for thread safety
            // editViewModel.shadow != null
            boolean editViewModelShadowJavaLangObjectNull = false;
            // editViewModel != null
            boolean editViewModelJavaLangObjectNull = false;
            // editViewModel.shadow
            com.ralretia.textonphoto.model.TextShadow editViewModelShadow = null;
            // editViewModel
            com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
            // editViewModel.shadow.y != null
            boolean editViewModelShadowYJavaLangObjectNull = false;
            // editViewModel.shadow.y
            androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelShadowY = null;


            editViewModelJavaLangObjectNull = (editViewModel) != (null);
            if (editViewModelJavaLangObjectNull) {


                editViewModelShadow = editViewModel.getShadow();

                editViewModelShadowJavaLangObjectNull = (editViewModelShadow) != (null);
                if (editViewModelShadowJavaLangObjectNull) {


                    editViewModelShadowY = editViewModelShadow.getY();

                    editViewModelShadowYJavaLangObjectNull = (editViewModelShadowY) != (null);
                    if (editViewModelShadowYJavaLangObjectNull) {


                        editViewModelShadowY.setValue(((int) callbackArg_0));
                    }
                }
            }
        }
    };

    public EditMenuTextShadowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the four seek bars and the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditMenuTextShadowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, ids 0 to 4, are the objects onFieldChange tracks: opacity, x, y,
        // shadow and radius. Slot 1 is the opacity bar, slot 2 the radius bar, slot 4 the x bar
        // and slot 3 the y bar.
        super(bindingComponent, root, 5
            , (com.divyanshu.colorseekbar.ColorSeekBar) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.xw.repo.BubbleSeekBar) bindings[1]
            , (com.xw.repo.BubbleSeekBar) bindings[2]
            , (com.xw.repo.BubbleSeekBar) bindings[4]
            , (com.xw.repo.BubbleSeekBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to locate these views.
        this.sbTextMenuShadowOpcity.setTag(null);
        this.sbTextMenuShadowSoftneft.setTag(null);
        this.sbTextMenuShadowX.setTag(null);
        this.sbTextMenuShadowY.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x40, so the first pass sets every bar and
        // installs all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every value mask in executeBindings and is the one flag that
                // installs the listeners, so this refreshes every bar and reattaches them.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag set until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the editViewModel variable, matching notifyPropertyChanged(1) below; any other
        // id returns false.
        if (1 == variableId) {
            setEditViewModel((com.ralretia.textonphoto.viewmodel.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditViewModel(@Nullable com.ralretia.textonphoto.viewmodel.EditViewModel EditViewModel) {
        this.mEditViewModel = EditViewModel;
        synchronized(this) {
            // Flag 0x20 is part of every value mask, so a new model rereads all four values, but
            // the listeners are not reinstalled because 0x40 stays clear.
            mDirtyFlags |= 0x20L;
        }
        // Tells property-change callbacks registered on this binding that variable 1 changed,
        // before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each handler sets bit 1 << localFieldId. An unknown id returns
        // false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEditViewModelShadowOpacity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeEditViewModelShadowX((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeEditViewModelShadowY((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeEditViewModelShadow((com.ralretia.textonphoto.model.TextShadow) object, fieldId);
            case 4 :
                return onChangeEditViewModelShadowRadius((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditViewModelShadowOpacity(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelShadowOpacity, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the value dirty; any other field id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelShadowX(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelShadowX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelShadowY(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelShadowY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelShadow(com.ralretia.textonphoto.model.TextShadow EditViewModelShadow, int fieldId) {
        // A new or changed shadow sets 0x8, which every value mask contains, so all four LiveData
        // are re-resolved from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelShadowRadius(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelShadowRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int editViewModelShadowOpacityGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelShadowOpacity = null;
        com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
        int editViewModelShadowXGet = 0;
        int editViewModelShadowYGet = 0;
        com.ralretia.textonphoto.model.TextShadow editViewModelShadow = null;
        int editViewModelShadowRadiusGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelShadowX = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelShadowY = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelShadowRadius = null;

        // 0x7f covers all seven flags, so any dirty bit rereads editViewModel.shadow.
        if ((dirtyFlags & 0x7fL) != 0) {

            // read editViewModel.shadow
            if (editViewModel != null) {
                editViewModelShadow = editViewModel.getShadow();
            }
            // Moves the shadow observer to the current object; a null shadow drops the
            // registration. This runs on every pass that has a dirty bit, even one for a single
            // value.
            updateRegistration(3, editViewModelShadow);

            // 0x69 = full rebind 0x40 | editViewModel 0x20 | shadow 0x8 | opacity 0x1. Example: a
            // change to x alone gives flags 0x2, and 0x2 & 0x69 = 0, so opacity is neither reread
            // nor pushed.
            if ((dirtyFlags & 0x69L) != 0) {
                    // read editViewModel.shadow.opacity
                    if (editViewModelShadow != null) {
                        editViewModelShadowOpacity = editViewModelShadow.getOpacity();
                    }
                    // Re-registers slot 0 on the current opacity LiveData, or clears it when the
                    // chain is broken.
                    updateLiveDataRegistration(0, editViewModelShadowOpacity);

                    if (editViewModelShadowOpacity != null) {
                        // read editViewModel.shadow.opacity.getValue()
                        editViewModelShadowOpacityGet = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelShadowOpacity.getValue());
                    }
            }
            // 0x6a = 0x40 | 0x20 | 0x8 | x 0x2. With flags 0x2 this is the only value branch
            // taken, and only the x bar is updated.
            if ((dirtyFlags & 0x6aL) != 0) {
                    // read editViewModel.shadow.x
                    if (editViewModelShadow != null) {
                        editViewModelShadowX = editViewModelShadow.getX();
                    }
                    updateLiveDataRegistration(1, editViewModelShadowX);

                    if (editViewModelShadowX != null) {
                        // read editViewModel.shadow.x.getValue()
                        editViewModelShadowXGet = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelShadowX.getValue());
                    }
            }
            // 0x6c = 0x40 | 0x20 | 0x8 | y 0x4.
            if ((dirtyFlags & 0x6cL) != 0) {
                    // read editViewModel.shadow.y
                    if (editViewModelShadow != null) {
                        editViewModelShadowY = editViewModelShadow.getY();
                    }
                    updateLiveDataRegistration(2, editViewModelShadowY);

                    if (editViewModelShadowY != null) {
                        // read editViewModel.shadow.y.getValue()
                        editViewModelShadowYGet = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelShadowY.getValue());
                    }
            }
            // 0x78 = 0x40 | 0x20 | radius 0x10 | shadow 0x8.
            if ((dirtyFlags & 0x78L) != 0) {
                    // read editViewModel.shadow.radius
                    if (editViewModelShadow != null) {
                        editViewModelShadowRadius = editViewModelShadow.getRadius();
                    }
                    updateLiveDataRegistration(4, editViewModelShadowRadius);

                    if (editViewModelShadowRadius != null) {
                        // read editViewModel.shadow.radius.getValue()
                        editViewModelShadowRadiusGet = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelShadowRadius.getValue());
                    }
            }
        }
        // Uses the same mask as the read above, so a bar is set exactly when its value was just
        // read.
        if ((dirtyFlags & 0x69L) != 0) {
            com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setProgress(this.sbTextMenuShadowOpcity, editViewModelShadowOpacityGet);
        }
        // Listeners are attached only on a full rebind, which the constructor always queues
        // through invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setListener(this.sbTextMenuShadowOpcity, sbTextMenuShadowOpcitybsbProgressAttrChanged);
            com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setListener(this.sbTextMenuShadowSoftneft, sbTextMenuShadowSoftneftbsbProgressAttrChanged);
            com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setListener(this.sbTextMenuShadowX, sbTextMenuShadowXbsbProgressAttrChanged);
            com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setListener(this.sbTextMenuShadowY, sbTextMenuShadowYbsbProgressAttrChanged);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setProgress(this.sbTextMenuShadowSoftneft, editViewModelShadowRadiusGet);
        }
        // The x and y bars follow the same rule, with masks 0x6a and 0x6c.
        if ((dirtyFlags & 0x6aL) != 0) {
            com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setProgress(this.sbTextMenuShadowX, editViewModelShadowXGet);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setProgress(this.sbTextMenuShadowY, editViewModelShadowYGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editViewModel.shadow.opacity
        flag 1 (0x2L): editViewModel.shadow.x
        flag 2 (0x4L): editViewModel.shadow.y
        flag 3 (0x8L): editViewModel.shadow
        flag 4 (0x10L): editViewModel.shadow.radius
        flag 5 (0x20L): editViewModel
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
