/*
 * Observer that stops the ExpenseBillFragment refresh animation on every change, whatever the
 * value.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

final class ShowRefreshObserver implements Observer<Boolean> {

  ShowRefreshObserver(ExpenseBillFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean it) {
    ExpenseBillFragment.getBinding(this.owner).refreshLayout.finishRefresh();
  }

  final ExpenseBillFragment owner;
}
