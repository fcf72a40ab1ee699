/*
 * Web bridge handler that, when credit user info is present, opens the add-card screen if the
 * repayment card for the page's product type is not yet bound. It then always closes the web
 * screen.
 */
package com.zalrivel.tago.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.enums.LoanType;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

class CardBindWebHandler implements WebHandler {

    final X5WebViewActivity activity;

    CardBindWebHandler(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, WebCallback callback) {
        if (Gota.Companion.getInstance().getCreditUserInfo() != null) {
            // Instalment products check the instalment card flag and cash products check the
            // repayment card flag. The two checks run independently, and any other product type
            // opens nothing.
            if (activity.productType == LoanType.INSTALMENT.getType()
                && !Gota.Companion.getInstance()
                .getCreditUserInfo()
                .getRepaymentInstCardBind()) {
                ARouter.getInstance()
                 .build("/activity/AddBankCardActivity")
                 .withInt("type", activity.productType)
                 .greenChannel()
                 .navigation();
            }

            if (activity.productType == LoanType.CASH.getType()
                && !Gota.Companion.getInstance().getCreditUserInfo().getRepaymentCardBind()) {
                ARouter.getInstance()
                 .build("/activity/AddBankCardActivity")
                 .withInt("type", activity.productType)
                 .greenChannel()
                 .navigation();
            }
        }
        // The web activity finishes even when no navigation happened or the user info is null.
        activity.finish();
    }
}
