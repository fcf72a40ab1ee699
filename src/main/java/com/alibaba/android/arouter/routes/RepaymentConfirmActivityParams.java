/*
 * Six-entry table of extra names to TypeKind ordinals for a screen that takes an amount, a term, a
 * type, a vendor, a flag and a loan number.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras RepaymentConfirmActivity reads through @Autowired, by name, with their kinds.
 */
class RepaymentConfirmActivityParams extends HashMap<String, Integer> {
  RepaymentConfirmActivityParams(ARouter$$Group$$activity group) {
    // The amount is declared DOUBLE, the only floating-point kind in this table.
    put("amount", TypeKind.DOUBLE.ordinal());
    put("vendor", TypeKind.INT.ordinal());
    put("term", TypeKind.INT.ordinal());
    put("type", TypeKind.INT.ordinal());
    put("isFromDetail", TypeKind.BOOLEAN.ordinal());
    put("loanNo", TypeKind.STRING.ordinal());
  }
}
