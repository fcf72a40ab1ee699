/*
 * Registers LoginInterceptor in the caller's interceptor table under the integer key 1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.zalrivel.tago.utils.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Another put with key 1 would replace this entry under plain Map rules.
    interceptors.put(1, LoginInterceptor.class);
  }
}
