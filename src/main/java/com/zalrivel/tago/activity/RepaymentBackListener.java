package com.zalrivel.tago.activity;

import com.zalrivel.tago.view.TitleLayout;

final class RepaymentBackListener implements TitleLayout.OnTitleButtonListener {
    final RepaymentResultActivity activity;

    @Override
    public final void onConfirm() {

        RepaymentResultActivity.navigateBack(this.activity);

    }

    RepaymentBackListener(RepaymentResultActivity activity) {
        this.activity = activity;
    }
}
