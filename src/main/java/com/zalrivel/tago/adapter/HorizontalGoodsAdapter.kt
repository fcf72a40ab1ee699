/*
 * Binds goods rows for a horizontal product list, turning each GoodsResponse into a title with an
 * optional inline image label, a system label badge, a row of attribute chips, sale and
 * struck-through original prices, a per-period payment line and a cropped picture. convert scans
 * goodsLabels once, keeping the first CUSTOM and the first SYSTEM label name. The custom name goes
 * through buildLabelSpan, which sizes a background drawable with measureLabelBounds.
 * measureLabelBounds uses measurePaint, which init configures once and every row shares. init must
 * run before any binding, because it assigns mContext and reads the display metrics that those
 * helpers rely on.
 */
package com.zalrivel.tago.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.lib.utils.DimenUtils
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.lib.widget.AdaptiveLinearLayout
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.SourceType
import com.zalrivel.tago.model.GoodsResponse
import com.zalrivel.tago.utils.ImageLoader
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.utils.UIUtils
import kotlin.jvm.internal.Ref

class HorizontalGoodsAdapter(context: Context) : BaseQuickAdapter<GoodsResponse, BaseViewHolder>(R.layout.item_goods_horizontal) {
    /**
     * Used only by measureLabelBounds, so label bounds come from the span's text size rather than
     * from any TextView's paint.
     */
    private val measurePaint = Paint()
    private var displayMetrics: DisplayMetrics

    /**
     * The sp-to-pixel factor, read once at construction from the context's display metrics.
     */
    val scaledDensity: Float

    // Gives the label span, which lives outside this class, access to the adapter's context
    internal val adapterContext: Context
        get() = mContext

    init {
        // Assigned here so that createLabelView, buildLabelSpan and adapterContext already have a
        // context on the first bind.
        mContext = context
        displayMetrics = context.resources.displayMetrics
        scaledDensity = displayMetrics.scaledDensity
        // This must match the 10sp size that HorizontalLabelImageSpan draws with, so the measured label
        // bounds fit the drawn text.
        measurePaint.textSize = 10f * scaledDensity
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

    }

    /**
     * Builds one attribute chip whose width is its 11sp text bounds plus 20dp and whose height is
     * fixed at 17dp; for example, text 40px wide at density 2 gives a chip 80px wide and 34px
     * high.
     */
    private fun createLabelView(text: String): TextView {
        val tv = TextView(mContext)
        tv.text = text
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        tv.gravity = Gravity.CENTER
        tv.setTextColor(mContext.resources.getColor(R.color.color14))

        val paint = tv.paint
        val textSize = Rect()
        // The text is measured with the chip's own paint after setTextSize, so the width follows
        // 11sp and not measurePaint's size.
        paint.getTextBounds(text, 0, text.length, textSize)
        val width = textSize.width() + DimenUtils.dp2px(mContext, 20)
        val height = DimenUtils.dp2px(mContext, 17)


        tv.setBackgroundResource(R.drawable.bg_lab_gray)
        tv.layoutParams = LinearLayout.LayoutParams(width.toInt(), height.toInt())
        return tv
    }

    @SuppressLint("NewApi")
    override fun convert(helper: BaseViewHolder?, item: GoodsResponse?) {
        if (helper != null && item != null) {
            // An empty string means "not found yet", so only the first non-empty name of each type
            // is kept; for labels [SYSTEM "A", CUSTOM "B", CUSTOM "C"] the result is custom "B"
            // and system "A".
            var labelCustom = ""
            var labelSystem = ""
            val goodsLabels = item.goodsLabels
            if (!goodsLabels.isNullOrEmpty()) {
                for (label in goodsLabels) {
                    if (label.labelType == SourceType.CUSTOM.type && labelCustom.isNullOrEmpty()) {
                        labelCustom = label.labelName
                    }
                    if (label.labelType == SourceType.SYSTEM.type && labelSystem.isNullOrEmpty()) {
                        labelSystem = label.labelName
                    }
                }
            }

            // 自定义标签
            if (!labelCustom.isNullOrEmpty()) {
                helper.getView<TextView>(R.id.tv_desc).text = buildLabelSpan(labelCustom, item.title)
            } else {
                helper.setText(R.id.tv_desc, item.title)
            }
            if (labelSystem.isNullOrEmpty()) {
                helper.setVisible(R.id.tv_lab, false)
            } else {
                helper.setVisible(R.id.tv_lab, true)
                helper.setText(R.id.tv_lab, labelSystem)
            }

            // 副描述 规格
            if (item.attrList.isNullOrEmpty()) {
                helper.setVisible(R.id.tv_sub_desc, false)
            } else {
                helper.setVisible(R.id.tv_sub_desc, true)
                // Holders are recycled, so chips from the previously bound item must be cleared
                // before this item's chips are added.
                helper.getView<AdaptiveLinearLayout>(R.id.tv_sub_desc).removeAllViews()
                for (attr in item.attrList) {
                    // Attributes with null or empty names are skipped, so the container can be
                    // visible but empty.
                    if (!attr.attrName.isNullOrEmpty()) {
                        helper.getView<AdaptiveLinearLayout>(R.id.tv_sub_desc).addView(createLabelView(attr.attrName!!))
                    }
                }

            }
            // 现价
            helper.setText(R.id.tv_current_price, MoneyFormatter.formatYuan(item.salePrice))
            // The original price appears only when it differs from the sale price.
            if (item.salePrice != item.price) {
                // 原价
                helper.setVisible(R.id.tv_origin_price, true)
                helper.setText(R.id.tv_origin_price, MoneyFormatter.formatYuan(item.price))
                val paint = helper.getView<TextView>(R.id.tv_origin_price).paint
                // Assigning flags replaces the whole flag set, so anti-aliasing has to be switched
                // back on afterwards.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                val paint2 = helper.getView<TextView>(R.id.tv_origin_price).paint
                paint2.setAntiAlias(true)
            } else {
                helper.setVisible(R.id.tv_origin_price, false)
            }
            // 每期
            val tvLab = helper.getView<TextView>(R.id.tv_monthly_payments)
            tvLab.text = formatMonthlyPayment(item.fqPrice)

            ImageLoader.loadCropped(mContext, item.picPath, helper.getView(R.id.imageView))
        }
    }

    /**
     * The span covers only the label characters, so the drawable is drawn in their place and the
     * space keeps the title apart from it.
     */
    private fun buildLabelSpan(label: String, title: String?): SpannableString {
        val imgLabel = Ref.ObjectRef<Drawable>()
        imgLabel.element = mContext.resources.getDrawable(R.drawable.bg_lable_8)
        // Bounds are set before the span is built because an ImageSpan takes its size from its
        // drawable's bounds.
        imgLabel.element!!.bounds = measureLabelBounds(label)
        val spannable = SpannableString("$label $title")
        val imageSpan = HorizontalLabelImageSpan(this, imgLabel, imgLabel.element, ImageSpan.ALIGN_BOTTOM)
        spannable.setSpan(imageSpan, 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun formatMonthlyPayment(amount: Double): SpannableString {
        // The amount is formatted twice: formatYuan fills the monthly_payment string, and
        // formatGrouped together with 1.2f is passed to UIUtils.relativeSizeSpannable.
        return UIUtils.relativeSizeSpannable(mContext.resources.getString(R.string.monthly_payment, MoneyFormatter.formatYuan(amount)), MoneyFormatter.formatGrouped(amount), 1.2f)
    }

    /**
     * Left is forced to 0, the top is kept from the text bounds (negative, above the baseline),
     * the right gets 10dp added and the bottom 5dp; for example, text bounds (1,-10,30,3) at
     * density 2 become (0,-10,50,13).
     */
    private fun measureLabelBounds(label: String): Rect {
        val rect = Rect()
        measurePaint.getTextBounds(label, 0, label.length, rect)
        rect.set(0, rect.top, (rect.right + DensityUtils.dp2px(mContext, 10f)).toInt(),
                (rect.bottom + DensityUtils.dp2px(mContext, 5f)).toInt())
        return rect
    }
}
