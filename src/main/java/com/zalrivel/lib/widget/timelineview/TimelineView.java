/*
 * Measures to markerSize plus padding on each axis unless the parent fixes or limits the size. It
 * draws the marker as a markerSize square, starting paddingTop down and centred on the full width.
 * The line runs along that centre from the top edge to the marker, and from the marker's bottom to
 * the view's bottom edge. A row taller than the marker therefore lengthens the lower segment.
 * setMarkerSize also requests layout because it changes the measured size.
 */
package com.zalrivel.lib.widget.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of a vertical timeline: a marker centred at the top part of the view and a line
 * through it. Line type 1 (first row) draws the line below the marker only, 2 (last row) above it
 * only, 0 both.
 */
public class TimelineView extends View {

    private static final int LINE_MIDDLE = 0;
    private static final int LINE_START = 1;
    private static final int LINE_END = 2;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int markerSize;
    /**
     * Values other than 1 and 2 draw both segments, as 0 does.
     */
    private int lineType = LINE_MIDDLE;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Truncated to whole pixels: density 2.625 gives 26.25, so 26px.
        markerSize = (int) (10 * density);
        linePaint.setColor(Color.LTGRAY);
        // Never thinner than 1px, even at densities below 1.
        linePaint.setStrokeWidth(Math.max(1f, density));
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    /** In pixels. */
    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
        requestLayout();
        invalidate();
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = markerSize + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec),
                resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With width 40 and markerSize 20 the marker spans x 10 to 30; horizontal padding does not
        // shift it.
        float centerX = getWidth() / 2f;
        int top = getPaddingTop();
        int bottom = top + markerSize;
        if (lineType != LINE_START) {
            canvas.drawLine(centerX, 0, centerX, top, linePaint);
        }
        if (lineType != LINE_END) {
            canvas.drawLine(centerX, bottom, centerX, getHeight(), linePaint);
        }
        // Without a marker the space between top and bottom stays empty.
        if (marker != null) {
            int left = (int) (centerX - markerSize / 2f);
            marker.setBounds(left, top, left + markerSize, bottom);
            marker.draw(canvas);
        }
    }
}
