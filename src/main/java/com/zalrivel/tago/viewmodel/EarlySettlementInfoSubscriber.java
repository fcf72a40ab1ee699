/*
 * Stores a successful early-settlement response in the settlement LiveData, which
 * RepaymentConfirmCommand reads for the total amount.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.EarlySettlementEntity;

public final class EarlySettlementInfoSubscriber extends HttpCallback<EarlySettlementEntity> {
    final EarlySettlementViewModel viewModel;

    EarlySettlementInfoSubscriber(EarlySettlementViewModel earlySettlementViewModel) {
        this.viewModel = earlySettlementViewModel;
    }

    @Override
    protected void onSuccess(EarlySettlementEntity earlySettlementEntity) {
        // Null bodies are skipped, so any previously stored settlement stays available.
        if (earlySettlementEntity != null) {
            this.viewModel.getSettlementInfo().setValue(earlySettlementEntity);
        }
    }

    /**
     * Errors leave the stored settlement untouched.
     */
    @Override
    protected void onError(String str) {
    }
}
