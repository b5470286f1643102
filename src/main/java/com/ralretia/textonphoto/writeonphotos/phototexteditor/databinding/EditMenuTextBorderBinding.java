/*
 * Declares typed handles for the views of the border menu layout plus a bindable EditViewModel
 * slot, and leaves setEditViewModel to a subclass. The static inflate and bind overloads that take
 * no component fill in the default component from DataBindingUtil. They then delegate to the
 * overloads that inflate or bind R.layout.edit_menu_text_border.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public abstract class EditMenuTextBorderBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout6;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEditBorderfull;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swBorder;
    @NonNull
    public final android.widget.TextView tvEditBorderFull;
    @NonNull
    public final android.widget.TextView tvEditBorderTopBottom;
    @NonNull
    public final android.widget.TextView tvLoadingBorder;
    /**
     * Protected so the subclass setter can write it; getEditViewModel returns null until a model
     * is set.
     */
    @Bindable
    protected EditViewModel mEditViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will watch.
     */
    protected EditMenuTextBorderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout6
        , androidx.recyclerview.widget.RecyclerView rvEditBorderfull
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swBorder
        , android.widget.TextView tvEditBorderFull
        , android.widget.TextView tvEditBorderTopBottom
        , android.widget.TextView tvLoadingBorder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout6 = constraintLayout6;
        this.rvEditBorderfull = rvEditBorderfull;
        this.swBorder = swBorder;
        this.tvEditBorderFull = tvEditBorderFull;
        this.tvEditBorderTopBottom = tvEditBorderTopBottom;
        this.tvLoadingBorder = tvLoadingBorder;
    }
    public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);
    @Nullable
    public EditViewModel getEditViewModel() {
        return mEditViewModel;
    }

    @NonNull
    public static EditMenuTextBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditMenuTextBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EditMenuTextBorderBinding>inflateInternal(inflater, R.layout.edit_menu_text_border, root, attachToRoot, component);
    }
    @NonNull
    public static EditMenuTextBorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditMenuTextBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean no layout parameters from a parent are applied to the
        // inflated root.
        return ViewDataBinding.<EditMenuTextBorderBinding>inflateInternal(inflater, R.layout.edit_menu_text_border, null, false, component);
    }
    /**
     * The view must be the root of an inflated edit_menu_text_border layout, since the lookup and
     * cast are tied to that layout id.
     */
    public static EditMenuTextBorderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditMenuTextBorderBinding bind(@NonNull View view, @Nullable Object component) {
        return (EditMenuTextBorderBinding)bind(component, view, R.layout.edit_menu_text_border);
    }
}
