/*
 * Opens the repayment confirmation screen with the settled total and the view model's loan
 * details, once the settlement info has loaded.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.model.EarlySettlementEntity;

final class RepaymentConfirmCommand implements Action {
    final EarlySettlementViewModel viewModel;

    @Override
    public final void call() {
        EarlySettlementEntity earlySettlementEntity = (EarlySettlementEntity) this.viewModel.getSettlementInfo().getValue();
        // Does nothing until EarlySettlementInfoSubscriber has stored a settlement value.
        if (earlySettlementEntity != null) {
            ARouter router = ARouter.getInstance();
            // Extras are type from the business type, amount from the settlement total, vendor
            // from the installment number, and loanNo. greenChannel skips ARouter interceptors.
            router.build("/activity/RepaymentConfirmActivity").greenChannel().withInt("type", this.viewModel.getBusinessType()).withDouble("amount", earlySettlementEntity.getTotalAmount()).withInt("vendor", this.viewModel.getInstallmentNum()).withString("loanNo", this.viewModel.getLoanNo()).navigation();
        }
    }

    RepaymentConfirmCommand(EarlySettlementViewModel earlySettlementViewModel) {
        this.viewModel = earlySettlementViewModel;
    }
}
