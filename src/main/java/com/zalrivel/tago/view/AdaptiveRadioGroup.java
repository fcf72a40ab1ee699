/*
 * Lays out radio-button children left to right in rows, starting a new row when the next child
 * would pass the inner right edge. Both passes size each child by its layout params width and
 * height, not its measured size, so children need fixed pixel dimensions. onMeasure counts rows to
 * report a height. onLayout repeats the same wrapping arithmetic to place each child, then pads
 * the child so its measured content sits centred in its fixed box. horizontalSpacing is added
 * between neighbours in a row and verticalSpacing between rows.
 */
package com.zalrivel.tago.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.zalrivel.lib.util.DensityUtils;

public class AdaptiveRadioGroup extends RadioGroup {

    /**
     * Both gaps stay 0 in the layout preview and when the single-argument constructor is used, so
     * children then touch.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;

    public AdaptiveRadioGroup(Context context) {
        super(context);
    }

    public AdaptiveRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The preview skips the dp conversion, so it shows no spacing.
        if (!isInEditMode()) {
            horizontalSpacing = (int) DensityUtils.dp2px(context, 10f);
            verticalSpacing = (int) DensityUtils.dp2px(context, 15f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        // This is the inner width; the wrap test below adds the left padding back because x is an
        // absolute coordinate.
        int width = (r - l) - (getPaddingLeft() + getPaddingRight());
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int row = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childWidth = child.getLayoutParams().width;
                int childHeight = child.getLayoutParams().height;
                int childTrueWidth = child.getMeasuredWidth();
                int childTrueHeight = child.getMeasuredHeight();

                // x is advanced before placement, so from here on it holds the child's right edge
                // and x - childWidth its left edge.
                x += childWidth;
                // y is the bottom of the current row without row spacing; for example row 1,
                // height 40 and top padding 8 give 88.
                y = row * childHeight + childHeight + getPaddingTop();
                // The gap counts only when the child is not first in its row. With inner width
                // 300, no padding, 100-wide children and spacing 10, the second child ends at 210
                // and the third would end at 320, which exceeds 300 and wraps.
                int gap = (x - childWidth != getPaddingLeft()) ? horizontalSpacing : 0;
                // On a wrap, x restarts one child width from the left edge and y moves to the next
                // row's bottom.
                if (x + gap > width + getPaddingLeft()) {
                    x = getPaddingLeft() + childWidth;
                    row++;
                    y = row * childHeight + childHeight + getPaddingTop();
                }

                int cl = x - childWidth;
                if (cl != getPaddingLeft()) { //不是最左边的控件
                    cl += horizontalSpacing;
                    x += horizontalSpacing;
                }
                // Each earlier row adds one verticalSpacing, so row 2 starts 2 * verticalSpacing
                // below its spacing-free position.
                int ct = y - childHeight + row * verticalSpacing;
                int cr = x;
                int cb = y + verticalSpacing * row;

                child.layout(cl, ct, cr, cb);
                // This centres the measured content inside the fixed box; it goes negative when
                // the measured size exceeds the layout params size.
                int paddingX = (childWidth - childTrueWidth) / 2;
                int paddingY = (childHeight - childTrueHeight) / 2;
                child.setPadding(paddingX, paddingY, paddingX, paddingY);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the spec is used, whatever its mode.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int count = getChildCount();

        int totalHeight = 0;
        int childCountPerRow = 0;
        int totalWidth = 0;
        int row = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // A spec of 0 is UNSPECIFIED with size 0, so each child reports its natural size;
                // onLayout reads these measured sizes when it computes the padding.
                child.measure(0, 0);
                int childWidth = child.getLayoutParams().width;    //子控件需设置固定宽高
                int childHeight = child.getLayoutParams().height;

                if (childCountPerRow == 0) {
                    childCountPerRow = parentWidth / childWidth;
                    int childRow = childCountPerRow == 0 ? 0 : count / childCountPerRow;
                }

                totalWidth += childWidth;
                // Height is one child height per row plus verticalSpacing between rows; for
                // example 3 rows of 40 with spacing 15 give 150.
                totalHeight = (childHeight + verticalSpacing) * row + childHeight;
                // totalWidth already carries a trailing spacing after each child, so the wraps
                // match onLayout: with width 300, children 100 and spacing 10, it goes 110, 220,
                // then 320 wraps and resets to 110.
                if (totalWidth > parentWidth) {
                    row++;
                    totalWidth = childWidth + horizontalSpacing;
                    totalHeight = (verticalSpacing + childHeight) * row + childHeight;
                } else {
                    totalWidth += horizontalSpacing;
                }
            }
        }
        // The width is always the full spec size; only the height is derived from the rows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), totalHeight + getPaddingBottom() + getPaddingTop());
    }
}
