/*
 * Binding adapter that keeps at most one Dividers decoration on a RecyclerView.
 */
package com.zalrivel.lib.binding.adapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView binding of the generated binding classes.
 */
public class RecyclerViewBindings {
    /**
     * Sets the list's divider, replacing one set before, so repeated rebinds do not stack them.
     */
    public static void setDivider(RecyclerView recyclerView, Dividers divider) {
        // Loops from the end so that removing at index i does not shift the indices still to be
        // checked; a null divider only clears the old one.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof Dividers) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        if (divider != null) {
            recyclerView.addItemDecoration(divider);
        }
    }
}
