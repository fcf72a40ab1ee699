/*
 * Forwards screen-off events to the held Gota by calling setGotoBackGround; screen-on and
 * user-present events do nothing.
 */
package com.zalrivel.tago;

import com.zalrivel.tago.utils.ButtonClickListener;

public final class GotaScreenListener implements ButtonClickListener.ScreenStateListener {
    final Gota gota;

    GotaScreenListener(Gota gota) {
        this.gota = gota;
    }

    @Override
    public void onScreenOn() {

    }

    @Override
    public void onScreenOff() {
        gota.setGotoBackGround();
    }

    @Override
    public void onUserPresent() {

    }
}
