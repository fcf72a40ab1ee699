// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served: the radar header,
// drawn as a band of the primary colour with an accent dot that grows as the header is pulled.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class BezierRadarHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int primaryColor = 0xff1e88e5;
    private int accentColor = 0xffffffff;
    private float percent;
    private int offset;

    public BezierRadarHeader(Context context) {
        this(context, null);
    }

    public BezierRadarHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BezierRadarHeader setPrimaryColor(int color) {
        primaryColor = color;
        invalidate();
        return this;
    }

    public BezierRadarHeader setAccentColor(int color) {
        accentColor = color;
        invalidate();
        return this;
    }

    public BezierRadarHeader setPrimaryColorId(int colorId) {
        return setPrimaryColor(ContextCompat.getColor(getContext(), colorId));
    }

    public BezierRadarHeader setAccentColorId(int colorId) {
        return setAccentColor(ContextCompat.getColor(getContext(), colorId));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        this.percent = percent;
        this.offset = offset;
        invalidate();
    }

    /**
     * Draws only a primary-colour band over the visible part and an accent dot whose radius grows
     * with percent, capped at 1. SmartRefreshLayout's header instead draws a bezier wave, a row of
     * dots and a turning radar while refreshing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Only the bottom `offset` pixels of the header are on screen.
        int top = Math.max(0, height - offset);
        paint.setColor(primaryColor);
        canvas.drawRect(0, top, width, height, paint);
        if (offset > 0) {
            paint.setColor(accentColor);
            float radius = Math.min(1f, percent) * Math.min(width, height) / 8f;
            canvas.drawCircle(width / 2f, top + (height - top) / 2f, radius, paint);
        }
    }
}
