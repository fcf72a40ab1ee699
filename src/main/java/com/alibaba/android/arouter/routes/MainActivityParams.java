/*
 * One-entry table mapping the extra "selectedTab" to the ordinal of TypeKind.INT, which the map
 * stores as a boxed Integer.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras MainActivity reads through @Autowired, by name, with their kinds.
 */
class MainActivityParams extends HashMap<String, Integer> {
  MainActivityParams(ARouter$$Group$$activity group) {
    put("selectedTab", TypeKind.INT.ordinal());
  }
}
