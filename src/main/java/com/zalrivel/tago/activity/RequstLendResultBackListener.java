/*
 * Title bar button listener for the lend request result screen; its confirm callback sends the
 * user to the main screen through navigateToMain.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.view.TitleLayout;

final class RequstLendResultBackListener implements TitleLayout.OnTitleButtonListener {
    final RequstLendResutlActivity activity;

    RequstLendResultBackListener(RequstLendResutlActivity paramRequstLendResutlActivity) {
        activity = paramRequstLendResutlActivity;
    }

    @Override
    public final void onConfirm() {
        activity.navigateToMain();
    }
}
