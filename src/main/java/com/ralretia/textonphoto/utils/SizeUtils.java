package com.ralretia.textonphoto.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Size conversions for custom views.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /**
     * dp to px with the context's density (the system density when context is null).
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return dp * resources.getDisplayMetrics().density;
    }
}
