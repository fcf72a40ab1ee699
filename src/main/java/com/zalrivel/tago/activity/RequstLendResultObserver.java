package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.ApplyCreditEntity;

final class RequstLendResultObserver<T> implements Observer<ApplyCreditEntity> {
    final RequstLendResutlActivity activity;

    RequstLendResultObserver(RequstLendResutlActivity paramRequstLendResutlActivity) {
        activity = paramRequstLendResutlActivity;
    }

    @Override
    public final void onChanged(ApplyCreditEntity it) {
        if (it != null)
            RequstLendResutlActivity.access$refreshStatus(activity, it);
    }
}
