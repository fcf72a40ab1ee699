package com.zalrivel.tago.activity;

import android.view.View;

import com.chad.library.a.a.f;
import com.chad.library.a.a.h;
import com.zalrivel.tago.model.RepayCard;

final class BankCardItemClickListener implements f.a_2 {

    final SetDefaultBankCardActivity activity;

    BankCardItemClickListener(SetDefaultBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f<Object, h> adapter, View view, int position) {
        SetDefaultBankCardActivity.getViewModel(activity).setDefaultCard(
                (RepayCard) SetDefaultBankCardActivity.getViewModel(activity).getCardList().get(position));
    }
}
