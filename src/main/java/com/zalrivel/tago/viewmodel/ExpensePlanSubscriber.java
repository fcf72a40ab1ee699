/*
 * Fetches the current plan for one key. On success the plan is cached in the view model's plan map
 * under that key, then handed to the caller's callback.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.RepaymentPlanTermEntity;

import kotlin.jvm.functions.Function1;

public final class ExpensePlanSubscriber extends HttpCallback<RepaymentPlanTermEntity> {
    final Function1 $callback;
    final String $key;
    final ExpenseBillFragmentViewModel viewModel;

    ExpensePlanSubscriber(ExpenseBillFragmentViewModel expenseBillFragmentViewModel, String str, Function1 function1) {
        this.viewModel = expenseBillFragmentViewModel;
        this.$key = str;
        this.$callback = function1;
    }

    @Override
    protected void onSuccess(RepaymentPlanTermEntity repaymentPlanTermEntity) {
        // A null body neither caches nor calls back, so the caller gets no reply.
        if (repaymentPlanTermEntity != null) {
            // Cached before the callback runs, so the callback already finds the plan in the map.
            ExpenseBillFragmentViewModel.getPlanMap(this.viewModel).put(this.$key, repaymentPlanTermEntity.getCurrentPlan());
            this.$callback.invoke(repaymentPlanTermEntity.getCurrentPlan());
        }
    }

    /**
     * Errors also skip the callback.
     */
    @Override
    protected void onError(String str) {
    }
}
