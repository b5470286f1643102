/*
 * Declares the binding type for the text menu layout, holding fifteen final view references and an
 * EditViewModel variable. A concrete subclass passes the views to the constructor in the exact
 * order of its parameters. The static factories inflate or bind R.layout.edit_menu_text, falling
 * back to the default DataBindingComponent when no component is given. Callers reach every view
 * through these fields instead of looking views up by id.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public abstract class EditMenuTextBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so it is ready as soon as inflate
     * or bind returns.
     */
    @NonNull
    public final ImageView btnAddFont;

    @NonNull
    public final RelativeLayout btnAddMoreFont;

    @NonNull
    public final ImageView btnCloseFont;

    @NonNull
    public final ImageView btnCloseText;

    @NonNull
    public final TextView btnDefaultFont;

    @NonNull
    public final TextView btnMyFont;

    @NonNull
    public final ImageView icAdd;

    @NonNull
    public final ConstraintLayout layoutMenu2;

    /**
     * rcvFontEdit, rcvMoreFontEdit and rvEditText are separate lists; each needs its own adapter
     * and layout manager before it shows items.
     */
    @NonNull
    public final RecyclerView rcvFontEdit;

    @NonNull
    public final RecyclerView rcvMoreFontEdit;

    @NonNull
    public final RelativeLayout rlFont;

    @NonNull
    public final RelativeLayout rlToolbarText;

    @NonNull
    public final RecyclerView rvEditText;

    @NonNull
    public final ConstraintLayout toolbarFont;

    @NonNull
    public final TextView tvAddFont;

    /**
     * Only the subclass's setEditViewModel assigns this field; getEditViewModel returns whatever
     * was last set, or null.
     */
    @Bindable
    protected EditViewModel mEditViewModel;

    /**
     * Several parameters share a type, such as four ImageViews, two ConstraintLayouts and three
     * RecyclerViews, so swapping two of them still compiles but wires the wrong views.
     */
    protected EditMenuTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnAddFont, RelativeLayout btnAddMoreFont, ImageView btnCloseFont,
            ImageView btnCloseText, TextView btnDefaultFont, TextView btnMyFont, ImageView icAdd,
            ConstraintLayout layoutMenu2, RecyclerView rcvFontEdit, RecyclerView rcvMoreFontEdit,
            RelativeLayout rlFont, RelativeLayout rlToolbarText, RecyclerView rvEditText,
            ConstraintLayout toolbarFont, TextView tvAddFont) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddFont = btnAddFont;
        this.btnAddMoreFont = btnAddMoreFont;
        this.btnCloseFont = btnCloseFont;
        this.btnCloseText = btnCloseText;
        this.btnDefaultFont = btnDefaultFont;
        this.btnMyFont = btnMyFont;
        this.icAdd = icAdd;
        this.layoutMenu2 = layoutMenu2;
        this.rcvFontEdit = rcvFontEdit;
        this.rcvMoreFontEdit = rcvMoreFontEdit;
        this.rlFont = rlFont;
        this.rlToolbarText = rlToolbarText;
        this.rvEditText = rvEditText;
        this.toolbarFont = toolbarFont;
        this.tvAddFont = tvAddFont;
    }

    /**
     * A subclass decides here whether setting the model raises dirty flags and requests a rebind.
     */
    public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);

    @Nullable
    public EditViewModel getEditViewModel() {
        return mEditViewModel;
    }

    @NonNull
    public static EditMenuTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditMenuTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<EditMenuTextBinding>inflateInternal(inflater, R.layout.edit_menu_text, root, attachToRoot, component);
    }

    @NonNull
    public static EditMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditMenuTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<EditMenuTextBinding>inflateInternal(inflater, R.layout.edit_menu_text, null, false, component);
    }

    public static EditMenuTextBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditMenuTextBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from edit_menu_text, casting the base result to this type.
        return (EditMenuTextBinding)bind(component, view, R.layout.edit_menu_text);
    }
}
