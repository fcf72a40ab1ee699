/*
 * Click listener that only dismisses the given agreement dialog and runs no callback.
 */
package com.zalrivel.tago.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    DismissClickListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    final AgreementDialog dialog;
}
