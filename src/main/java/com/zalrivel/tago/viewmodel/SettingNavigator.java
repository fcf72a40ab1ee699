/*
 * Command that opens SettingActivity through the MySelfViewModel's startActivity helper, with no
 * extras, each time it is called.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.activity.SettingActivity;

final class SettingNavigator implements Action{
    final MySelfViewModel viewModel;

    SettingNavigator(MySelfViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.startActivity(SettingActivity.class);
    }
}
