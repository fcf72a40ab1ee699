/*
 * Each instance is fixed to one option position. A click passes that position to the callback if
 * there is one, which leaves the dialog open; with no callback it only dismisses the dialog.
 */
package com.zalrivel.tago.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class OptionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        Function1 mCallback = this.callback;
        if (mCallback != null) {
            mCallback.invoke(this.position);
        } else {
            this.dialog.dismiss();
        }
    }

    OptionClickListener(RepaymentResultDialog dialog, Function1 onSelectInvoked, int position) {
        callback = onSelectInvoked;
        this.position = position;
        this.dialog = dialog;
    }

    final Function1 callback;

    final int position;

    final RepaymentResultDialog dialog;
}
