package com.ralretia.textonphoto.until;

import android.content.Context;

/**
 * Screen unit conversion used by the text sticker.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * dp to whole pixels, rounded: 12 dp at density 2.0 gives 24.
     */
    public static int convertDpToPixel(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
