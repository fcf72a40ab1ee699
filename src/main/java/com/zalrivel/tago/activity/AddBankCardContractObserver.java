/*
 * Passes the contract list from a ContractList LiveData to the add-card screen's
 * showContractAgreement. Nothing happens when either the wrapper or its inner list is null.
 */
package com.zalrivel.tago.activity;

import java.util.List;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.ContractInfo;
import com.zalrivel.tago.model.ContractList;

final class AddBankCardContractObserver implements Observer<ContractList> {
    final AddBankCardActivity activity;

    AddBankCardContractObserver(AddBankCardActivity paramAddBankCardActivity) {
        activity = paramAddBankCardActivity;
    }

    @Override
    public final void onChanged(ContractList it) {
        if (it != null) {
            List<ContractInfo> contractInfoList = it.getContractInfoList();
            if (contractInfoList != null)
                activity.showContractAgreement(contractInfoList);
        }
    }
}
