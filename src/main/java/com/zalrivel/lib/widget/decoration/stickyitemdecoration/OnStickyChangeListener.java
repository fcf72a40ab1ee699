package com.zalrivel.lib.widget.decoration.stickyitemdecoration;

/**
 * Told by StickyItemDecoration when its sticky item scrolls out of the list and back.
 */
public interface OnStickyChangeListener {

    /**
     * The sticky item at position has scrolled above the list's top: show the container.
     */
    void onStickyVisible(int position);

    /**
     * The sticky item is in the list again: hide the container.
     */
    void onStickyHidden();
}
