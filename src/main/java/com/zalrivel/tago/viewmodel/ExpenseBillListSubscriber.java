/*
 * Chooses which bill list to show, converts it into plan entries, and publishes them. A state
 * equal to LoanType.CASH's type selects the Apollo lists and any other state the Ares lists;
 * isAllSelected picks the full list over the 30-day one.
 */
package com.zalrivel.tago.viewmodel;

import java.util.List;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.enums.LoanType;
import com.zalrivel.tago.model.AresBillInfo;
import com.zalrivel.tago.model.BillEntityList;

import kotlin.collections.CollectionsKt;

public final class ExpenseBillListSubscriber extends HttpCallback<BillEntityList> {
    final ExpenseBillFragmentViewModel viewModel;

    ExpenseBillListSubscriber(ExpenseBillFragmentViewModel expenseBillFragmentViewModel) {
        this.viewModel = expenseBillFragmentViewModel;
    }

    @Override
    protected void onSuccess(BillEntityList billEntityList) {
        // Set first and also on error, so the check-all status becomes true whatever the outcome.
        this.viewModel.getCheckAllStatus().setValue(true);
        // A null body leaves the stored plan list and its LiveData unchanged.
        if (billEntityList != null) {
            List<AresBillInfo> list = CollectionsKt.emptyList();

            // Example: cash state with all selected reads getApolloBillInfos; a non-cash state
            // with all unselected reads getAresBillInfos30Days.
            if (this.viewModel.getState() == LoanType.CASH.getType()) {
                if (this.viewModel.isAllSelected()) {
                    list = billEntityList.getApolloBillInfos();
                } else {
                    list = billEntityList.getApolloBillInfos30Days();
                }
            } else if (this.viewModel.isAllSelected()) {
                list = billEntityList.getAresBillInfos();
            } else {
                list = billEntityList.getAresBillInfos30Days();
            }
            // The same isAllSelected value that chose the list is passed on to the conversion.
            this.viewModel.setPlanList(ExpenseBillFragmentViewModel.toPlanList(this.viewModel, list, this.viewModel.isAllSelected()));
            // Publishes the field just assigned, so the LiveData and planList refer to the same
            // list.
            this.viewModel.getPlanListLive().setValue(this.viewModel.getPlanList());
        }
    }

    @Override
    protected void onError(String str) {
        this.viewModel.getCheckAllStatus().setValue(true);
    }
}
