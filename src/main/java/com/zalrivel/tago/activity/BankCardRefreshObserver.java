/*
 * Whenever the observed flag fires, this replaces the card adapter's data with the view model's
 * current card list. The flag's value is ignored.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

final class BankCardRefreshObserver implements Observer<Boolean> {

    final SetDefaultBankCardActivity activity;

    BankCardRefreshObserver(SetDefaultBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        activity.getAdapter()
                .setNewData(activity.getViewModel().getCardList());
    }
}
