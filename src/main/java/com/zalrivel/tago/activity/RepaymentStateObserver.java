package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

final class RepaymentStateObserver implements Observer<Boolean> {
    final RepaymentConfirmActivity activity;

    @Override
    public final void onChanged(Boolean selected) {
        RepaymentConfirmActivity.getAdapter(this.activity).setItems(RepaymentConfirmActivity.getViewModel(this.activity).getItems());
    }

    RepaymentStateObserver(RepaymentConfirmActivity activity) {
        this.activity = activity;
    }
}
