/*
 * Stores each CreditUserInfo it receives on the Gota singleton and then posts RefreshEvent(1) on
 * the default EventBus. The static instance can be handed to any RxJava subscribe call that
 * expects this Consumer.
 */
package com.zalrivel.tago.utils;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.CreditUserInfo;
import com.zalrivel.tago.model.RefreshEvent;

/**
 * 额度刷新回调
 */
final class CreditInfoRefreshConsumer<T> implements io.reactivex.functions.Consumer<CreditUserInfo> {
    public static final CreditInfoRefreshConsumer instance = new CreditInfoRefreshConsumer();

    CreditInfoRefreshConsumer() {
    }

    @Override
    public final void accept(CreditUserInfo it) {
        //更新用户信息 并发送刷新事件
        Gota.Companion.getInstance().setCreditUserInfo(it);
        // Posting only after the store means subscribers that read Gota when the event arrives see
        // the new info.
        EventBus.getDefault().post(new RefreshEvent(1));
    }
}
