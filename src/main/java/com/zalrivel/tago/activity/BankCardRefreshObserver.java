package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

final class BankCardRefreshObserver<T> implements Observer<Boolean> {

    final SetDefaultBankCardActivity activity;

    BankCardRefreshObserver(SetDefaultBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        SetDefaultBankCardActivity.getAdapter(activity)
                .setNewData(SetDefaultBankCardActivity.getViewModel(activity).getCardList());
    }
}
