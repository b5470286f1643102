/*
 * Declares the binding type for the typography menu layout: it keeps @NonNull references to a
 * close button, a progress bar, a toolbar layout, three RecyclerViews, an opacity BubbleSeekBar
 * and a plain View, plus the bindable EditViewModel field. Its static inflate and bind factories
 * all target the edit_menu_typo layout. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which take the component as an
 * Object.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;
import com.xw.repo.BubbleSeekBar;

public abstract class EditMenuTypoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseTypo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlToolbarText;

  @NonNull
  public final RecyclerView rvCateTypo;

  @NonNull
  public final RecyclerView rvColorTypo;

  @NonNull
  public final RecyclerView rvTypo;

  @NonNull
  public final BubbleSeekBar sbTypoOpcitys;

  @NonNull
  public final View view;

  /**
   * Returned by getEditViewModel and assigned only by subclasses through setEditViewModel.
   */
  @Bindable
  protected EditViewModel mEditViewModel;

  /**
   * The views are passed in already resolved and are stored once; _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected EditMenuTypoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCloseTypo, ProgressBar progress, RelativeLayout rlToolbarText,
      RecyclerView rvCateTypo, RecyclerView rvColorTypo, RecyclerView rvTypo,
      BubbleSeekBar sbTypoOpcitys, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseTypo = btnCloseTypo;
    this.progress = progress;
    this.rlToolbarText = rlToolbarText;
    this.rvCateTypo = rvCateTypo;
    this.rvColorTypo = rvColorTypo;
    this.rvTypo = rvTypo;
    this.sbTypoOpcitys = sbTypoOpcitys;
    this.view = view;
  }

  /**
   * Each subclass decides how a new model marks its views dirty and triggers a rebind.
   */
  public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);

  @Nullable
  public EditViewModel getEditViewModel() {
    return mEditViewModel;
  }

  @NonNull
  public static EditMenuTypoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as LayoutInflater normally
    // does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuTypoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.edit_menu_typo ties the returned binding to that layout.
    return ViewDataBinding.<EditMenuTypoBinding>inflateInternal(inflater, R.layout.edit_menu_typo, root, attachToRoot, component);
  }

  @NonNull
  public static EditMenuTypoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuTypoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<EditMenuTypoBinding>inflateInternal(inflater, R.layout.edit_menu_typo, null, false, component);
  }

  public static EditMenuTypoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditMenuTypoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from edit_menu_typo.
    return (EditMenuTypoBinding)bind(component, view, R.layout.edit_menu_typo);
  }
}
