/*
 * Applies one page of goods results to the category list adapter. It appends or replaces rows
 * according to the view model's appending flag, then turns load-more on or off by comparing loaded
 * rows with the server total. A null entity is ignored.
 */
package com.zalrivel.tago.activity;

import java.util.Collection;
import java.util.List;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.GoodsEntity;
import com.zalrivel.tago.model.GoodsResponse;

final class GoodsListObserver implements Observer<GoodsEntity> {

    final Level3CategoriesActivity activity;

    GoodsListObserver(Level3CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(GoodsEntity goodsEntity) {
        if (goodsEntity != null) {
            List<GoodsResponse> goodsResponseList = goodsEntity.getGoodsResponseList();
            if (goodsResponseList != null && !goodsResponseList.isEmpty()) {
                // The appending flag decides whether this page extends the current list or starts
                // it over.
                if (Level3CategoriesActivity.getViewModel(activity).getAppending()) {
                    Level3CategoriesActivity.getAdapter(activity).addData((Collection) goodsResponseList);
                } else {
                    Level3CategoriesActivity.getAdapter(activity).setNewData(goodsResponseList);
                }

                // The count covers every appended page. For example, 40 rows shown out of a total
                // of 45 keeps load-more on, and once a page brings the count to 45 it is switched
                // off.
                if (Level3CategoriesActivity.getAdapter(activity).getData().size() < goodsEntity.getTotal()) {
                    Level3CategoriesActivity.getAdapter(activity).setEnableLoadMore(true);
                } else {
                    Level3CategoriesActivity.getAdapter(activity).setEnableLoadMore(false);
                }
                // loadMoreComplete follows every page, so the adapter leaves its loading state and
                // can request the next one.
                Level3CategoriesActivity.getAdapter(activity).loadMoreComplete();
            } else {
                // An empty page clears the results of a new load and ends load-more.
                if (!Level3CategoriesActivity.getViewModel(activity).getAppending()) {
                    Level3CategoriesActivity.getAdapter(activity).setNewData(goodsResponseList);
                }
                Level3CategoriesActivity.getAdapter(activity).setEnableLoadMore(false);
                Level3CategoriesActivity.getAdapter(activity).loadMoreComplete();
            }
        }
    }
}
