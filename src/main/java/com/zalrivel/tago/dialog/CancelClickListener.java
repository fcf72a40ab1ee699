/*
 * Calls the fingerprint dialog's cancel listener when one is set, then dismisses the dialog
 * whether or not a listener exists.
 */
package com.zalrivel.tago.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final FingerprintDialog dialog;

    CancelClickListener(FingerprintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onCancel();
        }
        dialog.dismiss();
    }
}
