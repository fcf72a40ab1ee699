package com.zalrivel.tago.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class AddBankCardClickListener2 implements View.OnClickListener {

    public static final AddBankCardClickListener2 instance = new AddBankCardClickListener2();

    @Override
    public final void onClick(View v) {
        ARouter.getInstance().build("/activity/AddBankCardActivity").greenChannel().navigation();
    }
}
