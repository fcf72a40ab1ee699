/*
 * On any change, stops the home page refresh spinner, fills the adapter with a list built by the
 * view model, and redraws the whole list.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

final class DataSetObserver implements Observer<Boolean> {

  DataSetObserver(HomePageFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean it) {
    HomePageFragment.getBinding(this.owner).refreshLayout.finishRefresh();
    HomePageFragment.getAdapter(this.owner).setItems(HomePageFragment.getViewModel(this.owner).buildItems());
    // Runs after setItems so the RecyclerView draws the new items; without it the old rows would
    // stay on screen.
    HomePageFragment.getAdapter(this.owner).notifyDataSetChanged();
  }

  final HomePageFragment owner;
}
