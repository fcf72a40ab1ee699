/*
 * Opens a goods detail web page in X5WebActivity through ARouter when a view holding one
 * GoodsResponse is clicked.
 */
package com.zalrivel.tago.view.binder

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.model.GoodsResponse
import com.zalrivel.tago.utils.UrlConfig

internal class GoodsDetailClickListener(private val ref: GoodsResponse?) : View.OnClickListener {
    override fun onClick(view: View) {
        // ref must be non-null by click time, because the !! throws NullPointerException
        // otherwise.
        ARouter.getInstance().build("/activity/X5WebActivity")
            .greenChannel()
            .withString("url", UrlConfig.getApiBaseUrl() + "statics/goods/detail/" + ref!!.goodsId)
            .navigation()
    }

}
