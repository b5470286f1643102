package com.ralretia.textonphoto.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and physical screen height, used to size the editor's image area.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getWidthScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightScreen(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Screen height in inches (pixels over the vertical dots per inch).
     */
    public static double getHeightPhysical(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels / (double) metrics.ydpi;
    }
}
