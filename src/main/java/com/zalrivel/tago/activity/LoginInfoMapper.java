package com.zalrivel.tago.activity;

import com.zalrivel.lib.network.ApiClient;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.api.LoanApi;
import com.zalrivel.tago.model.CreditUserInfo;
import com.zalrivel.tago.model.LoginInfo;

class LoginInfoMapper implements c.a.c.o<LoginInfo, c.a.u<CreditUserInfo>> {

    final GotaLockPatternActivity activity;

    LoginInfoMapper(GotaLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public c.a.u<CreditUserInfo> apply(LoginInfo loginInfo) throws Exception {
        if (loginInfo != null) {
            Gota.Companion.getInstance().setUserInfo(loginInfo);
            ConfigStore.getInstance(activity.getApplication()).put("loginInfo", loginInfo);
        }
        return ApiClient.create(LoanApi.class)
                .getCreditUserInfo()
                .subscribeOn(c.a.h.b_2.b());
    }
}
