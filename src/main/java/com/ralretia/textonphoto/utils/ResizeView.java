/*
 * Scales a view's layout size to the current screen width, using the system display metrics and
 * keeping the given aspect ratio.
 */
package com.ralretia.textonphoto.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class ResizeView {
    public static DisplayMetrics getDisplayInfo() {
        return Resources.getSystem().getDisplayMetrics();

    }

    public static void resizeView(View v, int originalWidth, int originalHeight) {
        DisplayMetrics displayMetrics = ResizeView.getDisplayInfo();

        // scale relative to a 720px-wide reference screen, keeping the aspect ratio
        int width = displayMetrics.widthPixels*originalWidth/720;
        // Integer math truncates; e.g. on a 1080px screen a 360x180 view gets width 1080*360/720 =
        // 540 and height 540*180/360 = 270. originalWidth must be nonzero.
        int height = width*originalHeight/originalWidth;

        // The view's existing layout params are edited in place, so the view must already have
        // them.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

}
