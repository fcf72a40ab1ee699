package com.zalrivel.tago.enums

// 状态[1 成功；2 失败；3 处理中]
enum class ResultStatus(val type: Int, val des: String) {
    /**
     * 1 success, 2 failure, 3 still in progress; there is no code 0.
     */
    Success(1, "成功"), Fail(2, "失败"), InProcess(3, "处理中")
}
