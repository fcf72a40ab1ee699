package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.ContractList;

public final class AddBankCardInfoObserver extends HttpCallback<ContractList> {

    final AddBankCardViewModel viewModel;

    AddBankCardInfoObserver(AddBankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(ContractList contractList) {
        if (contractList != null) {
            // Only a non-null list replaces the contracts. Null results and errors keep the
            // current value.
            this.viewModel.getContractLiveData().setValue(contractList);
        }
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
