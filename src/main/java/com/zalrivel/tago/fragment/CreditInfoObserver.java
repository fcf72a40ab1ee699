/*
 * Observer that stops the LoanFragment pull-to-refresh animation on any change, then redraws the
 * credit view from the shared Gota credit info when one exists.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.CreditUserInfo;

final class CreditInfoObserver implements Observer<Boolean> {

  CreditInfoObserver(LoanFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean value) {
    this.owner.binding.refreshLayout.finishRefresh();
    CreditUserInfo creditUserInfo = Gota.Companion.getInstance().getCreditUserInfo();
    // A null credit info leaves the current view as it is; only the refresh spinner is stopped.
    if (creditUserInfo != null) {
      this.owner.updateCreditView(creditUserInfo);
    }

  }

  final LoanFragment owner;
}
