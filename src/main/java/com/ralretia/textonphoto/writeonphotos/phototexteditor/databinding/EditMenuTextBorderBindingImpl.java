/*
 * Holds the views of a border-menu layout in a binding whose only variable, an EditViewModel, is
 * read by no view expression. Construction runs mapBindings over seven slots, passes the found
 * views to the superclass, tags the root and queues one pass. That pass, executeBindings, only
 * clears the dirty flag. With no observed fields, onFieldChange never reports a change.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public class EditMenuTextBorderBindingImpl extends EditMenuTextBorderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so these six
        // entries need seven slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout6, 1);
        sViewsWithIds.put(R.id.tv_edit_border_full, 2);
        sViewsWithIds.put(R.id.tv_edit_border_top_bottom, 3);
        sViewsWithIds.put(R.id.sw_border, 4);
        sViewsWithIds.put(R.id.rv_edit_borderfull, 5);
        sViewsWithIds.put(R.id.tv_loading_border, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditMenuTextBorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditMenuTextBorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no object is observed. Each cast must match the view type
        // at that slot in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so it is not read as a binding tag
        // again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled; any other id returns false, so the caller knows
        // nothing was set.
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
        // Only stored: no flag is set and no rebind is requested, because no view reads the model.
        this.mEditViewModel = EditViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Touches no view, so hasPendingBindings reports false from here until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x2L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
