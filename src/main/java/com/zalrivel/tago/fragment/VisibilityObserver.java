/*
 * Observer that calls MyOrderFragment.finishRefresh only for a true value; null and false are
 * ignored.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

final class VisibilityObserver implements Observer<Boolean> {

  VisibilityObserver(MyOrderFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean value) {
    if (value != null && (boolean)value) {
      owner.finishRefresh(value);
    }

  }

  final MyOrderFragment owner;
}
