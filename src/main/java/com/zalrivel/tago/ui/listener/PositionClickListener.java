/*
 * Forwards a view click to an ItemClickCallback together with the position fixed at construction,
 * so each position needs its own listener.
 */
package com.zalrivel.tago.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int i, View view);
    }
}
