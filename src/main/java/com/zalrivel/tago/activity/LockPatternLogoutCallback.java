/*
 * Dialog action that logs out through the app singleton, starts the login screen and finishes the
 * lock pattern screen, in that order, so logout runs before the login screen is launched.
 */
package com.zalrivel.tago.activity;

import android.content.Intent;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.dialog.ActionListener;

class LockPatternLogoutCallback implements ActionListener {
    LockPatternLogoutCallback(GotaLockPatternActivity activity) {
        this.activity = activity;
    }

    final GotaLockPatternActivity activity;

    @Override
    public void onAction() {
        Gota.Companion.getInstance().logout();
        Intent intent = new Intent(activity, LoginV2Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
