/*
 * One shared listener, instance, that on any click opens /activity/AddBankCardActivity through
 * ARouter, with greenChannel skipping ARouter's interceptors.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class AddCardFooterClickListener implements View.OnClickListener {

    public static final AddCardFooterClickListener instance = new AddCardFooterClickListener();

    @Override
    public final void onClick(View v) {
        ARouter.getInstance().build("/activity/AddBankCardActivity").greenChannel().navigation();
    }
}
