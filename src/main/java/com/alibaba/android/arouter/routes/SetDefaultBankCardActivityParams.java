/*
 * Two-entry table of extra names to TypeKind ordinals: "loanNo" as a string and "type" as an int,
 * the same kinds the add-card table gives these names.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras SetDefaultBankCardActivity reads through @Autowired, by name, with their kinds.
 */
class SetDefaultBankCardActivityParams extends HashMap<String, Integer> {
  SetDefaultBankCardActivityParams(ARouter$$Group$$activity group) {
    put("loanNo", TypeKind.STRING.ordinal());
    put("type", TypeKind.INT.ordinal());
  }
}
