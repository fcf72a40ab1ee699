/*
 * Four-entry table of extra names to TypeKind ordinals; "bankInfo" is an object passed as
 * Serializable, and the others are an int, a double and a boolean.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras RepaymentResultActivity reads through @Autowired, by name, with their kinds.
 */
class RepaymentResultActivityParams extends HashMap<String, Integer> {
  RepaymentResultActivityParams(ARouter$$Group$$activity group) {
    put("bankInfo", TypeKind.SERIALIZABLE.ordinal());
    put("resultCode", TypeKind.INT.ordinal());
    put("amount", TypeKind.DOUBLE.ordinal());
    put("isFromDetail", TypeKind.BOOLEAN.ordinal());
  }
}
