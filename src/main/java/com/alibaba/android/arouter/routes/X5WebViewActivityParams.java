/*
 * Four-entry table of extra names to TypeKind ordinals; here "type" is a string, unlike the int
 * "type" of other screens, because each table belongs to one screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras X5WebViewActivity reads through @Autowired, by name, with their kinds.
 */
class X5WebViewActivityParams extends HashMap<String, Integer> {
  X5WebViewActivityParams(ARouter$$Group$$activity group) {
    put("url", TypeKind.STRING.ordinal());
    put("type", TypeKind.STRING.ordinal());
    put("resultContentProtocol", TypeKind.STRING.ordinal());
    put("prodectType", TypeKind.INT.ordinal());
  }
}
