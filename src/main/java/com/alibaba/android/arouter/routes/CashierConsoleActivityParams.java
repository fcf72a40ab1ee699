/*
 * One-entry table mapping the extra "orderId" to the ordinal of TypeKind.LONG, so the value is
 * expected as a long, not an int.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras CashierConsoleActivity reads through @Autowired, by name, with their kinds.
 */
class CashierConsoleActivityParams extends HashMap<String, Integer> {
  CashierConsoleActivityParams(ARouter$$Group$$activity group) {
    put("orderId", TypeKind.LONG.ordinal());
  }
}
