/*
 * Fills one large vertical goods card from an ItemBean. The card shows the title with an optional
 * custom label, a system label badge, the first attribute, the sale price and the struck-through
 * original price, an interest-free marker, a monthly payment line and the cropped picture. When
 * the bean holds no goods, everything except the click listener is skipped. Each visibility choice
 * sets both of its branches, so a recycled holder never keeps state from an earlier item.
 */
package com.zalrivel.tago.view.binder

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.SourceType
import com.zalrivel.tago.model.GoodsResponse
import com.zalrivel.tago.dto.ItemBean
import com.zalrivel.tago.utils.ImageLoader
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.utils.UIUtils

class VerticalGoodsBinder : ItemViewBinder<ItemBean, BaseViewHolder>() {
    private var paint = Paint()
    override fun onBindViewHolder(holder: BaseViewHolder, entity: ItemBean) {
        val goods: GoodsResponse? = entity.item
        goods?.let { goodsBean ->
            val tags = goodsBean.goodsLabels

            var customizedTag: CharSequence = ""
            var systemTag: CharSequence = ""

            tags?.let {
                if (it.isNotEmpty()) {
                    // Keeps only the first CUSTOM label and the first SYSTEM label. With the
                    // labels SYSTEM "A", CUSTOM "B", CUSTOM "C", the result is customizedTag "B"
                    // and systemTag "A".
                    it.forEach { tag ->
                        if (tag.labelType == SourceType.CUSTOM.type && customizedTag.isEmpty()) {
                            customizedTag = tag.labelName
                        }
                        if (tag.labelType == SourceType.SYSTEM.type && systemTag.isEmpty()) {
                            systemTag = tag.labelName
                        }
                    }
                }
            }

            // The title is shown as description, after the customized tag when there is one.
            if (customizedTag.isEmpty()) {
                holder.setText(R.id.tv_desc, goodsBean.title)
            } else {
                holder.setText(R.id.tv_desc, SpannableString("$customizedTag ${goodsBean.title}"))
            }

            // Both branches set visibility because holders are recycled, and a badge from an
            // earlier item would otherwise stay.
            if (systemTag.isNotEmpty()) {
                holder.setVisible(R.id.tv_lab, true)
                holder.setText(R.id.tv_lab, systemTag)
            } else {
                holder.setVisible(R.id.tv_lab, false)
            }

            // Only the first attribute's name is shown; a null or empty list, or a null name, hides tv_desc2.
            val attrList = goodsBean.attrList
            if (attrList != null && !attrList.isEmpty()) {
                val attrName = attrList[0].attrName
                if (attrName != null) {
                    holder.setGone(R.id.tv_desc2, true)
                    holder.setText(R.id.tv_desc2, attrName)
                } else {
                    holder.setGone(R.id.tv_desc2, false)
                }
            } else {
                holder.setGone(R.id.tv_desc2, false)
            }

            holder.setText(
                R.id.tv_current_price,
                MoneyFormatter.formatYuan(goodsBean.salePrice)
            )
            // When salePrice is 99 and price is 129, both prices show. Equal prices hide the
            // original price.
            if (goodsBean.salePrice != goodsBean.price) {
                holder.setVisible(R.id.tv_origin_price, true)
                // Assigning STRIKE_THRU_TEXT_FLAG replaces every paint flag, so anti-aliasing has
                // to be turned back on right after.
                holder.setText(R.id.tv_origin_price, MoneyFormatter.formatYuan(goodsBean.price))

                (holder.getView<View>(R.id.tv_origin_price) as TextView).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG
                (holder.getView<View>(R.id.tv_origin_price) as TextView).paint.isAntiAlias = true
            } else {
                holder.setVisible(R.id.tv_origin_price, false)
            }
            holder.setVisible(R.id.tv_free, goodsBean.isIntereFree)
            (holder.getView<View>(R.id.tv_monthly_payments) as TextView).text = buildMonthlyPayment(
                holder.itemView.context, goodsBean.price12
            )

            ImageLoader.loadCropped(holder.itemView.context, goodsBean.picPath, (holder.getView<View>(R.id.imageView) as ImageView))
        }

        // Runs on every bind, outside the let, so each recycled holder gets a listener for its
        // current goods.
        holder.itemView.setOnClickListener(GoodsDetailClickListener(goods))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder {
        return BaseViewHolder(
            inflater.inflate(
                R.layout.item_goods_vertical_big,
                parent, false
            )
        )
    }

    /**
     * Formats the monthly amount twice. formatYuan fills the monthly_payment string, and
     * formatGrouped gives the text handed to UIUtils.relativeSizeSpannable along with the 1.2f
     * factor.
     */
    private fun buildMonthlyPayment(context: Context, monthlyAmount: Double): SpannableString {
        return UIUtils.relativeSizeSpannable(
            context.resources.getString(R.string.monthly_payment, MoneyFormatter.formatYuan(monthlyAmount)),
            MoneyFormatter.formatGrouped(monthlyAmount),
            1.2f
        )
    }

}
