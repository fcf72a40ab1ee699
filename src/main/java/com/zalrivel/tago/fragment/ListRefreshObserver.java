/*
 * Observer that stops the CategoryFragment refresh animation on every change and ignores the value
 * itself.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

final class ListRefreshObserver implements Observer<Boolean> {

  ListRefreshObserver(CategoryFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean it) {
    CategoryFragment.getBinding(this.owner).refreshLayout.finishRefresh();
  }

  final CategoryFragment owner;
}
