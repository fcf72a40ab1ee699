/*
 * Shows the loan signing dialog each time the observed flag emits, regardless of the emitted
 * value.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

final class LoanSignObserver implements Observer<Boolean> {

    final LoanSignActivity activity;

    LoanSignObserver(LoanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        activity.showSignDialog();
    }
}
