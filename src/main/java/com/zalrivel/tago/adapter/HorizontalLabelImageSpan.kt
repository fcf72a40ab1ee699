/*
 * An ImageSpan whose inherited draw paints the drawable given at construction. The override then
 * writes the span's own characters on top of it, using the Paint that the text layout passed in.
 * The colour and size changes are therefore made on that Paint.
 */
package com.zalrivel.tago.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.zalrivel.lib.util.DensityUtils
import kotlin.jvm.internal.Ref

internal class HorizontalLabelImageSpan(private val adapter: HorizontalGoodsAdapter, private val ref: Ref.ObjectRef<Drawable>, d: Drawable?, verticalAlignment: Int) :
        ImageSpan(d, verticalAlignment) {

    /**
     * The drawable is the label background. The covered characters are drawn over it in white at
     * 10sp, inset 5dp from the left. The text must be non-null.
     */
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        paint.color = Color.WHITE
        // Ten times scaledDensity, so a scaled density of 3 gives 30px text.
        paint.textSize = 10f * adapter.scaledDensity
        canvas.drawText(text!!.subSequence(start, end).toString(), x + DensityUtils.dp2px(adapter.adapterContext, 5f), y.toFloat(), paint)
    }

}
