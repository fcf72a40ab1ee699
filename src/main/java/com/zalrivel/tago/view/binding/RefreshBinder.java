/*
 * Adapts SmartRefreshLayout's pull-to-refresh callback to an ObservableValue command: each refresh
 * calls execute with no argument, and a null target makes the callback do nothing.
 */
package com.zalrivel.tago.view.binding;

import com.zalrivel.lib.binding.command.ObservableValue;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class RefreshBinder implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final ObservableValue target;

    RefreshBinder(ObservableValue target) {
        this.target = target;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (target != null) {
            target.execute();
        }
    }
}
