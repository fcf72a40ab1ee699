/*
 * Observes contract list updates for the cashier screen and passes the contained contracts to the
 * activity's static showContractList.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.ContractInfo;
import com.zalrivel.tago.model.ContractList;

import java.util.List;

final class ContractInfoObserver implements Observer<ContractList> {
    final CashierConsoleActivity activity;

    @Override
    public final void onChanged(ContractList contractList) {
        // A null list object and a null inner list are both ignored, so the contracts already
        // shown stay as they are; an empty list is still passed on.
        if (contractList != null) {
            List<ContractInfo> contractInfoList = contractList.getContractInfoList();
            if (contractInfoList != null) {
                CashierConsoleActivity.showContractList(activity, contractInfoList);
            }
        }

    }

    ContractInfoObserver(CashierConsoleActivity activity) {
        this.activity = activity;
    }
}
