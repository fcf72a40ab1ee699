/*
 * Shared stateless command that opens the BorrowingBillctivity route with "type" set to
 * LoanType.INSTALMENT's type and "isAll" true; UnpaidBillNavigator opens the same route with
 * "isAll" false.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.enums.LoanType;

final class PaidBillNavigator implements Action {

    public static final PaidBillNavigator instance = new PaidBillNavigator();

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/BorrowingBillctivity").withInt("type", LoanType.INSTALMENT.getType()).withBoolean("isAll", true).navigation();
    }
}
