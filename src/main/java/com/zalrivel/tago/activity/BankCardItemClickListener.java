/*
 * Child-click handler for the bank card list that binds the tapped card through the view model.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivel.tago.model.RepayCard;

final class BankCardItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final SetDefaultBankCardActivity activity;

    BankCardItemClickListener(SetDefaultBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the view model's card list, not the adapter's data, so both must
        // hold the same cards in the same order.
        activity.getViewModel().bindCard(
                (RepayCard) activity.getViewModel().getCardList().get(position));
    }
}
