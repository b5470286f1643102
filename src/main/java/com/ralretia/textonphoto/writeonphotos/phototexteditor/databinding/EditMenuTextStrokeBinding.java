/*
 * Declares the view references and factory methods for the stroke menu layout,
 * edit_menu_text_stroke: a color seek bar, a guideline and two BubbleSeekBars, plus the
 * EditViewModel variable. inflate and bind go through ViewDataBinding with the layout id, and the
 * short overloads pass DataBindingUtil's default component to the deprecated ones. The concrete
 * binding fills the final fields through the constructor and implements setEditViewModel.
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

public abstract class EditMenuTextStrokeBinding extends ViewDataBinding {
  @NonNull
  public final ColorSeekBar colorpickEditTextStroke;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final BubbleSeekBar sbTextMenuShadowOpcity;

  @NonNull
  public final BubbleSeekBar sbTextMenuShadowSoftneft;

  /**
   * Null until setEditViewModel assigns it; getEditViewModel returns it as is.
   */
  @Bindable
  protected EditViewModel mEditViewModel;

  protected EditMenuTextStrokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorSeekBar colorpickEditTextStroke, Guideline guideline2,
      BubbleSeekBar sbTextMenuShadowOpcity, BubbleSeekBar sbTextMenuShadowSoftneft) {
    // The local field count sizes the table of observed objects that the concrete binding can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorpickEditTextStroke = colorpickEditTextStroke;
    this.guideline2 = guideline2;
    this.sbTextMenuShadowOpcity = sbTextMenuShadowOpcity;
    this.sbTextMenuShadowSoftneft = sbTextMenuShadowSoftneft;
  }

  public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);

  @Nullable
  public EditViewModel getEditViewModel() {
    return mEditViewModel;
  }

  @NonNull
  public static EditMenuTextStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuTextStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<EditMenuTextStrokeBinding>inflateInternal(inflater, R.layout.edit_menu_text_stroke, root, attachToRoot, component);
  }

  @NonNull
  public static EditMenuTextStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMenuTextStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view is returned detached.
    return ViewDataBinding.<EditMenuTextStrokeBinding>inflateInternal(inflater, R.layout.edit_menu_text_stroke, null, false, component);
  }

  public static EditMenuTextStrokeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditMenuTextStrokeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the result to this type.
    return (EditMenuTextStrokeBinding)bind(component, view, R.layout.edit_menu_text_stroke);
  }
}
