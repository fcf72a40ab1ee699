/*
 * Item decoration that opens a gap above every row except the first and paints it. getItemOffsets
 * reserves the space and onDraw fills the same band; both compute the height from dp on each call,
 * so the two always agree.
 */
package com.zalrivel.lib.binding.adapter.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the rows of a vertical list: a gap of the given height (dp) painted in a colour.
 */
public class Dividers extends RecyclerView.ItemDecoration {
    private final int sizeDp;
    private final Paint paint = new Paint();

    private Dividers(int sizeDp, int color) {
        this.sizeDp = sizeDp;
        paint.setColor(color);
    }

    public static Dividers of(int sizeDp, int color) {
        return new Dividers(sizeDp, color);
    }

    /**
     * Multiplies dp by density and truncates: 8 dp at density 2.75 gives 22 px, and 1 dp at
     * density 1.5 gives 1 px.
     */
    private int sizePx(View view) {
        return (int) (sizeDp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, so no divider sits above the first row; a view with no adapter
        // position reports -1 and is skipped as well.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = sizePx(parent);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = sizePx(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                c.drawRect(parent.getPaddingLeft(), child.getTop() - size,
                        parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
            }
        }
    }
}
