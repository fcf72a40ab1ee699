/*
 * Bound command that makes the category view model reload its categories each time it is invoked,
 * with no checks.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class CategoryLoadAction implements Action {

    final CategoryViewModel viewModel;

    CategoryLoadAction(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        CategoryViewModel.reloadCategories(this.viewModel);
    }
}
