/*
 * Draws a product label as an image span: the background drawable sized by GoodsVerticalAdapter,
 * with the covered characters drawn over it in white.
 */
package com.zalrivel.tago.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.zalrivel.lib.util.DensityUtils
import kotlin.jvm.internal.Ref

/**
 * @description : 商品标签
 */
internal class LabelImageSpan(
    private val adapter: GoodsVerticalAdapter,
    private val bgDrawable: Ref.ObjectRef<Drawable>,
    drawable: Drawable,
    verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The background is drawn first so the text lands on top. The text is 10sp from the
        // adapter's scaledDensity, placed 5dp from the left on the line's baseline, and the text
        // argument must be non-null.
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        paint.color = Color.WHITE
        paint.textSize = 10 * adapter.scaledDensity
        val labelText = text!!.subSequence(start, end).toString()
        canvas.drawText(labelText, x + DensityUtils.dp2px(adapter.adapterContext, 5f), y.toFloat(), paint)
    }

}
