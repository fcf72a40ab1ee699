package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

final class AddBankCardCodeObserver<T> implements Observer<Boolean> {
    final AddBankCardActivity activity;

    AddBankCardCodeObserver(AddBankCardActivity paramAddBankCardActivity) {
        activity = paramAddBankCardActivity;
    }

    @Override
    public final void onChanged(Boolean it) {
        if (it != null) {
            if (it.booleanValue()) {
                AddBankCardActivity.access$getBinding$p(activity).sendCodeButton.startCountdown();
            } else {
                AddBankCardActivity.access$getBinding$p(activity).sendCodeButton.reset("重新获取");
            }
        }
    }
}
