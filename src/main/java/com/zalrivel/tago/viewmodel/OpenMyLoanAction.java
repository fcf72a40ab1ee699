/*
 * Shared stateless command that opens MyLoanActivity through ARouter. It passes no extras and has
 * no precondition.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;

final class OpenMyLoanAction implements Action {
    public static final OpenMyLoanAction INSTANCE = new OpenMyLoanAction();

    OpenMyLoanAction() {
    }

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/MyLoanActivity").navigation();
    }
}
