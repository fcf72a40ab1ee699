/*
 * Static UI helpers. Span builders color or resize the first match of a substring. A check
 * compares the front task's top activity with a class name. A reflection routine reaches
 * TabLayout's internal tab container and gives every tab an equal weight with side margins.
 */
package com.zalrivel.tago.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.List;

public class UIUtils {

    public static SpannableString colorSpannable(String origin, String colorStr, int color) {
        SpannableString result = new SpannableString(origin);
        // The String overloads wrap the text and delegate to the SpannableString overloads, so
        // both follow the same indexOf rules.
        colorSpannable(result, colorStr, color);
        return result;
    }

    /**
     * 判断栈顶的Activity是否为指定的类
     */
    public static boolean isTopActivity(Activity cur, String className) {
        ActivityManager am = (ActivityManager) cur.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        // getRunningTasks(1) returns at most the front task. An empty list gives false; otherwise
        // the top activity's fully qualified class name must equal className exactly.
        return runningTaskInfos.size() > 0 && className.equals(runningTaskInfos.get(0).topActivity.getClassName());
    }

    public static SpannableString relativeSizeSpannable(String origin, String target, float proportion) {
        SpannableString result = new SpannableString(origin);
        relativeSizeSpannable(result, target, proportion);
        return result;
    }

    public static SpannableString colorSpannable(SpannableString origin, String colorStr, int color) {
        // Only the first match is styled, so "pay 100 of 100" with "100" colors indices 4 to 7.
        // colorStr must occur in origin: when it is absent, index is -1 and setSpan rejects the
        // range.
        int index = origin.toString().indexOf(colorStr);
        origin.setSpan(new ForegroundColorSpan(color), index, index + colorStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return origin;
    }

    public static SpannableString relativeSizeSpannable(SpannableString origin, String target, float proportion) {
        // target must occur in origin. proportion scales the text size, so 1.5f makes the first
        // match 50% larger.
        int index = origin.toString().indexOf(target);
        origin.setSpan(new RelativeSizeSpan(proportion), index, index + target.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return origin;
    }

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // slidingTabIndicator is the private Material TabLayout field holding the LinearLayout
            // of tab views.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics; at density 3.0, 10dp gives 30px,
        // and the cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the row equally among the tabs, and the margins then
            // narrow each tab on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
