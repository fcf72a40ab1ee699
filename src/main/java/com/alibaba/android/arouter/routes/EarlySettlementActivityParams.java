/*
 * Three-entry table of extra names to TypeKind ordinals; "type" and "vendor" share the INT kind,
 * so their values are equal, while "loanNo" is a string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras EarlySettlementActivity reads through @Autowired, by name, with their kinds.
 */
class EarlySettlementActivityParams extends HashMap<String, Integer> {
  EarlySettlementActivityParams(ARouter$$Group$$activity group) {
    put("type", TypeKind.INT.ordinal());
    put("vendor", TypeKind.INT.ordinal());
    put("loanNo", TypeKind.STRING.ordinal());
  }
}
