/*
 * Finishes the PayConfirmObserver's activity whenever the dialog is dismissed, whatever the cause:
 * a button, a cancel or code.
 */
package com.zalrivel.tago.activity;

import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final PayConfirmObserver observer;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        observer.activity.finish();
    }

    FinishOnDismissListener(PayConfirmObserver observer) {
        this.observer = observer;
    }
}
