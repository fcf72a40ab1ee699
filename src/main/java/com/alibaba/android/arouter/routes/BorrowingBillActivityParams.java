/*
 * Two-entry table of extra names to TypeKind ordinals: "type" is read as an int and "isAll" as a
 * boolean.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.TypeKind;

import java.util.HashMap;

/**
 * The extras BorrowingBillctivity reads through @Autowired, by name, with their kinds.
 */
class BorrowingBillActivityParams extends HashMap<String, Integer> {
  BorrowingBillActivityParams(ARouter$$Group$$activity group) {
    put("type", TypeKind.INT.ordinal());
    put("isAll", TypeKind.BOOLEAN.ordinal());
  }
}
