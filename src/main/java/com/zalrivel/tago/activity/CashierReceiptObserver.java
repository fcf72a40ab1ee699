/*
 * Forwards each non-null price response from LiveData to the cashier activity's sub-instalment
 * display.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.PriceResponse;

final class CashierReceiptObserver implements Observer<PriceResponse> {
    final CashierConsoleActivity activity;

    @Override
    public final void onChanged(PriceResponse priceResponse) {
        // A null response is ignored, which leaves the last instalment display on screen.
        if (priceResponse != null) {
            CashierConsoleActivity.showSubInstalment(this.activity, priceResponse);
        }
    }

    CashierReceiptObserver(CashierConsoleActivity cashierConsoleActivity) {
        this.activity = cashierConsoleActivity;
    }
}
