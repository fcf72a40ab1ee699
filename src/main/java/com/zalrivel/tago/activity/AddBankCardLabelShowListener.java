/*
 * Reacts to a tap on a LabelShowView drawable by calling showTip(false), the opposite flag from
 * AddBankCardLabelHideListener.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.view.LabelShowView;

final class AddBankCardLabelShowListener implements LabelShowView.DrawableClickListener {
    final AddBankCardActivity activity;

    AddBankCardLabelShowListener(AddBankCardActivity paramAddBankCardActivity) {
        activity = paramAddBankCardActivity;
    }

    @Override
    public final void onDrawableClick() {
        activity.showTip(false);
    }
}
