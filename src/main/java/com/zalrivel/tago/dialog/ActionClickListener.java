/*
 * On click, runs the builder's cancel listener if one is set, then dismisses the builder's dialog
 * if it exists. The listener always runs before the dismiss.
 */
package com.zalrivel.tago.dialog;

import android.app.Dialog;
import android.view.View;

final class ActionClickListener implements View.OnClickListener {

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

    ActionClickListener(ChooseDialog.Builder builder) {
        this.builder = builder;
    }

    final ChooseDialog.Builder builder;
}
