/*
 * Shared stateless command that opens the credit-transparent screen with isLoan set to true,
 * skipping ARouter interceptors through greenChannel.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;

final class OpenCreditTransparentAction implements Action {
    public static final OpenCreditTransparentAction INSTANCE = new OpenCreditTransparentAction();

    OpenCreditTransparentAction() {
    }

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/CreditTransparentActivity").greenChannel().withBoolean("isLoan", true).navigation();
    }
}
