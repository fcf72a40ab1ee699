package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.UpdateEntity;

/**
 * Holds no view model, so results reach listeners only through the event bus (sticky).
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
        // Posts the result to the event bus as a sticky event; errors post nothing.
        EventBus.getDefault().postSticky(updateEntity);
    }

    @Override
    protected void onError(String str) {
    }
}
