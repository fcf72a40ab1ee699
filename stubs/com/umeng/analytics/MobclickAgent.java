package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for Umeng's MobclickAgent (analytics; see UMConfigure): page sessions are not
 * tracked.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
