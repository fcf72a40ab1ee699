/*
 * Four-entry table of extra names to TypeKind ordinals, mixing two ints, a boolean and a string;
 * putting an existing key again would replace its kind rather than add one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras Level3CategoriesActivity reads through @Autowired, by name, with their kinds.
 */
class Level3CategoriesActivityParams extends HashMap<String, Integer> {
  Level3CategoriesActivityParams(ARouter$$Group$$activity group) {
    put("categoryId", TypeKind.INT.ordinal());
    put("brandId", TypeKind.INT.ordinal());
    put("isBrand", TypeKind.BOOLEAN.ordinal());
    put("title", TypeKind.STRING.ordinal());
  }
}
