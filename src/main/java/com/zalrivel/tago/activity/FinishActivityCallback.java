/*
 * Dialog action that closes the activity held by the owning PayConfirmObserver, reading that
 * activity through the observer's field when the action runs.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.dialog.ActionListener;

public final class FinishActivityCallback implements ActionListener {
    final PayConfirmObserver observer;

    FinishActivityCallback(PayConfirmObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAction() {
        observer.activity.finish();
    }
}
