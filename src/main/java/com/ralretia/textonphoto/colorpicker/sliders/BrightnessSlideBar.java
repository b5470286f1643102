package com.ralretia.textonphoto.colorpicker.sliders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Brightness bar of the edit_menu_color layout. The app only inflates it (through
 * EditMenuColorBinding) and calls nothing on it.
 */
public class BrightnessSlideBar extends View {

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
