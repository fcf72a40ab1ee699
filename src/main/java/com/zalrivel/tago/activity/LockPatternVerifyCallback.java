/*
 * Confirm handler on the lock pattern screen that sets isDeblocking to 1 in ConfigStore, restarts
 * fingerprint authentication when a helper exists, and shows the loading dialog.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.dialog.ConfirmListener;

class LockPatternVerifyCallback implements ConfirmListener {
    LockPatternVerifyCallback(GotaLockPatternActivity activity, char[] password) {
        this.password = password;
        this.activity = activity;
    }

    final char[] password;
    final GotaLockPatternActivity activity;

    @Override
    public void onConfirm() {
        ConfigStore.getInstance(Gota.Companion.getInstance()).put("isDeblocking", 1);
        if (activity.fingerprintHelper != null) {
            activity.fingerprintHelper.cancel();
            activity.fingerprintHelper.authenticate();
        }
        // The dialog is shown and given a cancel listener only when it exists and is not already
        // showing. Cancelling it then verifies the password captured in the constructor.
        if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
            activity.loadingDialog.setCancelListener(() -> {
                activity.verifyPattern(password);
            });
        }
    }
}
