/*
 * Resend handler for the phone-code dialog that resubmits the loan, passing false, through the
 * view model of the observer's current activity.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.dialog.CheckPhoneCodeDialog;

public final class RepaymentRefreshCallback implements CheckPhoneCodeDialog.OnResendListener {
    final RepaymentBalanceObserver observer;

    RepaymentRefreshCallback(RepaymentBalanceObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onResend() {
        this.observer.getActivity().viewModel.submitLoan(false);
    }
}
