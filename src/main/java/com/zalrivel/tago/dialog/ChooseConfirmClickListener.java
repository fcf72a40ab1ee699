/*
 * Handles a click on the ChooseDialog confirm control. It calls the builder's confirm listener if
 * one is set, then dismisses the builder's dialog if there is one.
 */
package com.zalrivel.tago.dialog;

import android.app.Dialog;
import android.view.View;

final class ChooseConfirmClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        // The confirm listener is optional. The dialog, if the builder has one, is dismissed after
        // the listener runs.
        if (this.builder.getActionListener() != null) {
            // The listener is read again and null-checked a second time, so a listener cleared
            // between the two reads is skipped.
            ConfirmListener listener = this.builder.getActionListener();
            if (listener != null) {
                listener.onConfirm();
            }
        }
        Dialog dialog = this.builder.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    ChooseConfirmClickListener(ChooseDialog.Builder builder) {
        this.builder = builder;
    }

    /**
     * The builder is read on every click, so later changes to its listener or dialog take effect.
     */
    final ChooseDialog.Builder builder;
}
