/*
 * Reacts to a tap on a LabelEditView drawable by calling showTip(true) on the add-card screen.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.view.LabelEditView;

final class AddBankCardLabelEditListener implements LabelEditView.DrawableClickListener {
    final AddBankCardActivity activity;

    AddBankCardLabelEditListener(AddBankCardActivity paramAddBankCardActivity) {
        activity = paramAddBankCardActivity;
    }

    @Override
    public final void onDrawableClick() {
        activity.showTip(true);
    }
}
