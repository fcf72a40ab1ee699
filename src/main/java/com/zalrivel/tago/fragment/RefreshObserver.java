/*
 * Observer that stops the MyOrderFragment refresh animation on every change, whatever the value.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

final class RefreshObserver implements Observer<Boolean> {

  RefreshObserver(MyOrderFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean it) {
    MyOrderFragment.getBinding(this.owner).refreshLayout.finishRefresh();
  }

  final MyOrderFragment owner;
}
