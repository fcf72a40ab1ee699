/*
 * Runs on each UpgradeInfo event from the EventBus. It calls autoRefresh with 500 on the web
 * page's refresh layout and requests the portal entity only when none is stored yet.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.binding.BrowserBinding;
import com.zalrivel.tago.model.UpgradeInfo;

import io.reactivex.functions.Consumer;

/**
 * 重新获取入口列表
 */
class PortalRefreshConsumer implements Consumer<UpgradeInfo> {

  @Override
  public void accept(UpgradeInfo event) throws Exception {
    ((BrowserBinding)fragment.binding).refreshLayout.autoRefresh(500);
    // The stored entity acts as a cache, so once PortalEntityConsumer has saved one, later events
    // do not request it again.
    if (Gota.Companion.getInstance().getPortalEntity() == null) {
      fragment.loadPortalEntity();
    }
  }

  PortalRefreshConsumer(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
