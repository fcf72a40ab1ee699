/*
 * Observer that stops the CategoryFragment refresh animation on every change, whatever the value.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

final class OrderRefreshObserver implements Observer<Boolean> {

  OrderRefreshObserver(CategoryFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean it) {
    CategoryFragment.getBinding(this.owner).refreshLayout.finishRefresh();
  }

  final CategoryFragment owner;
}
