/*
 * Watches screen broadcasts. The first setScreenStateListener call registers a receiver for screen
 * on, screen off and user present, and the receiver forwards each action to whichever listener is
 * current.
 */
package com.zalrivel.tago.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports the screen turning on or off and the user unlocking the device to a ScreenStateListener.
 */
public class ButtonClickListener {
    private final Context context;
    private ScreenStateListener screenStateListener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while no listener is set are dropped.
            if (screenStateListener == null) {
                return;
            }
            // Any action other than the three registered ones falls through all branches and is
            // ignored.
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                screenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                screenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                screenStateListener.onUserPresent();
            }
        }
    };

    public ButtonClickListener(Context context) {
        this.context = context;
    }

    public void setScreenStateListener(ScreenStateListener listener) {
        // The receiver is registered only while no listener is set. Replacing one listener with
        // another therefore reuses the existing registration, and the receiver reads the field on
        // each broadcast.
        if (screenStateListener == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(receiver, filter);
        }
        screenStateListener = listener;
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
