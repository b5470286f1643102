/*
 * Keeps the image menu RecyclerView in step with the view model's visibilityImage LiveData. Three
 * sources raise dirty flags: setEditViewModel sets 0x2, a LiveData change sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears these flags under
 * the object lock, re-registers the observer on the model's current LiveData and passes its value
 * to DataBindingAdapters.scroll. Each access to mDirtyFlags is synchronized because changes can be
 * marked while a binding pass runs.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.textonphoto.DataBindingAdapters;
import com.ralretia.textonphoto.viewmodel.EditViewModel;

public class EditMenuImageBindingImpl extends EditMenuImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id-only views; the root and the RecyclerView are
        // both found by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public EditMenuImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EditMenuImageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves slot 0, which holds the visibilityImage LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvEditImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the model bit 0x2 and the value bit 0x1, so the 0x7 mask in
            // executeBindings catches all three.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public void setEditViewModel(@Nullable EditViewModel editViewModel) {
        this.mEditViewModel = editViewModel;
        synchronized (this) {
            // The flag is set before requestRebind so the pass that runs sees the new model.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is editViewModel, matching the id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
            // executeBindings.
            case 0:
                return onChangeEditViewModelVisibilityImage((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEditViewModelVisibilityImage(MutableLiveData<Integer> editViewModelVisibilityImage
            , int fieldId) {
        switch (fieldId) {
            // 0 means any property changed
            case 0: {
                synchronized (this) {
                    // Raising bit 0x1 makes the next executeBindings reread the LiveData value;
                    // returning true asks the base class to schedule that pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during binding sets
        // fresh flags for another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditViewModel editViewModel = mEditViewModel;
        MutableLiveData<Integer> editViewModelVisibilityImage = null;
        Integer editViewModelVisibilityImageGetValue = null;

        // 0x7 equals 0x1, 0x2 and 0x4 combined; for example, if only the LiveData changed,
        // dirtyFlags is 0x1, 0x1 & 0x7 = 1, and the value is read again.
        if ((dirtyFlags & 0x7L) != 0) {


            if (editViewModel != null) {
                // read EditViewModel.visibilityImage
                editViewModelVisibilityImage = editViewModel.getVisibilityImage();
            }
            // Registering even a null LiveData drops the observer on a previous model's LiveData,
            // so a replaced model no longer triggers rebinds.
            updateLiveDataRegistration(0, editViewModelVisibilityImage);


            if (editViewModelVisibilityImage != null) {
                // read EditViewModel.visibilityImage.getValue()
                editViewModelVisibilityImageGetValue = editViewModelVisibilityImage.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // scroll receives null when the model, its LiveData or the current value is null.
            DataBindingAdapters.scroll(this.rvEditImage, editViewModelVisibilityImageGetValue);
        }
    }
}
