/*
 * Keeps the colour menu views in step with an EditViewModel. Three LiveData values drive a
 * container's visibility, the colour list's scroll and the opacity seek bar, and moving the seek
 * bar writes back into colorOpacity. Each source owns one bit in mDirtyFlags: setEditViewModel,
 * onFieldChange and invalidateAll set bits and request a rebind, and executeBindings later
 * consumes them. Bits 0x1, 0x2 and 0x4 mark changes to visibilityTextColor,
 * visibilityTextColorCustom and colorOpacity, 0x8 marks a new view model, and 0x10 marks a full
 * refresh.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.textonphoto.DataBindingAdapters;
import com.ralretia.textonphoto.binding.SeekBarBindingAdapter;
import com.ralretia.textonphoto.colorpicker.ColorPickerView;
import com.ralretia.textonphoto.colorpicker.sliders.BrightnessSlideBar;
import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.BR;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;
import com.xw.repo.BubbleSeekBar;

public class EditMenuColorBindingImpl extends EditMenuColorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that only need a reference get array slots 4 to 7. Slots 0 to 3 hold the root and the
   * three views that receive bound values.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textView5, 4);
    sViewsWithIds.put(R.id.tv_edit_color_add, 5);
    sViewsWithIds.put(R.id.tb_edit_menu_color, 6);
    sViewsWithIds.put(R.id.colorPickerView, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView2;
  // writes the seek bar progress back into EditViewModel.colorOpacity
    private InverseBindingListener seekBarbsbProgressAttrChanged = new InverseBindingListener() {
        // Reads the progress the user just set and drops it if the model or its colorOpacity
        // LiveData is missing. Otherwise setValue stores it, which marks bit 0x4 through
        // onFieldChange and pushes the value back to the seek bar on the next rebind.
        @Override
        public void onChange() {
            int bsbProgressVal = SeekBarBindingAdapter.getProgress(seekBar);
            EditViewModel editViewModel = mEditViewModel;
            boolean editViewModelJavaLangObjectNull = false;
            // editViewModel != null
            editViewModelJavaLangObjectNull = (editViewModel) != (null);
            if (editViewModelJavaLangObjectNull) {


                MutableLiveData<Integer> editViewModelColorOpacity = editViewModel.getColorOpacity();

                boolean editViewModelColorOpacityJavaLangObjectNull = false;
                // editViewModel.getColorOpacity() != null
                editViewModelColorOpacityJavaLangObjectNull = (editViewModelColorOpacity) != (null);
                if (editViewModelColorOpacityJavaLangObjectNull) {

                    editViewModelColorOpacity.setValue(bsbProgressVal);
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10 at
     * once.
     */
    private long mDirtyFlags = -1L;

  public EditMenuColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count, one more than the highest index 7 in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private EditMenuColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed LiveData slots; ids 0 to 2 are shared by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (com.ralretia.textonphoto.colorpicker.ColorPickerView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.xw.repo.BubbleSeekBar) bindings[1]
        , (com.ralretia.textonphoto.colorpicker.sliders.BrightnessSlideBar) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the layout tags on the bound views now that they are located; setRootTag then ties
    // the root view to this binding.
    this.layoutEditMenuColor.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.rvEditMenuColor.setTag(null);
    this.seekBar.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so every view gets its initial values and the seek bar gets
    // its listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 alone is enough, because every mask tested in
        // executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @SuppressLint("RestrictedApi")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.editViewModel is accepted. Any other id leaves state untouched and returns false,
      // so the caller knows the variable does not belong to this layout.
      if (BR.editViewModel == variableId) {
            setEditViewModel((com.ralretia.textonphoto.viewmodel.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setEditViewModel(@Nullable com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel) {
    this.mEditViewModel = editViewModel;
    synchronized(this) {
        // Bit 0x8 is part of all three value masks, so a new model makes every LiveData be re-read
        // and re-registered.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.editViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration. Only fieldId BR._all,
    // which is what a LiveData change reports, marks a bit; other ids return false.
    switch (localFieldId) {
        case 0 :
            return onChangeEditViewModelVisibilityTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeEditViewModelVisibilityTextColorCustom((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 2 :
            return onChangeEditViewModelColorOpacity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEditViewModelVisibilityTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextColor, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeEditViewModelVisibilityTextColorCustom(androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextColorCustom, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeEditViewModelColorOpacity(androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelColorOpacity, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so changes that arrive while views update set
    // fresh bits and trigger another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer editViewModelColorOpacityGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextColorCustom = null;
    int javaLangIntegerEditViewModelColorOpacityGetValueInt0 = 0;
    com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelVisibilityTextColor = null;
    java.lang.Integer editViewModelVisibilityTextColorGetValue = null;
    java.lang.Integer editViewModelVisibilityTextColorCustomGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelColorOpacity = null;

    // 0x1f covers all five bits, so nothing is read when no bit is set.
    if ((dirtyFlags & 0x1fL) != 0) {



            // 0x19 is 0x10 | 0x8 | 0x1, so visibilityTextColor is re-read on a full refresh, a new
            // model, or a change to that LiveData. For example, dirtyFlags 0x4 skips this block.
            if ((dirtyFlags & 0x19L) != 0) {
                        if (editViewModel != null) {
                            // read editViewModel.visibilityTextColor
                            editViewModelVisibilityTextColor = editViewModel.getVisibilityTextColor();
                        }
                        // Runs even when the model is null, so slot 0 moves to the current
                        // LiveData or is cleared, and a replaced model's LiveData no longer
                        // triggers rebinds.
                        updateLiveDataRegistration(0, editViewModelVisibilityTextColor);


                if (editViewModelVisibilityTextColor != null) {
                    // read editViewModel.visibilityTextColor.getValue()
                    editViewModelVisibilityTextColorGetValue = editViewModelVisibilityTextColor.getValue();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the same rule applied to visibilityTextColorCustom and
            // slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {



                        if (editViewModel != null) {
                            // read editViewModel.visibilityTextColorCustom
                            editViewModelVisibilityTextColorCustom = editViewModel.getVisibilityTextColorCustom();
                        }
                        updateLiveDataRegistration(1, editViewModelVisibilityTextColorCustom);


                if (editViewModelVisibilityTextColorCustom != null) {
                    // read editViewModel.visibilityTextColorCustom.getValue()
                    editViewModelVisibilityTextColorCustomGetValue = editViewModelVisibilityTextColorCustom.getValue();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the same rule applied to colorOpacity and slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {



                        if (editViewModel != null) {
                            // read editViewModel.colorOpacity
                            editViewModelColorOpacity = editViewModel.getColorOpacity();
                        }
                        updateLiveDataRegistration(2, editViewModelColorOpacity);


                // A missing model, LiveData or value leaves the Integer null, and safeUnbox below
                // turns that into 0, so the seek bar is set to 0 instead of failing on unboxing.
                if (editViewModelColorOpacity != null) {
                    // read editViewModel.colorOpacity.getValue()
                    editViewModelColorOpacityGetValue = editViewModelColorOpacity.getValue();
                }


                // read ((editViewModel.colorOpacity.getValue()) != (null)) ? (editViewModel.colorOpacity.getValue()) : (0)
                javaLangIntegerEditViewModelColorOpacityGetValueInt0 = ViewDataBinding.safeUnbox(editViewModelColorOpacityGetValue);
            }
    }
    // The two visibility values reach the adapters as Integer, unlike the opacity, and may be null
    // when the model or the value is missing.
    if ((dirtyFlags & 0x1aL) != 0) {

        com.ralretia.textonphoto.DataBindingAdapters.setVisibility(this.mboundView2, editViewModelVisibilityTextColorCustomGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        com.ralretia.textonphoto.DataBindingAdapters.scroll(this.rvEditMenuColor, editViewModelVisibilityTextColorGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setProgress(this.seekBar, javaLangIntegerEditViewModelColorOpacityGetValueInt0);
    }
    // The listener is attached only on a full refresh, so a model swap keeps the same listener.
    // Because it reads mEditViewModel when it fires, it always writes to the current model.
    if ((dirtyFlags & 0x10L) != 0) {

        com.ralretia.textonphoto.binding.SeekBarBindingAdapter.setListener(this.seekBar, seekBarbsbProgressAttrChanged);
    }
  }
}
