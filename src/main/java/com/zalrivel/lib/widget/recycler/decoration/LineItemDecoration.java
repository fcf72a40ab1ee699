/*
 * Reserves the gaps in getItemOffsets and paints them in onDraw, which runs before the items
 * themselves are drawn. Both methods skip any child whose adapter position is below headerCount.
 * That includes a child with no position (-1) whenever headerCount is 0 or more. In a
 * GridLayoutManager, items narrower than the full span give up left and right insets that add up
 * to horizontal between neighbouring columns. Other layouts get only the bottom gap.
 */
package com.zalrivel.lib.widget.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps painted in one colour: vertical below each item, horizontal between the columns of a
 * grid. The first headerCount adapter positions get none.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;
    private final int headerCount;
    private final Paint paint = new Paint();

    public LineItemDecoration(int horizontal, int vertical, int color, int headerCount) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.headerCount = headerCount;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < headerCount) {
            outRect.setEmpty();
            return;
        }
        int left = 0;
        int right = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Items spanning the whole row get no side insets.
            if (lp.getSpanSize() < spanCount) {
                // each column gives up the same width, shared by the gaps between columns
                left = horizontal * lp.getSpanIndex() / spanCount;
                right = horizontal - horizontal * (lp.getSpanIndex() + 1) / spanCount;
            }
        }
        outRect.set(left, 0, right, vertical);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < headerCount) {
                continue;
            }
            // The decorated edges are the child's edges widened by its offsets, so the three
            // rectangles cover the strip below and the two side strips; the top offset is 0 and
            // gets nothing.
            int left = layoutManager.getDecoratedLeft(child);
            int right = layoutManager.getDecoratedRight(child);
            int bottom = layoutManager.getDecoratedBottom(child);
            c.drawRect(left, child.getBottom(), right, bottom, paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
