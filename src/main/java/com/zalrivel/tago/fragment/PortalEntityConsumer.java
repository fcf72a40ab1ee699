/*
 * Subscriber for the portal-index request. A non-null result is posted on the EventBus and then
 * stored on the shared Gota instance.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.PortalEntity;

import io.reactivex.functions.Consumer;

/**
 * 获取固定入口地址
 */
class PortalEntityConsumer implements Consumer<PortalEntity> {

  @Override
  public void accept(PortalEntity entity) {
    // A null entity is dropped, and any entity stored earlier stays in place.
    if (entity != null) {
      EventBus.getDefault().post(entity);
      Gota.Companion.getInstance().setPortalEntity(entity);
    }
  }

  PortalEntityConsumer(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
