package com.ralretia.textonphoto.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Colour picker area of the edit_menu_color layout. The app only inflates it (through
 * EditMenuColorBinding) and calls nothing on it.
 */
public class ColorPickerView extends FrameLayout {

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
