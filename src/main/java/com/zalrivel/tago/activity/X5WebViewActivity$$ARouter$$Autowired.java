/*
 * Fills the Autowired fields of X5WebViewActivity from its launching intent when ARouter injects
 * it. url, type and resultContentProtocol are read as string extras and become null when absent.
 * productType reads the prodectType int extra and keeps its current value when that extra is
 * missing.
 */
package com.zalrivel.tago.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class X5WebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        X5WebViewActivity substitute = (X5WebViewActivity)target;
        substitute.url = substitute.getIntent().getStringExtra("url");
        substitute.type = substitute.getIntent().getStringExtra("type");
        substitute.resultContentProtocol = substitute.getIntent().getStringExtra("resultContentProtocol");
        substitute.productType = substitute.getIntent().getIntExtra("prodectType", substitute.productType);
    }
}
