/*
 * On confirm, opens the web activity at the API base URL plus the pre-order path for the order's
 * goods id, then finishes the cashier. orderInfo must be non-null, or the !! throws before
 * navigation.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.dialog.ConfirmListener
import com.zalrivel.tago.utils.UrlConfig

class PreOrderWebLauncher(
    val activity: CashierConsoleActivity,
    val url: String
) : ConfirmListener {
    override fun onConfirm() {
        ARouter.getInstance().build("/activity/X5WebActivity")
            .greenChannel().withString(
                "url",
                UrlConfig.getApiBaseUrl() + String.format(
                    "statics/order/preOrder/%d",
                    activity.orderInfo!!.goodsId
                )
            ).navigation()
        activity.finish()
    }
}
