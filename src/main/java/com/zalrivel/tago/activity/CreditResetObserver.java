/*
 * Each time the observed flag emits, clears the stored credit apply info and then reruns the
 * credit check.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.CreditApplyInfo;

final class CreditResetObserver implements Observer<Boolean> {
    final CreditTransparentActivity activity;

    @Override
    public final void onChanged(Boolean isOK) {
        // The emitted Boolean is never read, so true, false and null all cause the same reset
        // followed by checkCreditAndNavigate.
        this.activity.getViewModel().setApplyInfo((CreditApplyInfo) null);
        this.activity.getViewModel().checkCreditAndNavigate();
    }

    CreditResetObserver(CreditTransparentActivity activity) {
        this.activity = activity;
    }
}
