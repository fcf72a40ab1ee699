/*
 * One-entry table: "applyCreditEntity" is declared as TypeKind.SERIALIZABLE, so its value travels
 * as a Serializable object rather than as a primitive or a string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras LoanSignActivity reads through @Autowired, by name, with their kinds.
 */
class LoanSignActivityParams extends HashMap<String, Integer> {
  LoanSignActivityParams(ARouter$$Group$$activity group) {
    put("applyCreditEntity", TypeKind.SERIALIZABLE.ordinal());
  }
}
