package com.alibaba.security.rp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.config.GlobalConfig;

/**
 * Plain stand-in for Alibaba's real-person (face) verification SDK, which can't run here: no
 * camera, no screen, no network. start() reports {@link #result} to the listener on the main
 * looper. It is AUDIT_NOT (not passed) unless a test sets RPSDK.result itself.
 */
public class RPSDK {

    public enum AUDIT {
        AUDIT_NOT, AUDIT_IN_AUDIT, AUDIT_PASS, AUDIT_FAIL, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String msg);
    }

    /** The result every verification reports; only a test may change it. */
    public static AUDIT result = AUDIT.AUDIT_NOT;

    public static void initialize(Context context) {
        GlobalConfig.context = (Application) context.getApplicationContext();
    }

    public static void start(String token, Context context, final RPCompletedListener listener) {
        final AUDIT audit = result;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAuditResult(audit, String.valueOf(audit.ordinal()), audit.name()));
    }
}
