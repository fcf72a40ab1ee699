/*
 * HTTP callback for the profile page. A non-null UserHomeEntity is set on the view model's
 * observable field, which updates bound views, and posted to its LiveData. It is also published as
 * a sticky EventBus event, and its portal entity is stored on the Gota instance. Null results and
 * errors change nothing.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.UserHomeEntity;

public final class MySelfInfoObserver extends HttpCallback<UserHomeEntity> {
    final boolean refresh;
    final MySelfViewModel viewModel;

    MySelfInfoObserver(MySelfViewModel viewModel, boolean refresh) {
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccess(UserHomeEntity response) {
        if (response != null) {
            viewModel.getUserInfo().set(response);
            viewModel.getUserInfoLiveData().postValue(response);
            EventBus.getDefault().postSticky(response);
            Gota.Companion.getInstance().setPortalEntity(response.getPortalEntity());
        }
    }

    @Override
    protected void onError(String error) {

    }

}
