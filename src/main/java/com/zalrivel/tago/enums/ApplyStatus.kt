/*
 * Application statuses that pair integer codes 1 to 9 with descriptions; no lookup by code exists
 * here.
 */
package com.zalrivel.tago.enums

enum class ApplyStatus(val type: Int, val des: String) {

    WRITING(1, "资料填写中"),
    FK_CHECK(2, "风控检查中"),
    FK_PASS(3, "风控检查通过"),
    FK_REFUSE(4, "风控检查拒绝"),
    CANCEL(5, "申请取消"),
    TIMEOUT(6, "申请过期"),
    ZF_CHECK(7, "资金方检查中"),
    ZF_PASS(8, "资金方检查通过"),
    ZF_REFUSE(9, "资金方检查拒绝")


}
