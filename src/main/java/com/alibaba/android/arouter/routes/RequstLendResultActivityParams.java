/*
 * Two-entry table of extra names to TypeKind ordinals: "previewEntity" as a Serializable object
 * and "loanNo" as a string, each matched by exact name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras RequstLendResutlActivity reads through @Autowired, by name, with their kinds.
 */
class RequstLendResultActivityParams extends HashMap<String, Integer> {
  RequstLendResultActivityParams(ARouter$$Group$$activity group) {
    put("previewEntity", TypeKind.SERIALIZABLE.ordinal());
    put("loanNo", TypeKind.STRING.ordinal());
  }
}
