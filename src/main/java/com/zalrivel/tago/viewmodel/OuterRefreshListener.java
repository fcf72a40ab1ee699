/*
 * Dialog action listener that finishes the host held by the given DepositDialogFactory whenever
 * the action fires.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.tago.dialog.ActionListener;

public final class OuterRefreshListener implements ActionListener {

    final DepositDialogFactory outer;

    OuterRefreshListener(DepositDialogFactory mc) {
        this.outer = mc;
    }

    @Override
    public void onAction() {
        outer.host.finish();
    }
}
