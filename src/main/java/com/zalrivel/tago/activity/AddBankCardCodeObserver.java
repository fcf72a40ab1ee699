/*
 * Drives the send-code button from a Boolean LiveData. True starts the button's countdown, false
 * resets it with a retry label, and null changes nothing.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

final class AddBankCardCodeObserver implements Observer<Boolean> {
    final AddBankCardActivity activity;

    AddBankCardCodeObserver(AddBankCardActivity paramAddBankCardActivity) {
        activity = paramAddBankCardActivity;
    }

    @Override
    public final void onChanged(Boolean it) {
        if (it != null) {
            if (it.booleanValue()) {
                activity.binding.sendCodeButton.startCountdown();
            } else {
                activity.binding.sendCodeButton.reset("重新获取");
            }
        }
    }
}
