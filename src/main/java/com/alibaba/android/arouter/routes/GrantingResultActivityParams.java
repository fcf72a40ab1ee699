/*
 * Two-entry table mapping "applyId" and "type" to TypeKind.INT's ordinal; both keys share one
 * value, which the map allows because only keys must be unique.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras GrantingResultActivity reads through @Autowired, by name, with their kinds.
 */
class GrantingResultActivityParams extends HashMap<String, Integer> {
  GrantingResultActivityParams(ARouter$$Group$$activity group) {
    put("applyId", TypeKind.INT.ordinal());
    put("type", TypeKind.INT.ordinal());
  }
}
