/*
 * Serializable holder for a list of HomeGoodsEntity items; the reference is fixed at construction,
 * and the getter returns that same list object.
 */
package com.zalrivel.tago.dto;

import com.zalrivel.tago.model.HomeGoodsEntity;

import java.io.Serializable;
import java.util.List;

public final class ItemListHolder implements Serializable {

    public ItemListHolder(List<HomeGoodsEntity> items) {
        this.items = items;
    }

    private final List<HomeGoodsEntity> items;
    public final List<HomeGoodsEntity>  getItems(){
        return items;
    }
}
