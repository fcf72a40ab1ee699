package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.CreditUserInfo;

final class CreditInfoObserver<T> implements Observer<Boolean> {

  CreditInfoObserver(LoanFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean value) {
    LoanFragment.getBinding(this.owner).refreshLayout.finishRefresh();
    CreditUserInfo creditUserInfo = Gota.Companion.getInstance().getCreditUserInfo();
    if (creditUserInfo != null) {
      LoanFragment.handleCreditUpdate(this.owner, creditUserInfo);
    }

  }

  final LoanFragment owner;
}
