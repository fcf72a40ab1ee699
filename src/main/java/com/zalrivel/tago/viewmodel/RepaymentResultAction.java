/*
 * Leaves the repayment result screen: a success status goes home, any other status opens the
 * borrowing bill, and loading is hidden either way.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.enums.ResultStatus;

final class RepaymentResultAction implements Action {

    final RepaymentResultViewModel viewModel;

    RepaymentResultAction(RepaymentResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // The selected position is compared with ResultStatus.Success's type. Any other value,
        // whatever status it stands for, goes to the borrowing bill.
        if (this.viewModel.getSelectedPosition() == ResultStatus.Success.getType()) {
            RepaymentResultViewModel.onHomeClick(this.viewModel);
        } else {
            RepaymentResultViewModel.onBorrowingBillClick(this.viewModel);
        }
        this.viewModel.dismissLoading();
    }
}
