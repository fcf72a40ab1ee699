package com.zalrivel.lib.util;

import android.content.Context;

/**
 * Float conversions; callers truncate the result to whole pixels themselves.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
