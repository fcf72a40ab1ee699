/*
 * Binds GoodsResponse items into a vertical product list: a title with an optional inline label
 * badge, a system label, up to two attribute lines, the sale price and a struck-through original
 * price, an interest-free marker, a monthly payment text, and a cropped image. buildLabelText
 * sizes a background drawable with measureLabelBounds and wraps it in a LabelImageSpan. That span
 * reads scaledDensity and adapterContext back from this adapter, so it draws the label at the same
 * 10sp size that textPaint measured. The context and density are fixed once in init and used by
 * every bind.
 */
package com.zalrivel.tago.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.SourceType
import com.zalrivel.tago.model.GoodsResponse
import com.zalrivel.tago.utils.ImageLoader
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.utils.UIUtils
import kotlin.jvm.internal.Ref

/**
 * @description : 纵向商品列表
 */
class GoodsVerticalAdapter(context: Context) : BaseQuickAdapter<GoodsResponse, BaseViewHolder>(R.layout.item_goods_vertical_big) {

    /**
     * Used only to measure badge text. Its 10sp size must match the size LabelImageSpan.draw sets,
     * or the drawn text would not fit the measured background.
     */
    private val textPaint: Paint
    private val displayMetrics: DisplayMetrics
    /**
     * LabelImageSpan reads this when drawing. The private setter keeps it at the value taken in
     * init.
     */
    var scaledDensity: Float = 0.toFloat()
        private set

    /** Context of this adapter, for the label span drawn outside it. */
    val adapterContext: Context
        get() = mContext

    init {
        // Assigns mContext from the constructor, so resource lookups and adapterContext have a
        // context from construction onward.
        mContext = context
        displayMetrics = context.resources
            .displayMetrics
        scaledDensity = displayMetrics.scaledDensity
        textPaint = Paint()
        textPaint.textSize = 10 * scaledDensity
    }

    /**
     * Only delegates to the base bind. All per-item work happens in convert.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun convert(holder: BaseViewHolder?, item: GoodsResponse?) {
        if (holder != null && item != null) {
            var customLabel = ""
            var systemLabel = ""

            // Keeps the first CUSTOM label and the first SYSTEM label in list order. A label with
            // an empty name does not fill its slot, so a later label of the same type can still
            // take it.
            item.goodsLabels?.let {
                if (it.isNotEmpty()) {
                    it.forEach { labelResponse ->
                        if (labelResponse.labelType == SourceType.CUSTOM.type &&
                                customLabel.isEmpty()) {
                            customLabel = labelResponse.labelName
                        }
                        if (labelResponse.labelType == SourceType.SYSTEM.type &&
                                systemLabel.isEmpty()) {
                            systemLabel = labelResponse.labelName
                        }
                    }
                }
            }

            // Only a custom label becomes the inline badge before the title. The system label goes
            // to its own view, tv_lab.
            if (customLabel.isNotEmpty()) {
                holder.getView<TextView>(R.id.tv_desc).text = buildLabelText(customLabel, item.title)
            } else {
                holder.setText(R.id.tv_desc, item.title)
            }

            if (systemLabel.isNotEmpty()) {
                holder.setVisible(R.id.tv_lab, true)
                holder.setText(R.id.tv_lab, systemLabel)
            } else {
                holder.setVisible(R.id.tv_lab, false)
            }

            val attrs = item.attrList
            // The first attribute must be non-null; its name fills tv_desc2. A second non-null
            // attribute fills tv_desc3, so for [A, null] only tv_desc2 shows.
            if (attrs != null && attrs.isNotEmpty()) {
                val attr1 = attrs[0]!!
                if (attr1.attrName != null) {
                    holder.setGone(R.id.tv_desc2, true)
                    holder.setText(R.id.tv_desc2, attr1.attrName)
                } else {
                    holder.setGone(R.id.tv_desc2, false)
                }
                if (attrs.size > 1 && attrs[1] != null) {
                    holder.setGone(R.id.tv_desc3, true)
                    holder.setText(R.id.tv_desc3, attrs[1]!!.attrName)
                } else {
                    holder.setGone(R.id.tv_desc3, false)
                }
            } else {
                holder.setGone(R.id.tv_desc2, false)
                holder.setGone(R.id.tv_desc3, false)
                holder.setGone(R.id.tv_desc4, false)
            }

            holder.setText(R.id.tv_current_price,MoneyFormatter.formatYuan(item.salePrice))

            // This is an exact Double comparison: the original price appears whenever it differs
            // from the sale price at all.
            if (item.salePrice != item.price) {
                holder.setVisible(R.id.tv_origin_price, true)
                holder.setText(R.id.tv_origin_price, MoneyFormatter.formatYuan(item.price))
                var paint = holder.getView<TextView>(R.id.tv_origin_price).paint
                // Assigning flags replaces every flag on the paint, which is why anti-aliasing is
                // turned back on right after.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                paint = holder.getView<TextView>(R.id.tv_origin_price).paint
                paint.isAntiAlias = true
            } else {
                holder.setVisible(R.id.tv_origin_price, false)
            }
            holder.setVisible(R.id.tv_free, item.isIntereFree)
            holder.getView<TextView>(R.id.tv_monthly_payments).text = buildMonthlyPayment(item.fqPrice)

            ImageLoader.loadCropped(mContext, item.picPath, holder.getView<ImageView>(R.id.imageView))
        }
    }

    /**
     * Builds "lab title" with the label characters covered by a LabelImageSpan. The span draws the
     * sized background and then redraws those characters in white on top.
     */
    private fun buildLabelText(lab: String, title: String): SpannableString {
        val bgDrawableRef = Ref.ObjectRef<Drawable>()
        bgDrawableRef.element = mContext.resources.getDrawable(R.drawable.bg_lable_8)
        val bgDrawable = bgDrawableRef.element!!
        bgDrawable.bounds = measureLabelBounds(lab)
        val spannable = SpannableString("$lab $title")
        spannable.setSpan(LabelImageSpan(this, bgDrawableRef, bgDrawableRef.element!!, ImageSpan.ALIGN_BOTTOM), 0, lab.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Formats the monthly_payment string with the yuan amount. It then passes the grouped form of
     * the same amount and 1.2f to UIUtils.relativeSizeSpannable.
     */
    private fun buildMonthlyPayment(d: Double): SpannableString {
        return UIUtils.relativeSizeSpannable(mContext.resources.getString(R.string.monthly_payment,
            MoneyFormatter.formatYuan(d)),
            MoneyFormatter.formatGrouped(d), 1.2f)
    }

    private fun measureLabelBounds(text: String): Rect {
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // Moves the measured text box to start at x 0, widens it by 10dp and deepens it by 5dp;
        // ImageSpan sizes the span from these bounds. LabelImageSpan draws the text 5dp in from
        // the left, leaving 5dp on either side. Example at 3 px per dp: a right edge of 40 becomes
        // 70, and a bottom of 2 becomes 17.
        bounds[0, bounds.top, (bounds.right + DensityUtils.dp2px(mContext, 10f)).toInt()] = (bounds.bottom + DensityUtils.dp2px(mContext, 5f)).toInt()
        return bounds
    }

}
