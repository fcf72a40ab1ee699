/*
 * Fills a vertical goods card with an image, a title, the sale price, an optional struck-through
 * original price and an optional monthly instalment line with an enlarged amount.
 */
package com.zalrivel.tago.view.binder

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.R
import com.zalrivel.tago.model.GoodsResponse
import com.zalrivel.tago.utils.ImageLoader
import com.zalrivel.tago.utils.MoneyFormatter

class GoodsVerticalAdapter : BaseQuickAdapter<GoodsResponse, BaseViewHolder>(R.layout.item_goods_vertical) {
  override fun convert(holder: BaseViewHolder?, item: GoodsResponse?) {
    val context = holder!!.itemView.context
    ImageLoader.load(context, item!!.picPath, holder.getView<ImageView>(R.id.image))
    // A null title leaves tv_desc untouched.
    item.title?.run {
      holder.setText(R.id.tv_desc, this)
    }
    holder.setText(R.id.tv_price, MoneyFormatter.formatYuan(item.salePrice))

    // The original price shows only when it is set and differs from the sale price. For example,
    // price 199.0 with salePrice 159.0 shows it, while price 0.0 or equal prices hide it.
    if (item.price != 0.0 && item.price != item.salePrice) {
      holder.setText(R.id.tv_origin_price, MoneyFormatter.formatYuan(item.price))
      // Assigning flags replaces all paint flags, so anti-aliasing has to be switched back on in
      // the next statement.
      holder.getView<TextView>(R.id.tv_origin_price).paint.flags =
          Paint.STRIKE_THRU_TEXT_FLAG
      holder.getView<TextView>(R.id.tv_origin_price).paint.isAntiAlias =
          true
      holder.getView<TextView>(R.id.tv_origin_price).visibility = View.VISIBLE
    } else {
      holder.getView<TextView>(R.id.tv_origin_price).visibility = View.GONE
    }
    // With price12 of 0.0 the text of tv_instalment is cleared.
    if (item.price12 != 0.0) {
      holder.getView<TextView>(R.id.tv_instalment).text = SpannableStringBuilder().run {
        append("月供")
        // start is taken after the prefix, so the 1.2x span covers only the amount and not the
        // trailing text.
        val start = length
        append(MoneyFormatter.formatYuan(item.price12))
        setSpan(RelativeSizeSpan(1.2f), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        append("起")
        SpannedString(this)
      }
    } else {
      holder.setText(R.id.tv_instalment, "")
    }
  }
}
