/*
 * Banner item-click handler that looks up the tapped position in the ItemListHolder's current
 * items and forwards that entity's action to ActionRouter.
 */
package com.zalrivel.tago.view.binder;

import java.util.List;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zalrivel.tago.model.Action;
import com.zalrivel.tago.model.HomeGoodsEntity;
import com.zalrivel.tago.dto.ItemListHolder;
import com.zalrivel.tago.router.ActionRouter;

final class BannerItemClickListener implements OnItemClickListener {

    final ItemListHolder adapter;

    BannerItemClickListener(ItemListHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        List<HomeGoodsEntity> items = adapter.getItems();
        HomeGoodsEntity entity;
        Action it;
        // A null list or a null entry leads to dispatch(null) rather than an exception, and the
        // entry is read only after the list is known to be non-null.
        if (items != null && (entity = items.get(position)) != null) {
            it = entity.getAction();
        } else {
            it = null;
        }
        ActionRouter.dispatch(it);
    }
}
