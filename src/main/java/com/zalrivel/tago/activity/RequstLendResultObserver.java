/*
 * Feeds each non-null ApplyCreditEntity from LiveData into the lend request result screen's
 * bindStatus. Null emissions are ignored, so the last status stays on screen.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.ApplyCreditEntity;

final class RequstLendResultObserver implements Observer<ApplyCreditEntity> {
    final RequstLendResutlActivity activity;

    RequstLendResultObserver(RequstLendResutlActivity paramRequstLendResutlActivity) {
        activity = paramRequstLendResutlActivity;
    }

    @Override
    public final void onChanged(ApplyCreditEntity it) {
        if (it != null)
            activity.bindStatus(it);
    }
}
