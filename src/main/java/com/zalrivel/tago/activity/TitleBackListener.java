/*
 * Title bar button handler on the loan signing screen that shows the abandon dialog.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.view.TitleLayout;

final class TitleBackListener implements TitleLayout.OnTitleButtonListener {

    final LoanSignActivity activity;

    TitleBackListener(LoanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.showAbandonDialog();
    }
}
