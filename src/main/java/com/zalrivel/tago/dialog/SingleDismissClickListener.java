/*
 * Click listener that does nothing but dismiss the CheckPhoneCodeDialog it was created with.
 */
package com.zalrivel.tago.dialog;

import android.view.View;

final class SingleDismissClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    SingleDismissClickListener(CheckPhoneCodeDialog dialog) {
        this.dialog = dialog;
    }

    final CheckPhoneCodeDialog dialog;
}
