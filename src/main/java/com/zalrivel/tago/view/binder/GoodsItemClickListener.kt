package com.zalrivel.tago.view.binder

import android.view.View
import com.alibaba.android.arouter.c.a_2
import com.chad.library.a.a.f
import com.chad.library.a.a.h
import com.zalrivel.tago.model.GoodsResponse
import com.zalrivel.tago.utils.UrlConfig

internal object GoodsItemClickListener : f.b_2 {
    override fun a(
        adapter: f<Any, h>,
        view: View,
        position: Int
    ) {
        // The item at position must be a GoodsResponse; its goodsId ends the detail URL opened in
        // the web activity.
        a_2.b()
            .a("/activity/X5WebActivity")
            .greenChannel()
            .withString(
                "url",
                UrlConfig.getApiBaseUrl() + "statics/goods/detail/" + (adapter.b()[position] as GoodsResponse).goodsId
            )
            .navigation()
    }
}
