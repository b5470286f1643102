/*
 * Declares the binding type for the text style menu layout: it holds @NonNull references to four
 * views, the bindable EditViewModel field, and static inflate and bind factories. Every factory
 * resolves to the edit_menu_text_style layout. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which take the component
 * as an Object.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;
import com.xw.repo.BubbleSeekBar;

public abstract class EditMenuTextStyleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final BottomNavigationView rvEditTextStyle;

  @NonNull
  public final BubbleSeekBar seekBar2;

  @NonNull
  public final TextView textView6;

  /**
   * Read by getEditViewModel; only subclasses assign it, through setEditViewModel.
   */
  @Bindable
  protected EditViewModel mEditViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, and the four
   * views must already be resolved from the inflated layout.
   */
  protected EditMenuTextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout5, BottomNavigationView rvEditTextStyle,
      BubbleSeekBar seekBar2, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.rvEditTextStyle = rvEditTextStyle;
    this.seekBar2 = seekBar2;
    this.textView6 = textView6;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; the bar values change
   * only when that rebind runs.
   */
  public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);

  @Nullable
  public EditViewModel getEditViewModel() {
    return mEditViewModel;
  }

  @NonNull
  public static EditMenuTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: when true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the returned binding always matches
    // edit_menu_text_style.
    return ViewDataBinding.<EditMenuTextStyleBinding>inflateInternal(inflater, R.layout.edit_menu_text_style, root, attachToRoot, component);
  }

  @NonNull
  public static EditMenuTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<EditMenuTextStyleBinding>inflateInternal(inflater, R.layout.edit_menu_text_style, null, false, component);
  }

  public static EditMenuTextStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditMenuTextStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating one; the cast assumes the view was
    // inflated from edit_menu_text_style.
    return (EditMenuTextStyleBinding)bind(component, view, R.layout.edit_menu_text_style);
  }
}
