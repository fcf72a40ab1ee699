/*
 * Confirm button handler for a one-button dialog on the lock pattern screen. It dismisses the
 * dialog and then asks the activity to jump with code 2.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.zalrivel.tago.dialog.OneButtonDialog;

class ConfirmClickListener implements View.OnClickListener{

    final GotaLockPatternActivity activity;
    final OneButtonDialog dialog;

    ConfirmClickListener(GotaLockPatternActivity activity, OneButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.jump(2);
    }
}
