/*
 * Home section kinds keyed by a string type. Descriptions repeat across entries and two are empty,
 * so only type tells entries apart.
 */
package com.zalrivel.tago.enums

enum class HomeSectionType(val type: String, val desc: String) {
    TYPE_CATEGORY("category", ""),
    TYPE_CREDIT("creditView", ""),
    TYPE_HEADER("headerView", "内部员工优惠"),
    TYPE_GRID_HOR("gridHorizontal", "内部员工优惠"),
    TYPE_GRID_VER("gridVertical", "内部员工优惠"),
    TYPE_BANNER("banner", "内部员工优惠"),
    TYPE_IMAGE("imageView", "内部员工优惠"),
    TYPE_GUIDE("guide", "内部员工优惠"),
    TYPE_SPACE_LINE("spaceLine", "空格线"),
    TYPE_FOOTER("homeFooter", "底部footer"),
    TYPE_NEW_GOODS("newGoods", "内部员工优惠")
}
