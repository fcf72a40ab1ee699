/*
 * One-entry table mapping the extra "isLoan" to TypeKind.BOOLEAN's ordinal; the key must match the
 * extra's name character for character.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras CreditTransparentActivity reads through @Autowired, by name, with their kinds.
 */
class CreditTransparentActivityParams extends HashMap<String, Integer> {
  CreditTransparentActivityParams(ARouter$$Group$$activity group) {
    put("isLoan", TypeKind.BOOLEAN.ordinal());
  }
}
