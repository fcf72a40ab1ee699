/*
 * Handles the phone-code dialog's resend request by asking the cashier view model for a new code.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.dialog.CheckPhoneCodeDialog;

public final class CashierDialogCallback implements CheckPhoneCodeDialog.OnResendListener {
    final PhoneCodeObserver owner;

    @Override
    public void onResend() {
        // Reaches the activity through the PhoneCodeObserver that created this callback, with
        // false as the query's argument.
        CashierConsoleActivity.getViewModel(this.owner.activity).queryPhoneCode(false);
    }

    CashierDialogCallback(PhoneCodeObserver phoneCodeObserver) {
        this.owner = phoneCodeObserver;
    }
}
