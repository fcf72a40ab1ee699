/*
 * Draws two layers each frame with one shared Paint, rounding both through drawCorners when radius
 * is non-zero. The two rectangles are built once, on the first draw, from the bounds at that time.
 * setAlpha and setColorFilter change the shared Paint, so they affect both layers.
 */
package com.zalrivel.tago.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R

/**
 * Fills its bounds with the color chosen by colorType, then covers the part
 * below heightDp with the bg1 color; a non-zero radius rounds the corners.
 */
class CornerDrawable @JvmOverloads constructor(private val context: Context, heightDp: Int, private var colorType: Int = 1, private var radius: Float = 0f) : Drawable() {
    private val paint = Paint()
    /**
     * Pixel height of the colored top band, converted from heightDp once at construction through
     * DensityUtils.
     */
    private var offsetHeight: Float = 0.toFloat()

    private var fullRect: RectF? = null
    private var shiftedRect: RectF? = null

    init {
        this.offsetHeight = DensityUtils.dp2px(context, heightDp.toFloat())
    }

    override fun draw(canvas: Canvas?) {
        if (fullRect == null) {
            fullRect = RectF(0f, 0f, bounds.right.toFloat(), bounds.bottom.toFloat())
            shiftedRect = RectF(0f, offsetHeight, bounds.right.toFloat(), bounds.bottom.toFloat())
        }
        if (canvas != null) {
            // A colorType outside 1 to 3 leaves the paint with its last color, which after any
            // earlier draw is bg1.
            when (colorType) {
                1 -> paint.color = context.resources.getColor(R.color.color5)
                2 -> paint.color = context.resources.getColor(R.color.color14)
                3 -> paint.color = context.resources.getColor(R.color.color8)
            }
            if (radius == 0f) {
                canvas.drawRect(fullRect!!, paint)
            } else {
                drawCorners(canvas, fullRect!!, 0)
            }
            paint.color = context.resources.getColor(R.color.bg1)
            if (radius == 0f) {
                canvas.drawRect(shiftedRect!!, paint)
            } else {
                // Flags 3 square the top-left and top-right corners, so the bg1 layer meets the
                // colored band with a straight edge and is rounded only at the bottom.
                drawCorners(canvas, shiftedRect!!, 3)
            }
        }
    }

    // corners: bit flags of corners drawn square (1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right)
    private fun drawCorners(canvas: Canvas, rect: RectF, corners: Int) {
        // Draws the whole rounded rectangle, then squares each flagged corner by filling a
        // radius-sized box over it; with radius 8 and rect 0,20,100,60, flag 2 fills 92,20 to
        // 100,28.
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (corners and 1 != 0) {
            canvas.drawRect(rect.left, rect.top, radius, rect.top + radius, paint)
        }

        if (corners and 2 != 0) {
            canvas.drawRect(rect.right - radius, rect.top, rect.right, rect.top + radius, paint)
        }

        if (corners and 4 != 0) {
            canvas.drawRect(rect.left, rect.bottom - radius, radius, rect.bottom, paint)
        }

        if (corners and 8 != 0) {
            canvas.drawRect(rect.right - radius, rect.bottom - radius, rect.right, rect.bottom, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // A null filter is ignored, so any filter already set stays on the paint.
        cf?.let { paint.colorFilter = it }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object
}
