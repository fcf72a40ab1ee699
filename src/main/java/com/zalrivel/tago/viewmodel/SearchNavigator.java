/*
 * Command that opens SearchActivity through the HomePageViewModel's startActivity helper, with no
 * extras, each time it is called.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.activity.SearchActivity;

final class SearchNavigator implements Action {
    final HomePageViewModel viewModel;

    SearchNavigator(HomePageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.startActivity(SearchActivity.class);
    }
}
