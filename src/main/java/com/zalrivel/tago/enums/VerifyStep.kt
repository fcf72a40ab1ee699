/*
 * Verification steps whose codes 0, 11, 5 and 99 don't follow declaration order.
 */
package com.zalrivel.tago.enums

enum class VerifyStep(val type: Int, val des: String) {
    INIT(0, "初始化"),
    BASE_INFO(11, "基本信息"),
    IDENTITY_VERIFICATION(5, "身份核实"),
    COMPLETE(99, "完成")
}
