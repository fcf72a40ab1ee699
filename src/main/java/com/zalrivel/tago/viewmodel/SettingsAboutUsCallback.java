/*
 * Command that builds a Bundle with "url" set to UrlConfig's API base URL followed directly by
 * "statics/aboutUs", then opens X5WebViewActivity with it through SettingsViewModel.startActivity.
 */
package com.zalrivel.tago.viewmodel;

import android.os.Bundle;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.activity.X5WebViewActivity;
import com.zalrivel.tago.utils.UrlConfig;

final class SettingsAboutUsCallback implements Action {
    final SettingsViewModel viewModel;

    SettingsAboutUsCallback(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        bundle.putString("url", UrlConfig.getApiBaseUrl() + "statics/aboutUs");
        viewModel.startActivity(X5WebViewActivity.class, bundle);
    }
}
