/*
 * Stores each emitted CreditUserInfo on Gota and then posts RefreshEvent(1), so every EventBus
 * subscriber refreshes from the stored value. The shared static instance serves any subscription.
 */
package com.zalrivel.tago.utils;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.CreditUserInfo;
import com.zalrivel.tago.model.RefreshEvent;

/**
 * 授信用户信息更新回调
 */
final class CreditUserInfoConsumer<T> implements io.reactivex.functions.Consumer<CreditUserInfo> {
    public static final CreditUserInfoConsumer instance = new CreditUserInfoConsumer();

    CreditUserInfoConsumer() {
    }

    @Override
    public final void accept(CreditUserInfo it) {
        //更新用户信息 eventBus发送刷新事件
        Gota.Companion.getInstance().setCreditUserInfo(it);
        // The store must come first; swapping these steps would let listeners read the old info.
        EventBus.getDefault().post(new RefreshEvent(1));
    }
}
