/*
 * Two-entry table of extra names to TypeKind ordinals; lookups go by string, so a key must equal
 * the extra's name exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras BasicInfoActivity reads through @Autowired, by name, with their kinds.
 */
class BasicInfoActivityParams extends HashMap<String, Integer> {
  BasicInfoActivityParams(ARouter$$Group$$activity group) {
    put("applyInfo", TypeKind.SERIALIZABLE.ordinal());
    put("type", TypeKind.INT.ordinal());
  }
}
