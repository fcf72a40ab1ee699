/*
 * Dialog confirm listener that, on confirm, passes the DepositDialogFactory's host to
 * WebViewModel.startInstalmentBind.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.tago.dialog.ConfirmListener;

public final class WebViewReloadListener implements ConfirmListener {
    final DepositDialogFactory outer;

    WebViewReloadListener(DepositDialogFactory mc) {
        this.outer = mc;
    }

    @Override
    public void onConfirm() {
        WebViewModel.startInstalmentBind(outer.host);
    }
}
