/*
 * QbSdk pre-init callback whose view-init and core-init notifications are both received and
 * ignored.
 */
package com.zalrivel.tago;

import com.tencent.smtt.sdk.QbSdk;

public final class TbsPreInitCallback implements QbSdk.PreInitCallback {

    TbsPreInitCallback() {
    }

    @Override
    public void onViewInitFinished(boolean b) {

    }

    @Override
    public void onCoreInitFinished() {

    }
}
