/*
 * Raw-typed observer that casts each value to a RepaymentPlan list and, when it is not null, hands
 * it to the ExpenseBillFragment adapter as new data.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.RepaymentPlan;

import java.util.List;

final class ListObserver implements Observer {

  ListObserver(ExpenseBillFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onChanged(Object value) {
    this.submitList((List)value);
  }

  public final void submitList(List<RepaymentPlan> it) {
    // A null list is ignored, and the rows already shown stay in place.
    if (it != null) {
      ExpenseBillFragment.getAdapter(this.owner).setNewData(it);
    }

  }

  final ExpenseBillFragment owner;
}
