/*
 * Binds the stroke menu layout to an EditViewModel in both directions. executeBindings copies the
 * opacity and size LiveData values of the view model's stroke into two BubbleSeekBars. Two
 * InverseBindingListeners write each bar's progress back into the same LiveData. Setters and
 * change callbacks OR bits into mDirtyFlags and ask for a rebind; the bits are 0x1 opacity, 0x2
 * size, 0x4 stroke, 0x8 view model and 0x10 full rebind. executeBindings takes and clears those
 * bits, then refreshes only the bars whose inputs changed. Registration slots 0, 1 and 2 watch the
 * opacity LiveData, the size LiveData and the stroke object, and onFieldChange maps each slot back
 * to its dirty bit.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralretia.textonphoto.binding.SeekBarBindingAdapter;
import com.ralretia.textonphoto.model.TextStroke;
import com.ralretia.textonphoto.viewmodel.EditViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

/**
 * The seekbars and view model field come from EditMenuTextStrokeBinding; this class adds the
 * dirty-flag bookkeeping and the two-way seekbar wiring.
 */
public class EditMenuTextStrokeBindingImpl extends EditMenuTextStrokeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expressions to their slots in the
     * bindings array; the two seekbars at slots 1 and 2 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs when the opacity bar reports a progress change and copies that progress into
     * viewModel.Stroke.Opacity.
     */
    private InverseBindingListener sbTextMenuShadowOpcitybsbProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int progress = SeekBarBindingAdapter.getProgress(sbTextMenuShadowOpcity);
            // viewModel.Stroke.Opacity
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStrokeOpacity = null;
            // viewModel.Stroke.Opacity != null
            boolean viewModelStrokeOpacityJavaLangObjectNull = false;
            // viewModel
            EditViewModel viewModel = mEditViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Each link of viewModel.Stroke.Opacity is checked in turn; if the view model, its
            // stroke or the LiveData is null, the progress is dropped and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                TextStroke viewModelStroke = viewModel.getStroke();
                if (viewModelStroke != null) {
                    // viewModel.Stroke.Opacity
                    viewModelStrokeOpacity = viewModelStroke.getOpacity();
                    // viewModel.Stroke.Opacity != null
                    viewModelStrokeOpacityJavaLangObjectNull = (viewModelStrokeOpacity) != (null);
                    if (viewModelStrokeOpacityJavaLangObjectNull) {




                        viewModelStrokeOpacity.setValue(((int) (progress)));
                    }
                }
            }
        }
    };
    /**
     * The bar named sbTextMenuShadowSoftneft feeds viewModel.Stroke.Size, not any shadow value;
     * otherwise it follows the same null-checked path as the opacity listener.
     */
    private InverseBindingListener sbTextMenuShadowSoftneftbsbProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int progress = SeekBarBindingAdapter.getProgress(sbTextMenuShadowSoftneft);
            // viewModel.Stroke.Size
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStrokeSize = null;
            // viewModel.Stroke.Size != null
            boolean viewModelStrokeSizeJavaLangObjectNull = false;
            // viewModel
            EditViewModel viewModel = mEditViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Any null link from view model to size LiveData makes the change a no-op.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                TextStroke viewModelStroke = viewModel.getStroke();
                if (viewModelStroke != null) {
                    // viewModel.Stroke.Size
                    viewModelStrokeSize = viewModelStroke.getSize();
                    // viewModel.Stroke.Size != null
                    viewModelStrokeSizeJavaLangObjectNull = (viewModelStrokeSize) != (null);
                    if (viewModelStrokeSizeJavaLangObjectNull) {




                        viewModelStrokeSize.setValue(((int) (progress)));
                    }
                }
            }
        }
    };
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Slots 3 and 4 receive the color bar and the guideline, which are passed to the base
        // class but never bound.
        sViewsWithIds.put(R.id.colorpick_edit_text_stroke, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
    }

    public EditMenuTextStrokeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // 5 is the length of the bindings array: slot 0 is the root ConstraintLayout, 1 and 2 are
        // the seekbars, 3 is the color bar and 4 is the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private EditMenuTextStrokeBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // 3 is the number of observable registration slots, matching the cases 0 to 2 in
        // onFieldChange and the ids passed to updateRegistration and updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (com.divyanshu.colorseekbar.ColorSeekBar) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (com.xw.repo.BubbleSeekBar) bindings[1]
                , (com.xw.repo.BubbleSeekBar) bindings[2]
        );
        // Slot 0 is the root, so mapBindings must have filled the array before this cast.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags leaves the root and both seekbars without the marker tags used to
        // locate them while mapping.
        this.mboundView0.setTag(null);
        this.sbTextMenuShadowOpcity.setTag(null);
        this.sbTextMenuShadowSoftneft.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which installs the listeners and sets both bars' progress from
        // the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone meets all three masks in executeBindings (0x1d,
            // 0x1e and 0x10), so every step runs.
            mDirtyFlags = 0x10L;
        }
        // Only schedules the pass; the bars do not change until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the editViewModel variable
        if (1 == variableId) {
            setEditViewModel((EditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditViewModel(@Nullable EditViewModel EditViewModel) {
        // Stored before the flag is set, so the next executeBindings reads the new model.
        this.mEditViewModel = EditViewModel;
        synchronized (this) {
            // Bit 0x8 falls inside both 0x1d and 0x1e, so a new view model refreshes both bars.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's own bindable property id 1 react to the swap.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 opacity LiveData, 1 size LiveData, 2 stroke; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeEditViewModelStrokeOpacity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeEditViewModelStrokeSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeEditViewModelStroke((com.ralretia.textonphoto.model.TextStroke) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEditViewModelStrokeOpacity(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelStrokeOpacity, int fieldId) {
        // Only fieldId 0, a change of the whole watched object, marks bit 0x1; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditViewModelStrokeSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditViewModelStrokeSize, int fieldId) {
        // Same rule for the size LiveData, marking bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditViewModelStroke(com.ralretia.textonphoto.model.TextStroke EditViewModelStroke, int fieldId) {
        // A whole-object change of the stroke sets 0x4, which is in both masks, so both bars are
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All locals start as null or 0 so that a skipped branch leaves a defined value.
        long dirtyFlags = 0;
        int editViewModelStrokeSize1Int = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelStrokeOpacity = null;
        int editViewModelStrokeOpacity1Int = 0;
        com.ralretia.textonphoto.model.TextStroke editViewModelStroke = null;
        java.lang.Integer editViewModelStrokeOpacityGetValue = null;
        java.lang.Integer editViewModelStrokeSizeGetValue = null;
        com.ralretia.textonphoto.viewmodel.EditViewModel editViewModel = mEditViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editViewModelStrokeSize = null;

        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1f covers all five bits, so the stroke is re-read whenever anything at all is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (editViewModel != null) {
                // read editViewModel.Stroke
                editViewModelStroke = editViewModel.getStroke();
            }
            // Moves slot 2 to the current stroke; a null stroke leaves the slot watching nothing.
            updateRegistration(2, editViewModelStroke);


            // 0x1d is every bit except size (0x10|0x8|0x4|0x1); for example, flags 0x2 from a size
            // change skip this block, and flags 0x1 run it.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (editViewModelStroke != null) {
                        // read editViewModel.Stroke.Opacity
                        editViewModelStrokeOpacity = editViewModelStroke.getOpacity();
                    }
                    // Re-registering on each pass keeps slot 0 tied to whichever LiveData the
                    // current stroke returns.
                    updateLiveDataRegistration(0, editViewModelStrokeOpacity);


                    // A null LiveData or null value leaves the Integer null, and safeUnbox then
                    // yields 0, so the bar is set to 0.
                    if (editViewModelStrokeOpacity != null) {
                        // read editViewModel.Stroke.Opacity.getValue()
                        editViewModelStrokeOpacityGetValue = editViewModelStrokeOpacity.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(editViewModel.Stroke.Opacity.getValue())
                    editViewModelStrokeOpacity1Int = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelStrokeOpacityGetValue);
            }
            // 0x1e is every bit except opacity; flags 0x2 run it, flags 0x1 do not.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (editViewModelStroke != null) {
                        // read editViewModel.Stroke.Size
                        editViewModelStrokeSize = editViewModelStroke.getSize();
                    }
                    // Keeps slot 1 on the size LiveData of the current stroke.
                    updateLiveDataRegistration(1, editViewModelStrokeSize);


                    if (editViewModelStrokeSize != null) {
                        // read editViewModel.Stroke.Size.getValue()
                        editViewModelStrokeSizeGetValue = editViewModelStrokeSize.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(editViewModel.Stroke.Size.getValue())
                    editViewModelStrokeSize1Int = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelStrokeSizeGetValue);
            }
        }
        // Uses the same mask as the read above, so the bar only gets a value computed in this
        // pass; with flags 0x2 the opacity bar keeps its progress.
        if ((dirtyFlags & 0x1dL) != 0) {

            SeekBarBindingAdapter.setProgress(this.sbTextMenuShadowOpcity, (editViewModelStrokeOpacity1Int));
        }
        // Listeners are installed only on a full rebind, because the two listener objects never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            SeekBarBindingAdapter.setListener(this.sbTextMenuShadowOpcity, sbTextMenuShadowOpcitybsbProgressAttrChanged);
            SeekBarBindingAdapter.setListener(this.sbTextMenuShadowSoftneft, sbTextMenuShadowSoftneftbsbProgressAttrChanged);
        }
        // With flags 0x1 from an opacity change, 0x1e & 0x1 is 0 and the size bar is left alone.
        if ((dirtyFlags & 0x1eL) != 0) {

            SeekBarBindingAdapter.setProgress(this.sbTextMenuShadowSoftneft, (editViewModelStrokeSize1Int));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editViewModel.Stroke.Opacity
        flag 1 (0x2L): editViewModel.Stroke.Size
        flag 2 (0x4L): editViewModel.Stroke
        flag 3 (0x8L): editViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
