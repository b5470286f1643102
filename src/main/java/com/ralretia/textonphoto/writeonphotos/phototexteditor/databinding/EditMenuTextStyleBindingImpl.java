/*
 * Binds the text style menu to an EditViewModel both ways through one seekbar, seekBar2.
 * executeBindings writes the view model's TextOpacity LiveData value into the bar, and an
 * InverseBindingListener writes the bar's progress back into that LiveData. mDirtyFlags uses 0x1
 * for a TextOpacity change, 0x2 for a new view model and 0x4 for a full rebind. Setters and the
 * slot 0 change callback OR these bits in and request a rebind, and executeBindings takes and
 * clears them before updating the bar.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralretia.textonphoto.binding.SeekBarBindingAdapter;
import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public class EditMenuTextStyleBindingImpl extends EditMenuTextStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 2, 3 and 4 for the views that carry no binding expression; seekBar2 sits at slot
     * 1 and is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Copies seekBar2's progress into viewModel.TextOpacity when the bar changes.
     */
    private InverseBindingListener seekBar2bsbProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int progress = SeekBarBindingAdapter.getProgress(seekBar2);
            // viewModel.TextOpacity != null
            boolean viewModelTextOpacityJavaLangObjectNull = false;
            // viewModel
            EditViewModel viewModel = mEditViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.TextOpacity
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTextOpacity = null;



            // If the view model is null, or its TextOpacity LiveData is null, the progress is
            // dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTextOpacity = viewModel.getTextOpacity();

                viewModelTextOpacityJavaLangObjectNull = (viewModelTextOpacity) != (null);
                if (viewModelTextOpacityJavaLangObjectNull) {




                    viewModelTextOpacity.setValue(((int) (progress)));
                }
            }
        }
    };
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Slots 2 to 4 must match the order in which the base constructor receives
        // constraintLayout5, textView6 and rv_edit_text_style.
        sViewsWithIds.put(R.id.constraintLayout5, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.rv_edit_text_style, 4);
    }

    public EditMenuTextStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // 5 is the bindings array length: root at 0, seekBar2 at 1, and the three listed views at
        // 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private EditMenuTextStyleBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // 1 registration slot, used only for the TextOpacity LiveData.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
                , (com.xw.repo.BubbleSeekBar) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags of the root and seekBar2 are cleared once mapping has found them.
        this.seekBar2.setTag(null);
        setRootTag(root);
        // Starts with only the full rebind bit, so the first pass installs the listener and sets
        // the bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which meets the 0x7 mask and the listener check, so everything runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flags mean a pass is still due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the editViewModel variable
        if (1 == variableId) {
            setEditViewModel((EditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditViewModel(@Nullable EditViewModel EditViewModel) {
        // Stored first so the pass triggered below reads the new model.
        this.mEditViewModel = EditViewModel;
        synchronized (this) {
            // Bit 0x2 is inside 0x7, so a new model updates the bar but does not reinstall the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeEditViewModelTextOpacity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEditViewModelTextOpacity(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelTextOpacity, int fieldId) {
        // Only a whole-object change (fieldId 0) marks 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int editViewModelTextOpacity1Int = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelTextOpacity = null;
        java.lang.Integer editViewModelTextOpacityGetValue = null;
        com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;

        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers all three bits, so any dirty bit re-reads TextOpacity; for example, flags 0x2
        // from a new model take this path.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (editViewModel != null) {
                        // read editViewModel.TextOpacity
                        editViewModelTextOpacity = editViewModel.getTextOpacity();
                    }
                    // Points slot 0 at the current model's LiveData; with a null model it is
                    // registered as null.
                    updateLiveDataRegistration(0, editViewModelTextOpacity);


                    // A missing LiveData or value leaves null, which safeUnbox turns into progress
                    // 0.
                    if (editViewModelTextOpacity != null) {
                        // read editViewModel.TextOpacity.getValue()
                        editViewModelTextOpacityGetValue = editViewModelTextOpacity.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(editViewModel.TextOpacity.getValue())
                    editViewModelTextOpacity1Int = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelTextOpacityGetValue);
        }
        // Same mask as the read, so the progress passed here was always computed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBar2, (editViewModelTextOpacity1Int));
        }
        // Only a full rebind (0x4) installs the listener; a new model (0x2) reuses the one already
        // set.
        if ((dirtyFlags & 0x4L) != 0) {

            SeekBarBindingAdapter.setListener(this.seekBar2, seekBar2bsbProgressAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editViewModel.TextOpacity
        flag 1 (0x2L): editViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
