/*
 * Declares the typed handles for the decorate menu (two RecyclerViews and a SwipeRefreshLayout),
 * an EditViewModel slot and static factories for R.layout.edit_menu_decorate. The factories differ
 * only in whether a parent and a binding component are supplied, and all reach ViewDataBinding
 * with that layout id. The concrete subclass supplies the views and implements setEditViewModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public abstract class EditMenuDecorateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEditDecorateCategory;

  @NonNull
  public final RecyclerView rvEditDecorateImage;

  @NonNull
  public final SwipeRefreshLayout swDecorate;

  /**
   * Set only through the subclass's setEditViewModel, so getEditViewModel returns null until then.
   */
  @Bindable
  protected EditViewModel mEditViewModel;

  protected EditMenuDecorateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvEditDecorateCategory, RecyclerView rvEditDecorateImage,
      SwipeRefreshLayout swDecorate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEditDecorateCategory = rvEditDecorateCategory;
    this.rvEditDecorateImage = rvEditDecorateImage;
    this.swDecorate = swDecorate;
  }

  public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);

  @Nullable
  public EditViewModel getEditViewModel() {
    return mEditViewModel;
  }

  @NonNull
  public static EditMenuDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditMenuDecorateBinding>inflateInternal(inflater, R.layout.edit_menu_decorate, root, attachToRoot, component);
  }

  @NonNull
  public static EditMenuDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached, and the caller must attach it.
    return ViewDataBinding.<EditMenuDecorateBinding>inflateInternal(inflater, R.layout.edit_menu_decorate, null, false, component);
  }

  @NonNull
  public static EditMenuDecorateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditMenuDecorateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building the decorate binding for this layout id after its tag
    // check; a view whose root tag is missing or different throws instead.
    return (EditMenuDecorateBinding)bind(component, view, R.layout.edit_menu_decorate);
  }
}
