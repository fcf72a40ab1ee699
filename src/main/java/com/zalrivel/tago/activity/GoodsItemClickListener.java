/*
 * Tapping a goods item opens its detail page in the X5 web activity. The page address is built
 * from the API base URL, the fixed path statics/goods/detail/ and the goods id.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivel.tago.model.GoodsResponse;
import com.zalrivel.tago.utils.UrlConfig;

final class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final Level3CategoriesActivity activity;

    GoodsItemClickListener(Level3CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's data at the clicked position, so the cast expects
        // GoodsResponse entries. Goods id 42 yields the base URL followed directly by
        // statics/goods/detail/42, so the base URL must end with a slash.
        ARouter.getInstance()
         .build("/activity/X5WebActivity")
         .withString("url",
             UrlConfig.getApiBaseUrl() + "statics/goods/detail/"
                 + ((GoodsResponse) Level3CategoriesActivity.getAdapter(activity)
                                                               .getData()
                                                               .get(position))
                                                               .getGoodsId())
         .greenChannel()
         .navigation();
    }
}
