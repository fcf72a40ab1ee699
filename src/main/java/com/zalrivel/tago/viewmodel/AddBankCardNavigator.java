/*
 * Shared stateless command that opens the AddBankCardActivity route with the "type" extra set to
 * LoanType.INSTALMENT's type; greenChannel makes ARouter skip its interceptors.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.enums.LoanType;

final class AddBankCardNavigator implements Action {
    public static final AddBankCardNavigator instance = new AddBankCardNavigator();

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/AddBankCardActivity").withInt("type", LoanType.INSTALMENT.getType()).greenChannel().navigation();
    }
}
