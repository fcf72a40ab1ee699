package com.zalrivel.tago.activity;

import com.chad.library.a.a.f;

final class LoadMoreListener implements f.d_2 {

    final Level3CategoriesActivity activity;

    LoadMoreListener(Level3CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        Level3CategoriesActivity.getViewModel(activity).loadGoods(activity.isBrand, true);
    }
}
