/*
 * Kotlin callback that receives a Boolean outcome. On true it starts fingerprint authentication
 * and then calls applySize on the loading dialog, but only if that dialog exists and is not
 * already showing. On false it does nothing.
 */
package com.zalrivel.tago.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class LockPatternUnlockCallback implements Function1<Boolean, Unit> {
    LockPatternUnlockCallback(GotaLockPatternActivity activity) {
        this.activity = activity;
    }

    final GotaLockPatternActivity activity;


    @Override
    public Unit invoke(Boolean success) {
        if (success) {
            activity.fingerprintHelper.authenticate();
            if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
                activity.loadingDialog.applySize();
            }
        }
        return null;
    }
}
