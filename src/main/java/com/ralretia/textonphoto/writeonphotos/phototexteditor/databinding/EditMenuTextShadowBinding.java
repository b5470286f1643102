/*
 * Declares the view references and factory methods for the shadow menu layout,
 * edit_menu_text_shadow: a color seek bar, a guideline and four BubbleSeekBars, plus the
 * EditViewModel variable. Callers get an instance from inflate or bind. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones, which hand the layout id to
 * ViewDataBinding to create the concrete binding. That concrete class fills these final fields
 * through the constructor and implements setEditViewModel.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;
import com.xw.repo.BubbleSeekBar;

public abstract class EditMenuTextShadowBinding extends ViewDataBinding {
  @NonNull
  public final ColorSeekBar colorpickEditTextShadow;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final BubbleSeekBar sbTextMenuShadowOpcity;

  @NonNull
  public final BubbleSeekBar sbTextMenuShadowSoftneft;

  @NonNull
  public final BubbleSeekBar sbTextMenuShadowX;

  @NonNull
  public final BubbleSeekBar sbTextMenuShadowY;

  /**
   * Assigned by setEditViewModel in the concrete class, which also marks it dirty; writing the
   * field directly skips that and schedules no rebind.
   */
  @Bindable
  protected EditViewModel mEditViewModel;

  protected EditMenuTextShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorSeekBar colorpickEditTextShadow, Guideline guideline2,
      BubbleSeekBar sbTextMenuShadowOpcity, BubbleSeekBar sbTextMenuShadowSoftneft,
      BubbleSeekBar sbTextMenuShadowX, BubbleSeekBar sbTextMenuShadowY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorpickEditTextShadow = colorpickEditTextShadow;
    this.guideline2 = guideline2;
    this.sbTextMenuShadowOpcity = sbTextMenuShadowOpcity;
    this.sbTextMenuShadowSoftneft = sbTextMenuShadowSoftneft;
    this.sbTextMenuShadowX = sbTextMenuShadowX;
    this.sbTextMenuShadowY = sbTextMenuShadowY;
  }

  public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);

  @Nullable
  public EditViewModel getEditViewModel() {
    return mEditViewModel;
  }

  @NonNull
  public static EditMenuTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<EditMenuTextShadowBinding>inflateInternal(inflater, R.layout.edit_menu_text_shadow, root, attachToRoot, component);
  }

  @NonNull
  public static EditMenuTextShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // view is returned detached.
    return ViewDataBinding.<EditMenuTextShadowBinding>inflateInternal(inflater, R.layout.edit_menu_text_shadow, null, false, component);
  }

  public static EditMenuTextShadowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditMenuTextShadowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (EditMenuTextShadowBinding)bind(component, view, R.layout.edit_menu_text_shadow);
  }
}
