/*
 * When the dialog on the lock pattern screen is dismissed, this logs out and starts the login
 * screen in a fresh task.
 */
package com.zalrivel.tago.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalrivel.tago.Gota;

class LogoutDismissListener implements DialogInterface.OnDismissListener {

    final GotaLockPatternActivity activity;

    LogoutDismissListener(GotaLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Gota.Companion.getInstance().logout();
        Intent intent = new Intent(activity, LoginV2Activity.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so Back
        // cannot return to the earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
