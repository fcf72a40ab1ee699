/*
 * Consumer of RefreshEvent values that posts a NotifyItemRunnable to a new Handler, so the adapter
 * update runs as a later message on the current thread's looper.
 */
package com.zalrivel.tago.fragment;

import android.os.Handler;

import com.zalrivel.tago.model.RefreshEvent;

import io.reactivex.functions.Consumer;

final class ItemEventConsumer implements Consumer<RefreshEvent> {

  @Override
  public final void accept(RefreshEvent event) {
    (new Handler()).post(new NotifyItemRunnable(this));
  }

  ItemEventConsumer(HomePageFragment owner) {
    super();
    this.owner = owner;
  }

  final HomePageFragment owner;
}
