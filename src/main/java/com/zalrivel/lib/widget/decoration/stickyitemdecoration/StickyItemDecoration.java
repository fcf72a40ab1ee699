/*
 * Rescans on every onDrawOver pass, walking back from the first visible child's adapter position
 * to the nearest item whose view type is stickyViewType. The result, or NO_POSITION, is compared
 * with stickyPosition, the last value reported. The listener is called only when the two differ.
 * Moving from one sticky item to another reports onStickyVisible again with no onStickyHidden
 * between.
 */
package com.zalrivel.lib.widget.decoration.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the list for the nearest item of stickyViewType at or above the first visible row.
 * While there is one the listener is told to show the container over the list's top
 * (onStickyVisible), and when there is none to hide it (onStickyHidden). Each change is reported
 * once.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final int stickyViewType;
    private OnStickyChangeListener listener;
    private int stickyPosition = RecyclerView.NO_POSITION;

    /**
     * container is the listener's to show and hide.
     */
    public StickyItemDecoration(StickyHeadContainer container, int stickyViewType) {
        this.stickyViewType = stickyViewType;
    }

    public void setListener(OnStickyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = RecyclerView.NO_POSITION;
        if (adapter != null && parent.getChildCount() > 0) {
            View first = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(first);
            // The start is clamped to the last item and the walk goes toward 0. With sticky types
            // at 2 and 5, a first row at 7 reports 5 and one at 4 reports 2. A first child without
            // a position (-1) skips the loop.
            for (int p = Math.min(firstPosition, adapter.getItemCount() - 1); p >= 0; p--) {
                if (adapter.getItemViewType(p) == stickyViewType) {
                    position = p;
                    break;
                }
            }
        }
        if (position == stickyPosition) {
            return;
        }
        stickyPosition = position;
        // stickyPosition moves on even with no listener, so a listener set later only hears of the
        // next change.
        if (listener != null) {
            if (position == RecyclerView.NO_POSITION) {
                listener.onStickyHidden();
            } else {
                listener.onStickyVisible(position);
            }
        }
    }
}
