/*
 * Stateless command shared through INSTANCE that opens the borrowing-bill route through ARouter.
 * greenChannel is not used, so route interceptors still run.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;

final class OpenBorrowingBillAction implements Action {
    public static final OpenBorrowingBillAction INSTANCE = new OpenBorrowingBillAction();

    OpenBorrowingBillAction() {
    }

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/BorrowingBillctivity").navigation();
    }
}
