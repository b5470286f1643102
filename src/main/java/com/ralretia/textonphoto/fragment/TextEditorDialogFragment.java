/*
 * A full-screen dialog with a transparent background and one EditText for entering text. Done
 * hides the keyboard, dismisses, and, for non-empty input, reports the text with the EditText's
 * measured width and height to the TextEditor. Cancel hides the keyboard, dismisses and calls
 * onCancel. Initial text arrives through setText or through the edittext field that show fills,
 * and the text color arrives through the arguments bundle.
 */
package com.ralretia.textonphoto.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.test.dialognew.R;
import com.ralretia.textonphoto.AppConstant;

public class TextEditorDialogFragment extends DialogFragment {

    // Tag name for fragment
    public static final String TAG = "TextEditorDialogFragment";

    // Keys of the fragment arguments
    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public static final String EXTRA_COLOR_CODE = "extra_color_code";

    // Interface listener use to communicate with parent Activity
    private TextEditor mTextEditor;
    private InputMethodManager mInputMethodManager;
    private EditText mAddTextEditText;
    private ImageView ivCancel;
    private ImageView ivDone;
    private int mColorCode;
    /**
     * Filled by show after the dialog transaction is committed, which still comes before
     * onViewCreated, so the value is applied there.
     */
    String edittext = "";
    /**
     * Applied first in onViewCreated; when both are non-empty, edittext is applied afterwards and
     * replaces it.
     */
    String text="";
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConstant.checkInter = false;
    }

    // interface use to interact with parent activity
    public interface TextEditor {
        void onDone(String inputText, int w, int tem);
        void onCancel();
    }

    // Show dialog with provide text and text color
    // Do not provide nullable parameter
    public TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity, String text, @ColorInt int colorCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, text);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
        // Works after show() because DialogFragment.show only commits a transaction, and the view
        // is created later.
        fragment.edittext=text;
        return fragment;
    }

    // Show dialog with default text input as empty and text color white
    public TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity) {
        return show(appCompatActivity, "", ContextCompat.getColor(appCompatActivity, R.color.colorWhite));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Make dialog full screen with transparent background
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window exists by onStart, so the size and background set here apply to the
            // dialog being shown.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.layout.layout_add_text, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAddTextEditText = view.findViewById(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.id.add_text_edit_text);
        if (!text.equals("")){
            mAddTextEditText.setText(text);
        }
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        ivDone = view.findViewById(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.id.iv_done);
        ivCancel = view.findViewById(com.ralretia.textonphoto.writeonphotos.phototexteditor.R.id.iv_cancel);

        // Make a callback on activity when user is done with text editing
        ivDone.setOnClickListener(view1 -> {
            mInputMethodManager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            dismiss();
            // Read after dismiss(); the view still holds its text at this point.
            String inputText = mAddTextEditText.getText().toString();
            // Empty input skips onDone and makes no onCancel call, so the listener gets no
            // callback at all.
            if (!TextUtils.isEmpty(inputText) && mTextEditor != null) {
                mTextEditor.onDone(inputText, mAddTextEditText.getMeasuredWidth(), mAddTextEditText.getMeasuredHeight());
            }
        });
        ivCancel.setOnClickListener(v -> {
            mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            dismiss();

            if (mTextEditor != null) {
                mTextEditor.onCancel();
            }
        });
        // Retrieve color from bundle
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when the key is absent, which gives a fully transparent text
        // color.
        mColorCode = arguments.getInt(EXTRA_COLOR_CODE);
        mAddTextEditText.setTextColor(mColorCode);
        // SHOW_FORCED opens the keyboard as soon as the dialog's view is ready.
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        if (!edittext.equals("")){
            mAddTextEditText.setText(edittext);
            // Puts the cursor after the prefilled text so typing continues at the end.
            mAddTextEditText.setSelection(edittext.length());
        }
    }




    public void setOnTextEditorListener(TextEditor textEditor) {
        mTextEditor = textEditor;
    }
}
