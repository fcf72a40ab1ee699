/*
 * Grid span lookup for the CategoryFragment adapter: items of view type 2 or 3 take one span, and
 * every other view type takes four.
 */
package com.zalrivel.tago.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  @Override
  public int getSpanSize(int position) {
    int spanSize;
    // The view type is read from the owner's adapter on each call, so it always reflects the
    // adapter's current items.
    if (CategoryFragment.getAdapter(this.owner).getItemViewType(position) != 2 && CategoryFragment.getAdapter(this.owner).getItemViewType(position) != 3) {
      spanSize = 4;
    } else {
      spanSize = 1;
    }

    return spanSize;
  }

  CategorySpanSizeLookup(CategoryFragment owner) {
    super();
    this.owner = owner;
  }

  final CategoryFragment owner;
}
