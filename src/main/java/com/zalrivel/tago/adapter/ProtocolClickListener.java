/*
 * Opens the protocol template page for one contract in the in-app web activity, routed through
 * ARouter.
 */
package com.zalrivel.tago.adapter;

import android.view.View;

import com.zalrivel.tago.model.ContractInfo;
import com.zalrivel.tago.utils.UrlConfig;

final class ProtocolClickListener implements View.OnClickListener {
    final ContractInfo contract;

    @Override
    public final void onClick(View view) {
        // For example, contractTypeId 7 gives the API base URL followed by
        // statics/protocol/template?contractTypeId=7; greenChannel makes ARouter skip its
        // interceptors.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/X5WebActivity").greenChannel().withString("url", UrlConfig.getApiBaseUrl() + "statics/protocol/template?contractTypeId=" + this.contract.getContractTypeId()).navigation();
    }

    ProtocolClickListener(ContractInfo contractInfo) {
        this.contract = contractInfo;
    }
}
