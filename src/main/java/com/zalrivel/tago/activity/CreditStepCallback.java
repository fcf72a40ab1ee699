/*
 * Confirm handler that acts on the verification step type fixed at construction: identity
 * verification starts the identity check, and completion moves on to the next step.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.dialog.ConfirmListener;
import com.zalrivel.tago.enums.VerifyStep;

public final class CreditStepCallback implements ConfirmListener {
    final CreditTransparentActivity activity;
    final int stepType;

    CreditStepCallback(CreditTransparentActivity activity, int stepType) {
        this.activity = activity;
        this.stepType = stepType;
    }

    @Override
    public void onConfirm() {
        // A step type that matches neither branch makes confirming do nothing.
        if (stepType == VerifyStep.IDENTITY_VERIFICATION.getType()) {
            activity.getViewModel().startIdentityCheck();
        } else if (stepType == VerifyStep.COMPLETE.getType()) {
            activity.getViewModel().goToNextStep();
        }
    }
}
