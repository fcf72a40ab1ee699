/*
 * Authorization states coded 0 to 4, each with a description; the companion object is empty.
 */
package com.zalrivel.tago.enums

// # 授信状态: 0.未授权、1.审核中、2.审核通过、3.授权失败、4.授信过期
enum class AuthState(val type: Int, val desc: String) {
    INIT(0, "未授信"), PROCESS(1, "审核中"), SUCCESS(2, "审核通过"), FAILURE(3, "授信失败"), OVERDUE(4, "授信过期");

    companion object
}
