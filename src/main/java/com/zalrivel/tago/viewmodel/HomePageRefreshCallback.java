/*
 * Refresh command for the home page. Through HomePageViewModel's static helpers it starts, in
 * order, the banner request, the config request (only when Gota holds non-null user info), and the
 * recommendation request.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.Gota;

final class HomePageRefreshCallback implements Action {
    final HomePageViewModel viewModel;

    HomePageRefreshCallback(HomePageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        HomePageViewModel.fetchBannersFor(viewModel);
        if (Gota.Companion.getInstance().getUserInfo() != null) {
            HomePageViewModel.fetchConfigFor(viewModel);
        }
        HomePageViewModel.fetchRecommendationsFor(viewModel);
    }
}
