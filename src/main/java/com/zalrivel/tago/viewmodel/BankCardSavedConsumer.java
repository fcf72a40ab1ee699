/*
 * RxJava consumer that ignores the PlaceholderRecord it receives and, on every emission, makes the
 * SetBankCardViewModel fetch its transaction again.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.tago.model.PlaceholderRecord;

import io.reactivex.functions.Consumer;

final class BankCardSavedConsumer implements Consumer<PlaceholderRecord> {
    final SetBankCardViewModel viewModel;

    BankCardSavedConsumer(SetBankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(PlaceholderRecord placeholderRecord) {
        viewModel.fetchTransaction();
    }
}
