/*
 * Four-entry table of extra names to TypeKind ordinals; the entries go into a HashMap, so the
 * order they are written in does not decide lookup or iteration order.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras ExpenseBillDetailActivity reads through @Autowired, by name, with their kinds.
 */
class ExpenseBillDetailActivityParams extends HashMap<String, Integer> {
  ExpenseBillDetailActivityParams(ARouter$$Group$$activity group) {
    put("vendor", TypeKind.INT.ordinal());
    put("type", TypeKind.INT.ordinal());
    put("loanNo", TypeKind.STRING.ordinal());
    put("billStatus", TypeKind.STRING.ordinal());
  }
}
