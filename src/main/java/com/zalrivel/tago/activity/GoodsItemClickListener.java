package com.zalrivel.tago.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.a.a.f;
import com.chad.library.a.a.h;
import com.zalrivel.tago.model.GoodsResponse;
import com.zalrivel.tago.utils.UrlConfig;

final class GoodsItemClickListener implements f.b_2 {

    final Level3CategoriesActivity activity;

    GoodsItemClickListener(Level3CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f<Object, h> adapter, View view, int position) {
        ARouter.getInstance()
         .build("/activity/X5WebActivity")
         .withString("url",
             UrlConfig.getBaseUrl() + "statics/goods/detail/"
                 + ((GoodsResponse) Level3CategoriesActivity.getAdapter(activity)
                                                               .getData()
                                                               .get(position))
                                                               .getGoodsId())
         .greenChannel()
         .navigation();
    }
}
