/*
 * Declares the binding type for the image menu layout, exposing its RecyclerView and an
 * EditViewModel variable. Every static inflate and bind overload routes to inflateInternal or bind
 * with R.layout.edit_menu_image. When the caller passes no component, these overloads use the
 * default DataBindingComponent. A concrete subclass supplies the view through the constructor and
 * implements setEditViewModel.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public abstract class EditMenuImageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvEditImage;

    @Bindable
    protected EditViewModel mEditViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed objects that can trigger a rebind.
     */
    protected EditMenuImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvEditImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvEditImage = rvEditImage;
    }

    public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);

    @Nullable
    public EditViewModel getEditViewModel() {
        return mEditViewModel;
    }

    @NonNull
    public static EditMenuImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditMenuImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<EditMenuImageBinding>inflateInternal(inflater, R.layout.edit_menu_image, root, attachToRoot, component);
    }

    @NonNull
    public static EditMenuImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditMenuImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<EditMenuImageBinding>inflateInternal(inflater, R.layout.edit_menu_image, null, false, component);
    }

    public static EditMenuImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditMenuImageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from edit_menu_image in its binding, casting the base
        // result to this type.
        return (EditMenuImageBinding)bind(component, view, R.layout.edit_menu_image);
    }
}
