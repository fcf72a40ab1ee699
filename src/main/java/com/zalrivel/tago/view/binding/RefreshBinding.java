/*
 * Wires both SmartRefreshLayout callbacks in one call, sending refresh to a RefreshBinder and
 * load-more to a LoadMoreBinder; either command may be null.
 */
package com.zalrivel.tago.view.binding;

import com.zalrivel.lib.binding.command.ObservableValue;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshBinding {
    public static void bindCommands(SmartRefreshLayout layout, ObservableValue refresh, ObservableValue LoadMore) {
        layout.setOnRefreshListener(new RefreshBinder(refresh));
        layout.setOnLoadMoreListener(new LoadMoreBinder(LoadMore));
    }
}
