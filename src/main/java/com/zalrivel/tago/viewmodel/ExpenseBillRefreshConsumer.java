/*
 * Posts true to the bill view model's loading LiveData for any emitted value; postValue permits
 * calls from off the main thread.
 */
package com.zalrivel.tago.viewmodel;

import io.reactivex.functions.Consumer;

final class ExpenseBillRefreshConsumer implements Consumer<Object> {
    final ExpenseBillFragmentViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        this.viewModel.getLoading().postValue(true);
    }

    ExpenseBillRefreshConsumer(ExpenseBillFragmentViewModel expenseBillFragmentViewModel) {
        this.viewModel = expenseBillFragmentViewModel;
    }
}
