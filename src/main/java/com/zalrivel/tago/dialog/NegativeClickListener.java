/*
 * On click, runs the ChooseDialog builder's cancel listener if one is set, then dismisses the
 * builder's dialog if it exists. The listener always runs first and the dismiss second.
 */
package com.zalrivel.tago.dialog;

import android.app.Dialog;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        if (this.builder.getCancelListener() != null) {
            ActionListener listener = this.builder.getCancelListener();
            if (listener != null) {
                listener.onAction();
            }
        }
        Dialog dialog = this.builder.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    NegativeClickListener(ChooseDialog.Builder builder) {
        this.builder = builder;
    }

    final ChooseDialog.Builder builder;
}
