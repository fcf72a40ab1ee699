/*
 * Opens the web screen for a tapped search result. The goods id of the adapter item at the tapped
 * position is appended to the API base URL plus statics/goods/detail/; id 42 gives base +
 * statics/goods/detail/42. ARouter then navigates to the X5 web route with that url, using
 * greenChannel to skip interceptors.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.tago.model.GoodsResponse;
import com.zalrivel.tago.utils.UrlConfig;

final class SearchItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final SearchActivity activity;

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance()
                .build("/activity/X5WebActivity")
                .withString("url", UrlConfig.getApiBaseUrl() + "statics/goods/detail/" + ((GoodsResponse)activity.resultAdapter.getData().get(position)).getGoodsId())
                .greenChannel()
                .navigation();
    }

    SearchItemClickListener(SearchActivity paramSearchActivity) {
        activity = paramSearchActivity;
    }
}
