/*
 * On click, opens the detail page for the order's goods id through the activity's view model; an
 * order without a goods id ignores the click.
 */
package com.zalrivel.tago.activity

import android.view.View
import com.zalrivel.tago.model.OrderDetail

internal class GoodsClickListener(
    val activity: OrderDetailActivity,
    val order: OrderDetail
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (order.goodsId != null) {
            with(activity.getViewModel()) {
                openDetailPage(this@GoodsClickListener.order.goodsId!!)
            }
        }
    }
}
