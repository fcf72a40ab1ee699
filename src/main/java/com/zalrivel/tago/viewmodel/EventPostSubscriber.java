package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.event.EventCenter;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.UpdateEntity;

/**
 * Holds no view model, so results reach listeners only through EventCenter.
 */
public final class EventPostSubscriber extends HttpCallback<UpdateEntity> {
    EventPostSubscriber() {
    }

    @Override
    protected boolean isSticky() {
        return true;
    }

    @Override
    protected void onSuccess(UpdateEntity updateEntity) {
        // Posts the result to EventCenter; errors post nothing.
        EventCenter.getInstance().post(updateEntity);
    }

    @Override
    protected void onError(String str) {
    }
}
