package com.zalrivel.lib.util;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand (toasts, interceptors, stores).
 */
public final class ContextUtils {

    private static volatile Context context;

    private ContextUtils() {
    }

    /**
     * Called once from Application.onCreate.
     */
    public static void init(Context context) {
        ContextUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
