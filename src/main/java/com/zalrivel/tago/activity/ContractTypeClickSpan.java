/*
 * Makes part of the agreement text clickable. A tap asks the add-card screen's view model to open
 * the protocol for this span's contract type id, and drawing paints the text in color5 with no
 * underline.
 */
package com.zalrivel.tago.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrivel.tago.R;
import com.zalrivel.tago.model.ContractInfo;

public final class ContractTypeClickSpan extends ClickableSpan {
    final AddBankCardActivity activity;
    final ContractInfo contractType;

    @Override
    public void onClick(View widget) {
        this.activity.getViewModel().openProtocol(this.contractType.getContractTypeId());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // A null paint skips both changes, so the default look is kept.
        if (ds != null) {
            ds.setColor(this.activity.getResources().getColor(R.color.color5));
            ds.setUnderlineText(false);
        }
    }

    ContractTypeClickSpan(AddBankCardActivity activity, ContractInfo contractType) {
        this.activity = activity;
        this.contractType = contractType;
    }
}
