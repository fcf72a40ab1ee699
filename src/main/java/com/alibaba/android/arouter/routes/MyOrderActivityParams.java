/*
 * One-entry table mapping the extra "type" to TypeKind.INT's ordinal; HashMap compares keys with
 * equals, so the name is case-sensitive.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras MyOrderActivity reads through @Autowired, by name, with their kinds.
 */
class MyOrderActivityParams extends HashMap<String, Integer> {
  MyOrderActivityParams(ARouter$$Group$$activity group) {
    put("type", TypeKind.INT.ordinal());
  }
}
