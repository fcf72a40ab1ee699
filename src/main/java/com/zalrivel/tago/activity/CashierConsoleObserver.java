/*
 * Pushes each non-null cashier console entity from LiveData into the activity: it stores the
 * entity first, then renders it.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.CashierConsoleEntity;

final class CashierConsoleObserver implements Observer<CashierConsoleEntity> {
    final CashierConsoleActivity activity;

    @Override
    public final void onChanged(CashierConsoleEntity cashierConsoleEntity) {
        // A null emission is ignored, so both the stored order info and the screen keep their
        // previous values.
        if (cashierConsoleEntity != null) {
            this.activity.setOrderInfo(cashierConsoleEntity);
            CashierConsoleActivity.renderOrderInfo(this.activity, cashierConsoleEntity);
        }
    }

    CashierConsoleObserver(CashierConsoleActivity cashierConsoleActivity) {
        this.activity = cashierConsoleActivity;
    }
}
