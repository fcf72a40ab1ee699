/*
 * A single shared listener for goods lists that turns the tapped position into a detail URL and
 * routes it to X5WebActivity.
 */
package com.zalrivel.tago.view.binder

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.model.GoodsResponse
import com.zalrivel.tago.utils.UrlConfig

internal object GoodsItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // greenChannel skips ARouter interceptors. With goodsId 42 the url becomes the API base
        // followed by statics/goods/detail/42. Each entry of adapter.data must be a GoodsResponse,
        // or the cast throws.
        ARouter.getInstance()
            .build("/activity/X5WebActivity")
            .greenChannel()
            .withString(
                "url",
                UrlConfig.getApiBaseUrl() + "statics/goods/detail/" + (adapter.data[position] as GoodsResponse).goodsId
            )
            .navigation()
    }
}
