package com.zalrivel.tago.utils

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.Gota

/**
 * 登录拦截器
 *
 */
@Interceptor(priority = 1)
class LoginInterceptor : IInterceptor {
    /**
     * With no userInfo, opens LoginActivity through the green channel and interrupts the
     * callback, so the original navigation does not go on and ARouter's thread comes free.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if (Gota.instance.userInfo == null) {
            ARouter.getInstance().build("/activity/LoginActivity").greenChannel().navigation()
            callback?.onInterrupt(null)
        } else {
            // callback!! throws if ARouter passes null.
            callback!!.onContinue(postcard)
        }
    }

    /**
     * Nothing to set up.
     */
    override fun init(context: Context?) {

    }
}
