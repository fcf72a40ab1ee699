/*
 * Click handler tied to one position in an ItemGroup. On each click it reads the item at that
 * position from the group's current list, casts it to HomeGoodsEntity, and dispatches its action
 * through ActionRouter, or dispatches null when the slot holds null.
 */
package com.zalrivel.tago.view.binder;

import android.view.View;

import com.zalrivel.tago.model.HomeGoodsEntity;
import com.zalrivel.tago.dto.ItemGroup;
import com.zalrivel.tago.router.ActionRouter;

final class BannerItemActionListener implements View.OnClickListener {

    final ProductGridViewHolder owner;
    final int position;
    final ItemGroup source;

    BannerItemActionListener(int position, ProductGridViewHolder owner, ItemGroup source) {
        this.position = position;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        HomeGoodsEntity entity = (HomeGoodsEntity) source.getItems().get(position);
        ActionRouter.dispatch(entity != null ? entity.getAction() : null);
    }
}
