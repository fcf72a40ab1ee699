/*
 * Supplies the banner widget with page holders: getLayoutId names R.layout.item_banner as the page
 * layout, and createHolder wraps each page view in a new BannerViewHolder for HomeGoodsEntity
 * items.
 */
package com.zalrivel.tago.view.binder;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.zalrivel.tago.R;
import com.zalrivel.tago.model.HomeGoodsEntity;

public final class BannerHolderFactory implements CBViewHolderCreator {

    BannerHolderFactory() {
    }

    @Override
    public Holder<HomeGoodsEntity> createHolder(View itemView) {
        return new BannerViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner;
    }
}
