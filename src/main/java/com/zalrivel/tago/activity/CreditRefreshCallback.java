/*
 * Dialog action that resubmits the credit application through the transparent credit activity's
 * view model when the user takes the action.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.dialog.ActionListener;

public final class CreditRefreshCallback implements ActionListener {
    final CreditTransparentActivity activity;

    CreditRefreshCallback(CreditTransparentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.getViewModel().submitApply();
    }
}
