/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager, and that switch a
 * view and its parent to software layers drawn with an anti-aliasing, bitmap-filtering, dithering
 * paint.
 */
package com.ralretia.textonphoto.drawview;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class StickerUtils {
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * The keyboard is requested only if the view accepts focus; flag 1 is SHOW_IMPLICIT.
     */
    public static void showSoftKeyboard(Context context, View view) {
        if (view.requestFocus()) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 1);
        }
    }

    public static void hideKeyboard(Context context, EditText editText) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * This runs only on SDK versions above 11. The parent gets the same layer and paint when there
     * is one.
     */
    public static void fixAntiAlias(View view) {
        if (Build.VERSION.SDK_INT > 11) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
            if (view.getParent() != null) {
                ((View) view.getParent()).setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
            }
        }
    }
}
