/*
 * One-entry table mapping the extra "orderId" to TypeKind.LONG's ordinal, the same name and kind
 * the cashier console table declares.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras LogisticsActivity reads through @Autowired, by name, with their kinds.
 */
class LogisticsActivityParams extends HashMap<String, Integer> {
  LogisticsActivityParams(ARouter$$Group$$activity group) {
    put("orderId", TypeKind.LONG.ordinal());
  }
}
