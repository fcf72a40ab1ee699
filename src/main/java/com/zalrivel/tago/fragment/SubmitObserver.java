/*
 * Observer that asks ExpenseBillFragment to refresh its items only when the value is true; null
 * and false are ignored.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

final class SubmitObserver implements Observer<Boolean> {

  SubmitObserver(ExpenseBillFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean value) {
    if (value != null && (boolean)value) {
      ExpenseBillFragment.refreshItems(this.owner, value);
    }

  }

  final ExpenseBillFragment owner;
}
