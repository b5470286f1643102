/*
 * Declares the binding type for the fragment_edit_2 layout. It holds a public final reference to
 * each view with an id, plus the bindable EditViewModel. The static inflate and bind factories
 * pass R.layout.fragment_edit_2 to ViewDataBinding and DataBindingUtil, which create the concrete
 * binding for that layout. setEditViewModel is left abstract, so the concrete class decides how a
 * new view model marks its bindings dirty.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public abstract class FragmentEdit2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnEditBack;
    @NonNull
    public final android.view.View btnEditClose;
    @NonNull
    public final android.widget.TextView btnEditDone;
    @NonNull
    public final android.widget.ImageView btnEditHome;
    @NonNull
    public final android.view.View btnEditOk1;
    @NonNull
    public final android.widget.ImageView btnEditOk2;
    @NonNull
    public final android.widget.TextView btnEditTest;
    @NonNull
    public final android.widget.TextView btnEditTest2;
    /**
     * CanvasLayout is an app-specific view, so casting it from the layout depends on the tag in
     * fragment_edit_2 being this class.
     */
    @NonNull
    public final com.ralretia.textonphoto.drawview.CanvasLayout canvasLayoutEdit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintEditText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;
    @NonNull
    public final android.widget.EditText edEditText;
    @NonNull
    public final android.widget.ImageView imageView5;
    /**
     * The image view comes from the cropper library, and the fragment works with the photo through
     * it.
     */
    @NonNull
    public final com.theartofdev.edmodo.cropper.CropImageView imgEdit;
    @NonNull
    public final android.widget.ImageView imgEditText;
    @NonNull
    public final android.widget.LinearLayout layoutAdEdit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEdit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEditOption1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEditOption2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMenu1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMenu2;
    @NonNull
    public final android.widget.LinearLayout layoutTargetText;
    @NonNull
    public final android.widget.LinearLayout layoutTargetTypo;
    @NonNull
    public final android.widget.ProgressBar pbEditLoading;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlSaveView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMainEdit;
    @NonNull
    public final android.view.View view;
    /**
     * Stays null until the subclass setter stores a view model, so getEditViewModel can return
     * null.
     */
    @Bindable
    protected EditViewModel mEditViewModel;

    /**
     * The views must be passed in exactly this order because the subclass hands them over by
     * position from its bindings array.
     */
    protected FragmentEdit2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnEditBack, android.view.View btnEditClose, android.widget.TextView btnEditDone
        , android.widget.ImageView btnEditHome, android.view.View btnEditOk1, android.widget.ImageView btnEditOk2
        , android.widget.TextView btnEditTest, android.widget.TextView btnEditTest2, com.ralretia.textonphoto.drawview.CanvasLayout canvasLayoutEdit
        , androidx.constraintlayout.widget.ConstraintLayout constraintEditText, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, android.widget.EditText edEditText
        , android.widget.ImageView imageView5, com.theartofdev.edmodo.cropper.CropImageView imgEdit, android.widget.ImageView imgEditText
        , android.widget.LinearLayout layoutAdEdit, androidx.constraintlayout.widget.ConstraintLayout layoutEdit, androidx.constraintlayout.widget.ConstraintLayout layoutEditOption1
        , androidx.constraintlayout.widget.ConstraintLayout layoutEditOption2, androidx.constraintlayout.widget.ConstraintLayout layoutMenu1, androidx.constraintlayout.widget.ConstraintLayout layoutMenu2
        , android.widget.LinearLayout layoutTargetText, android.widget.LinearLayout layoutTargetTypo, android.widget.ProgressBar pbEditLoading
        , androidx.constraintlayout.widget.ConstraintLayout rlSaveView, androidx.recyclerview.widget.RecyclerView rvMainEdit, android.view.View view
    ) {
        // _localFieldCount tells ViewDataBinding how many observed fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEditBack = btnEditBack;
        this.btnEditClose = btnEditClose;
        this.btnEditDone = btnEditDone;
        this.btnEditHome = btnEditHome;
        this.btnEditOk1 = btnEditOk1;
        this.btnEditOk2 = btnEditOk2;
        this.btnEditTest = btnEditTest;
        this.btnEditTest2 = btnEditTest2;
        this.canvasLayoutEdit = canvasLayoutEdit;
        this.constraintEditText = constraintEditText;
        this.constraintLayout3 = constraintLayout3;
        this.edEditText = edEditText;
        this.imageView5 = imageView5;
        this.imgEdit = imgEdit;
        this.imgEditText = imgEditText;
        this.layoutAdEdit = layoutAdEdit;
        this.layoutEdit = layoutEdit;
        this.layoutEditOption1 = layoutEditOption1;
        this.layoutEditOption2 = layoutEditOption2;
        this.layoutMenu1 = layoutMenu1;
        this.layoutMenu2 = layoutMenu2;
        this.layoutTargetText = layoutTargetText;
        this.layoutTargetTypo = layoutTargetTypo;
        this.pbEditLoading = pbEditLoading;
        this.rlSaveView = rlSaveView;
        this.rvMainEdit = rvMainEdit;
        this.view = view;
    }

    /**
     * The subclass must store the value in mEditViewModel and request a rebind so the views pick
     * it up.
     */
    public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);

    public EditViewModel getEditViewModel() {
        // Returns whatever was last set, or null if no view model has been bound yet.
        return mEditViewModel;
    }

    @NonNull
    public static FragmentEdit2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEdit2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the
        // returned root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentEdit2Binding>inflateInternal(inflater, R.layout.fragment_edit_2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEdit2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so layout params that depend on a parent are not applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEdit2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false are passed, so the root view is left detached.
        return androidx.databinding.ViewDataBinding.<FragmentEdit2Binding>inflateInternal(inflater, R.layout.fragment_edit_2, null, false, component);
    }

    public static FragmentEdit2Binding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated fragment_edit_2 layout. Any other view fails
        // the lookup by layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEdit2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds because the binding is looked up by R.layout.fragment_edit_2, whose
        // concrete class extends this type.
        return (FragmentEdit2Binding)bind(component, view, R.layout.fragment_edit_2);
    }
}
