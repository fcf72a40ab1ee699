/*
 * Shared stateless command that opens the BorrowingBillctivity route with "type" set to
 * LoanType.INSTALMENT's type and "isAll" false, the counterpart of PaidBillNavigator's true.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.enums.LoanType;

final class UnpaidBillNavigator implements Action {

    public static final UnpaidBillNavigator instance = new UnpaidBillNavigator();

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/BorrowingBillctivity").withInt("type", LoanType.INSTALMENT.getType()).withBoolean("isAll", false).navigation();
    }
}
