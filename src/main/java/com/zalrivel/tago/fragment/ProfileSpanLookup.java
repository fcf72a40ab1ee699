/*
 * Grid span lookup for the home page adapter: view type 6 takes one span and every other type
 * takes two, so type-6 items are half the width of the others.
 */
package com.zalrivel.tago.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ProfileSpanLookup extends GridLayoutManager.SpanSizeLookup {
  @Override
  public int getSpanSize(int position) {
    int spanSize;
    if (HomePageFragment.getAdapter(this.owner).getItemViewType(position) == 6) {
      spanSize = 1;
    } else {
      spanSize = 2;
    }

    return spanSize;
  }

  ProfileSpanLookup(HomePageFragment owner) {
    super();
    this.owner = owner;
  }

  final HomePageFragment owner;
}
