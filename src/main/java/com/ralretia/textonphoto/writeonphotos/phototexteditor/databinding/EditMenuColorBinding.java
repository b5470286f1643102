/*
 * Declares the typed view handles and the EditViewModel slot for the colour menu layout, along
 * with static factories that inflate or bind that layout. Every factory passes
 * R.layout.edit_menu_color to ViewDataBinding. The concrete subclass EditMenuColorBindingImpl
 * supplies the views to the constructor and implements setEditViewModel.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.textonphoto.colorpicker.ColorPickerView;
import com.ralretia.textonphoto.colorpicker.sliders.BrightnessSlideBar;
import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;
import com.xw.repo.BubbleSeekBar;

/**
 * The view fields are final, assigned once in the constructor from views found in the inflated
 * hierarchy.
 */
public abstract class EditMenuColorBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ConstraintLayout layoutEditMenuColor;

  @NonNull
  public final RecyclerView rvEditMenuColor;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final BrightnessSlideBar tbEditMenuColor;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvEditColorAdd;

  /**
   * Written by the subclass's setEditViewModel, so getEditViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected EditViewModel mEditViewModel;

  /**
   * _localFieldCount tells the base class how many observed values the subclass tracks; the colour
   * implementation passes 3.
   */
  protected EditMenuColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerView colorPickerView, ConstraintLayout layoutEditMenuColor,
      RecyclerView rvEditMenuColor, BubbleSeekBar seekBar, BrightnessSlideBar tbEditMenuColor,
      TextView textView5, TextView tvEditColorAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPickerView = colorPickerView;
    this.layoutEditMenuColor = layoutEditMenuColor;
    this.rvEditMenuColor = rvEditMenuColor;
    this.seekBar = seekBar;
    this.tbEditMenuColor = tbEditMenuColor;
    this.textView5 = textView5;
    this.tvEditColorAdd = tvEditColorAdd;
  }

  public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);

  @Nullable
  public EditViewModel getEditViewModel() {
    return mEditViewModel;
  }

  @NonNull
  public static EditMenuColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads fill in DataBindingUtil's default component and delegate, so they
    // behave like the component-taking versions.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditMenuColorBinding>inflateInternal(inflater, R.layout.edit_menu_color, root, attachToRoot, component);
  }

  @NonNull
  public static EditMenuColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved against a
    // container, and the caller must attach the root itself.
    return ViewDataBinding.<EditMenuColorBinding>inflateInternal(inflater, R.layout.edit_menu_color, null, false, component);
  }

  @NonNull
  public static EditMenuColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditMenuColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building EditMenuColorBindingImpl for this layout id after its
    // tag check; a view with a missing or different root tag throws instead.
    return (EditMenuColorBinding)bind(component, view, R.layout.edit_menu_color);
  }
}
