/*
 * Clickable text span for one contract link on the cashier screen. A tap asks the view model to
 * open that contract's protocol by its type id.
 */
package com.zalrivel.tago.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrivel.tago.R;
import com.zalrivel.tago.model.ContractInfo;

public final class ContractClickSpan extends ClickableSpan {

    final CashierConsoleActivity activity;
    final ContractInfo contractInfo;

    ContractClickSpan(CashierConsoleActivity activity, ContractInfo contractInfo) {
        this.activity = activity;
        this.contractInfo = contractInfo;
    }

    @Override
    public void onClick(View widget) {
        CashierConsoleActivity.getViewModel(activity).openContractProtocol(contractInfo.getContractTypeId());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // With no paint supplied, drawing is left untouched. Otherwise the link gets a fixed color
        // and the default span underline is turned off.
        if (ds != null) {
            ds.setColor(activity.getResources().getColor(R.color.color5));
            ds.setUnderlineText(false);
        }
    }
}
