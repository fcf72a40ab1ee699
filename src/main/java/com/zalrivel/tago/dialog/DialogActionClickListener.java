/*
 * On click, runs the TipDialog builder's action listener if one is set, then dismisses the
 * builder's dialog when it is non-null. The action therefore runs before the dismiss.
 */
package com.zalrivel.tago.dialog;

import android.app.Dialog;
import android.view.View;

final class DialogActionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        TipDialog.Builder builder = this.listener;
        if (builder != null) {
            ActionListener actionListener = builder.getListener();
            if (actionListener != null) {
                actionListener.onAction();
            }
        }
        Dialog dialog = this.listener.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    DialogActionClickListener(TipDialog.Builder builder) {
        this.listener = builder;
    }

    final TipDialog.Builder listener;
}
