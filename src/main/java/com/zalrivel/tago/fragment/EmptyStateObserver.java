/*
 * Shows or hides the order list's empty-state text in MyOrderFragment based on a Boolean. True
 * makes the text visible, puts the order-empty icon above it and sets a fixed message. False hides
 * it with GONE, so it takes no layout space.
 */
package com.zalrivel.tago.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.R;
import com.zalrivel.tago.binding.AbstractSingleTextBinding;

final class EmptyStateObserver implements Observer<Boolean> {

  EmptyStateObserver(MyOrderFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean isEmpty) {
    // A null value counts as false, which hides the empty view instead of failing on unboxing.
    if (isEmpty != null ? isEmpty : false) {
      // Each step re-reads the binding and null-checks both the empty binding and its text view,
      // so a missing view just skips that step.
      AbstractSingleTextBinding emptyBinding = MyOrderFragment.getBinding(this.owner).emptyBinding;
      if (emptyBinding != null) {
        TextView textView = emptyBinding.tvEmpty;
        if (textView != null) {
          textView.setVisibility(View.VISIBLE);
        }
      }

      emptyBinding = MyOrderFragment.getBinding(this.owner).emptyBinding;
      if (emptyBinding != null) {
        TextView textView = emptyBinding.tvEmpty;
        if (textView != null) {
          // Only the top drawable is set; the zeros clear the left, right and bottom drawables.
          textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_order_empty, 0, 0);
        }
      }

      emptyBinding = MyOrderFragment.getBinding(this.owner).emptyBinding;
      if (emptyBinding != null) {
        TextView textView = emptyBinding.tvEmpty;
        if (textView != null) {
          textView.setText("暂无数据");
        }
      }
    } else {
      AbstractSingleTextBinding emptyBinding = MyOrderFragment.getBinding(this.owner).emptyBinding;
      if (emptyBinding != null) {
        TextView textView = emptyBinding.tvEmpty;
        if (textView != null) {
          textView.setVisibility(View.GONE);
        }
      }
    }

  }

  final MyOrderFragment owner;
}
