/*
 * Converts dp to whole pixels and reads the screen's pixel size from the context's display
 * metrics.
 */
package com.zalrivel.lib.utils;

import android.content.Context;

/**
 * Whole-pixel conversions and the screen size.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 rounds to nearest: 1 dp at density 2.625 gives 3.125, truncated to 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
