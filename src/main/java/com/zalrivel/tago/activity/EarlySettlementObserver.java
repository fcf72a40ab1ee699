/*
 * Forwards each non-null EarlySettlementEntity from LiveData to the early settlement screen's
 * bindPlan. A null emission leaves the plan on screen unchanged.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.EarlySettlementEntity;

final class EarlySettlementObserver implements Observer<EarlySettlementEntity> {
    final EarlySettlementActivity activity;

    EarlySettlementObserver(EarlySettlementActivity paramEarlySettlementActivity) {
        activity = paramEarlySettlementActivity;
    }

    @Override
    public final void onChanged(EarlySettlementEntity it) {
        if (it != null)
            activity.bindPlan(it);
    }
}
