/*
 * Invokes the agreement dialog's callback on each click without dismissing the dialog;
 * getCallback() is used unchecked, so it must be non-null.
 */
package com.zalrivel.tago.dialog;

import android.view.View;

final class CallbackClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        this.dialog.getCallback().invoke();
    }

    CallbackClickListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    final AgreementDialog dialog;
}
