/*
 * Shared stateless command that opens the "/activity/BorrowingBillctivity" route with no extras,
 * unlike the paid and unpaid bill commands.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;

final class BorrowingBillNavigator implements Action {

    public static final BorrowingBillNavigator instance = new BorrowingBillNavigator();

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/BorrowingBillctivity").navigation();
    }
}
