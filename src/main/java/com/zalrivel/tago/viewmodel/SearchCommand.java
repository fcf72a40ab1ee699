/*
 * Each call runs a product search by calling loadProducts with false.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class SearchCommand implements Action {
    final SearchViewModel viewModel;

    @Override // com.zalrivel.lib.binding.command.Action
    public final void call() {
        viewModel.loadProducts(false);
    }

    SearchCommand(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }
}
