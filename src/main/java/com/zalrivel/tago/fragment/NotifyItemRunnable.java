/*
 * Runnable that redraws only the item at adapter position 3 of the home page list, reaching the
 * adapter through its consumer's owner.
 */
package com.zalrivel.tago.fragment;

final class NotifyItemRunnable implements Runnable {

  @Override
  public final void run() {
    HomePageFragment.getAdapter(this.owner.owner).notifyItemChanged(3);
  }

  NotifyItemRunnable(ItemEventConsumer owner) {
    super();
    this.owner = owner;
  }

  final ItemEventConsumer owner;
}
