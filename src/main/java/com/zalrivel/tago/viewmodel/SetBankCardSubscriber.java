/*
 * Checks whether the bank card must be re-verified before submitting. If not, the submit flag gets
 * the value captured at construction; otherwise a toast is shown and AddBankCardActivity opens.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.lib.util.ToastUtils;
import com.zalrivel.tago.model.PayChangeEntity;

public final class SetBankCardSubscriber extends HttpCallback<PayChangeEntity> {
    final boolean $enabled;
    final SetBankCardViewModel viewModel;

    SetBankCardSubscriber(SetBankCardViewModel setBankCardViewModel, boolean z) {
        this.viewModel = setBankCardViewModel;
        this.$enabled = z;
    }

    @Override
    protected void onSuccess(PayChangeEntity payChangeEntity) {
        if (payChangeEntity != null) {
            // needChange of 0 is the only value that goes straight to submit.
            if (payChangeEntity.getNeedChange() == 0) {
                this.viewModel.getSubmitLiveData().setValue(this.$enabled);
                return;
            }
            // Any other needChange shows the re-verify message and routes with the entity, its
            // loan number and the business type; no greenChannel, so ARouter interceptors apply.
            ToastUtils.show("由于支付通道切换，请重新验证您的银行卡。");
            ARouter router = ARouter.getInstance();
            router.build("/activity/AddBankCardActivity").withSerializable("payChangeEntity", payChangeEntity).withString("loanNo", payChangeEntity.getLoanNo()).withInt("type", this.viewModel.getBusinessType()).navigation();
        }
    }

    /**
     * Errors neither submit nor navigate.
     */
    @Override
    protected void onError(String str) {
    }
}
