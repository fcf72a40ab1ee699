/*
 * Small static helpers about the running app: reading its version code and checking whether a
 * given activity is on top.
 */
package com.zalrivel.tago.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class ActivityUtils {

    /**
     * The version code of the installed app, 0 when it can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 requests no extra package data. The catch covers only a missing package name,
            // so any other exception propagates to the caller.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Whether the named activity is on top of the task.
     */
    public static boolean isActive(Activity cur, String className) {
        return UIUtils.isTopActivity(cur, className);
    }
}
