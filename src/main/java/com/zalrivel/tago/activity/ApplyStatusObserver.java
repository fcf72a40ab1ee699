/*
 * Observes the credit application record for the basic-info screen and picks the next step from
 * it. The identity verification step starts the face check SDK. A complete step either submits the
 * application or opens the result page. Null records and any other step do nothing.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.security.rp.RPSDK;
import com.zalrivel.tago.enums.ApplyStatus;
import com.zalrivel.tago.enums.VerifyStep;
import com.zalrivel.tago.model.CreditApplyInfo;

public final class ApplyStatusObserver implements Observer<CreditApplyInfo> {

    final BasicInfoActivity activity;

    ApplyStatusObserver(BasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(CreditApplyInfo creditApplyInfo) {
        if (creditApplyInfo != null) {
            if (creditApplyInfo.getApplyStep() == VerifyStep.IDENTITY_VERIFICATION.getType()) {
                // The SDK token comes from the same application record, and the verification
                // result is delivered to a FaceAuditListener built around this observer.
                RPSDK.start(creditApplyInfo.getToken(), activity,
                    new FaceAuditListener(this));
            } else if (creditApplyInfo.getApplyStep() == VerifyStep.COMPLETE.getType()) {
                // An application that is still being written is submitted from here. Any other
                // status on a complete step goes to the result page.
                if (creditApplyInfo.getApplyStatus() == ApplyStatus.WRITING.getType()) {
                    activity.getViewModel().submitApplication();
                } else {
                    //非审批中状态 跳转静态页面
                    ARouter.getInstance()
                     .build("/activity/GrantingResultActivity")
                     .greenChannel()
                     .withInt("type", activity.type)
                     .withSerializable("applyId", creditApplyInfo.getApplyId())
                     .navigation();
                    // Finishing after navigation takes the form out of the back stack, so Back
                    // from the result page does not return to it.
                    activity.finish();
                }
            }
        }
    }
}
