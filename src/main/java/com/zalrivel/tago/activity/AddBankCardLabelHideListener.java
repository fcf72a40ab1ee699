/*
 * Reacts to a tap on a LabelShowView drawable by calling showTip(true) on the add-card screen, the
 * same call the edit-label listener makes.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.view.LabelShowView;

final class AddBankCardLabelHideListener implements LabelShowView.DrawableClickListener {
    final AddBankCardActivity activity;

    AddBankCardLabelHideListener(AddBankCardActivity paramAddBankCardActivity) {
        activity = paramAddBankCardActivity;
    }

    @Override
    public final void onDrawableClick() {
        activity.showTip(true);
    }
}
