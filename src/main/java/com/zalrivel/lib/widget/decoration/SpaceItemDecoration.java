/*
 * Gives every item the same insets in pixels: horizontal on its right and vertical below it, with
 * none on the left or top. With values 8 and 12, each item, the last included, is followed by an
 * 8px and a 12px gap.
 */
package com.zalrivel.lib.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space after each item: horizontal to its right, vertical below it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public SpaceItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, horizontal, vertical);
    }
}
