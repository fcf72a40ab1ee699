/*
 * Adapts SmartRefreshLayout's load-more callback to an ObservableValue command: each load-more
 * gesture calls execute with no argument, and a null target makes the callback do nothing.
 */
package com.zalrivel.tago.view.binding;

import com.zalrivel.lib.binding.command.ObservableValue;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class LoadMoreBinder implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    final ObservableValue target;

    LoadMoreBinder(ObservableValue target) {
        this.target = target;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (target != null) {
            target.execute();
        }
    }
}
