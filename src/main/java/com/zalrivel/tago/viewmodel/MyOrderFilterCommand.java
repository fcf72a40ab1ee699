/*
 * Re-fetches orders for the state the view model holds when the command runs, not when it was
 * built.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class MyOrderFilterCommand implements Action {
    final MyOrderFragmentViewModel viewModel;

    @Override
    public final void call() {
        MyOrderFragmentViewModel myOrderFragmentViewModel = this.viewModel;
        MyOrderFragmentViewModel.fetchOrdersFor(myOrderFragmentViewModel, myOrderFragmentViewModel.getState());
    }

    MyOrderFilterCommand(MyOrderFragmentViewModel myOrderFragmentViewModel) {
        this.viewModel = myOrderFragmentViewModel;
    }
}
