/*
 * Three result states, each pairing an integer code with a display label.
 */
package com.zalrivel.tago.enums

enum class ResultStatus2(val type: Int, val des: String) {
    SUCCESS(1, "成功"),
    FAIL(2, "失败"),
    PROCESSING(3, "处理中")
}
