/*
 * On every emission, whatever its value, fills the adapter with the view model's current card
 * list, rebuilding the whole list.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

final class RepaymentStateObserver implements Observer<Boolean> {
    final RepaymentConfirmActivity activity;

    @Override
    public final void onChanged(Boolean selected) {
        this.activity.getAdapter().setNewData(this.activity.viewModel.getCardList());
    }

    RepaymentStateObserver(RepaymentConfirmActivity activity) {
        this.activity = activity;
    }
}
