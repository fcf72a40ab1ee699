/*
 * Captures Object as Gson's target type and keeps the interceptor that created it.
 */
package com.zalrivel.tago.api;

import com.google.gson.reflect.TypeToken;

class ObjectTypeToken extends TypeToken<Object> {
    final ResponseInterceptor interceptor;

    ObjectTypeToken(ResponseInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
