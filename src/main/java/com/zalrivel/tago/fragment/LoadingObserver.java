/*
 * Observer that calls MyLoanFragment.finishRefresh only when the value is true; null and false are
 * both ignored.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

final class LoadingObserver implements Observer<Boolean> {

  LoadingObserver(MyLoanFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean value) {
    if (value != null && (boolean)value) {
      owner.finishRefresh(value);
    }
  }

  final MyLoanFragment owner;
}
