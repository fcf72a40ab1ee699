package android.taobao.windvane.config;

import android.app.Application;

/**
 * Stand-in for WindVane's GlobalConfig (part of Alibaba's verification bundle): holds the
 * application, set by RPSDK.initialize.
 */
public class GlobalConfig {

    public static Application context;
}
