/*
 * Logout command that, in order, calls Gota's logout(false) and exitApp, posts RefreshEvent(0) on
 * the EventBus, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP so activities above an existing
 * MainActivity are removed, and finishes the settings screen.
 */
package com.zalrivel.tago.viewmodel;

import android.content.Intent;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.model.RefreshEvent;

final class SettingsLogoutCallback implements Action {
    final SettingsViewModel viewModel;

    SettingsLogoutCallback(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Gota.Companion.getInstance().logout(false);
        Gota.Companion.getInstance().exitApp();
        EventBus.getDefault().post(new RefreshEvent(0));
        viewModel.startActivity(MainActivity.class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        viewModel.finish();
    }
}
