/*
 * Reads the app's distribution channel from its own manifest meta-data and returns it as text, or
 * an empty string when it can't be found.
 */
package com.zalrivel.tago.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {

    /**
     * The distribution channel named by the manifest's UMENG_CHANNEL meta-data, "" when none is set.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // Meta-data values keep their parsed type, so a numeric channel such as 1001 comes
                // back as an Integer; String.valueOf turns it into "1001".
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
