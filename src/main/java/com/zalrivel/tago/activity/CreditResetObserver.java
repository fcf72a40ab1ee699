package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.CreditApplyInfo;

final class CreditResetObserver<T> implements Observer<Boolean> {
    final CreditTransparentActivity activity;

    @Override
    public final void onChanged(Boolean isOK) {
        CreditTransparentActivity.getViewModel(this.activity).setCreditApplyInfo((CreditApplyInfo) null);
        CreditTransparentActivity.getViewModel(this.activity).loadCreditApply();
    }

    CreditResetObserver(CreditTransparentActivity activity) {
        this.activity = activity;
    }
}
