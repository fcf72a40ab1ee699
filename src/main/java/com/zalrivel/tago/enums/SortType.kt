/*
 * Sort options coded 0 to 3, each with a display description.
 */
package com.zalrivel.tago.enums

enum class SortType(val type: Int, val des: String) {
    DEFAULT(0, "默认"), NEW(1, "新品"), SALES(2, "销量"), PRICE(3, "价格")

}
