/*
 * Both methods do nothing here, unlike Umeng's init, which starts its SDK.
 */
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in for Umeng's UMConfigure (analytics). The served jars (common 9.4.4, analytics
 * 8.0.0) can't load on a standard JVM: their classes carry no stack map frames (VerifyError), so
 * nothing is collected or sent here.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
