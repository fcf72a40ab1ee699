/*
 * Builds a three-entry table of extra names to TypeKind ordinals; a stored ordinal names the right
 * kind only while TypeKind keeps its constant order.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras AddBankCardActivity reads through @Autowired, by name, with their kinds.
 */
class AddBankCardActivityParams extends HashMap<String, Integer> {
  AddBankCardActivityParams(ARouter$$Group$$activity group) {
    put("payChangeEntity", TypeKind.SERIALIZABLE.ordinal());
    put("type", TypeKind.INT.ordinal());
    put("loanNo", TypeKind.STRING.ordinal());
  }
}
