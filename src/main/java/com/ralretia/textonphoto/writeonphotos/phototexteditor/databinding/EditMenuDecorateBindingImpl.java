/*
 * Binds the decorate menu layout to its child views. The public constructor has mapBindings
 * collect the root and three id-tagged children into a four-slot array. The private constructor
 * hands the two RecyclerViews and the SwipeRefreshLayout to the parent class in the order its
 * parameters expect. No expression reads the view model, so the dirty flags only record that a
 * rebind is pending, and executeBindings just clears them.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public class EditMenuDecorateBindingImpl extends EditMenuDecorateBinding {

    @Nullable
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which is why the
     * array needs four entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor: bindings[1] is the
        // category list, [2] the swipe layout and [3] the image list.
        sViewsWithIds.put(R.id.rv_edit_decorate_category, 1);
        sViewsWithIds.put(R.id.sw_decorate, 2);
        sViewsWithIds.put(R.id.rv_edit_decorate_image, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public EditMenuDecorateBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                       @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditMenuDecorateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has a change
        // to report.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings resets
            // it.
            mDirtyFlags = 0x2L;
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
        // Returns false for any id other than 1, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 1 is the id of the editViewModel variable
        if (1 == variableId) {
            setEditViewModel((com.ralretia.textonphoto.viewmodel.EditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditViewModel(@Nullable com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel) {
        // Only stores the model; executeBindings reads nothing from it, so no flag is raised and
        // no rebind is requested.
        this.mEditViewModel = editViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, binding consists only of clearing the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
