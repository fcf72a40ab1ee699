/*
 * Stores the fetched contract entries as the basic-info relation options, then sets the result
 * flag to true.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.ContractList;

public final class BasicInfoContractSubscriber extends HttpCallback<ContractList> {
    final BasicInfoViewModel viewModel;

    BasicInfoContractSubscriber(BasicInfoViewModel basicInfoViewModel) {
        this.viewModel = basicInfoViewModel;
    }

    @Override
    protected void onSuccess(ContractList contractList) {
        // A null body keeps the previous options, yet the result flag below still fires.
        if (contractList != null) {
            this.viewModel.setRelationOptions(contractList.getContractInfoList());
        }
        this.viewModel.getResultLiveData().setValue(true);
    }

    /**
     * Errors change neither the options nor the result flag.
     */
    @Override
    protected void onError(String str) {
    }
}
