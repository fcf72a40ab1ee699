/*
 * RxJava mapping step on the lock pattern screen that stores the returned login info in the app
 * singleton and in persistent config. It then chains into the quota info request.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.lib.http.ApiClient;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.api.LoanApi;
import com.zalrivel.tago.model.CreditUserInfo;
import com.zalrivel.tago.model.LoginInfo;

class LoginInfoMapper implements io.reactivex.functions.Function<LoginInfo, io.reactivex.ObservableSource<CreditUserInfo>> {

    final GotaLockPatternActivity activity;

    LoginInfoMapper(GotaLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<CreditUserInfo> apply(LoginInfo loginInfo) throws Exception {
        // A null login info skips the storing, but the quota request still runs.
        if (loginInfo != null) {
            Gota.Companion.getInstance().setUserInfo(loginInfo);
            ConfigStore.getInstance(activity.getApplication()).put("loginInfo", loginInfo);
        }
        // subscribeOn moves this inner request onto an IO thread, wherever the outer stream runs.
        return ApiClient.create(LoanApi.class)
                .getQuotaInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
