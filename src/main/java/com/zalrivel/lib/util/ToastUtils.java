/*
 * Shows one toast at a time: every show variant funnels into showWithDuration, which cancels the
 * previous toast, builds a new one from the custom view when it is still reachable or else from
 * the message text, applies background and position settings, then shows it. All state lives in
 * static fields, so settings and the current toast are global to the process.
 */
package com.zalrivel.lib.util;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * All settings are static and shared. First use of the class needs ContextUtils to return a
 * context.
 */
public final class ToastUtils {

    // marks a color as not set
    private static final int COLOR_DEFAULT = 0x12000000;

    private static int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private static int xOffset = 0;
    /**
     * 64 dp in pixels, rounded: a density of 2.0 gives 128.5, stored as 128.
     */
    private static int yOffset = (int) ((64 * ContextUtils.getContext().getResources().getDisplayMetrics().density) + 0.5);
    private static Toast toast;
    private static int backgroundColor = COLOR_DEFAULT;
    /**
     * -1 means no background resource; when a resource is set it wins over backgroundColor.
     */
    private static int backgroundRes = -1;
    private static int textColor = COLOR_DEFAULT;
    /**
     * Held weakly; once the view is collected, toasts fall back to plain text.
     */
    private static WeakReference<View> customView;
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Show the toast with short duration.
     */
    public static void show(CharSequence msg) {
        showWithDuration(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Show the toast with short duration.
     */
    public static void show(int resId) {
        showResource(resId, Toast.LENGTH_SHORT);
    }

    /**
     * Show the toast with short duration.
     */
    public static void show(String formatString, Object... args) {
        showFormatted(formatString, Toast.LENGTH_SHORT, args);
    }

    private static void showResource(int resId, int duration) {
        // toString drops any styling in the resource text.
        showWithDuration(ContextUtils.getContext().getResources().getText(resId).toString(), duration);
    }

    private static void showFormatted(String formatString, int duration, Object... args) {
        // Uses the default locale; a mismatched format throws before the current toast is
        // cancelled.
        showWithDuration(String.format(formatString, args), duration);
    }

    private static void showWithDuration(CharSequence msg, int duration) {
        // Cancelling first keeps at most one toast from this class on screen.
        cancel();
        boolean isUsingCustomView = false;
        WeakReference<View> viewWeakReference = customView;
        if (viewWeakReference != null) {
            View customView = viewWeakReference.get();
            if (customView != null) {
                // A custom-view toast ignores msg entirely.
                toast = new Toast(ContextUtils.getContext());
                toast.setView(customView);
                toast.setDuration(duration);
                isUsingCustomView = true;
            }
        }
        if (!isUsingCustomView) {
            if (textColor != COLOR_DEFAULT) {
                // The span covers the whole message, so every character takes textColor.
                SpannableString message = new SpannableString(msg);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                message.setSpan(colorSpan, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                toast = Toast.makeText(ContextUtils.getContext(), message, duration);
            } else {
                toast = Toast.makeText(ContextUtils.getContext(), msg, duration);
            }
        }
        View view = toast.getView();
        if (backgroundRes != -1) {
            view.setBackgroundResource(backgroundRes);
        } else if (backgroundColor != COLOR_DEFAULT) {
            view.setBackgroundColor(backgroundColor);
        }
        // By default this centres the toast horizontally at the bottom, lifted by yOffset.
        toast.setGravity(gravity, xOffset, yOffset);

        toast.show();
    }

    /**
     * Cancel the current toast if it is active.
     */
    public static void cancel() {
        // Clearing the reference makes repeated cancel calls do nothing.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
