package com.zalrivel.tago.enums

// 评审状态：	状态[   0路由  1：审核中 2：审核成功 3：审核失败]
enum class ReviewStatus(val type: Int, val des: String) {
    /**
     * Code 0 is a routing state, not a review result; 1-3 follow review.
     */
    ROUTE(0, "路由"), INPROCESSING(1, "审核中"), SUCCESS(2, "审核成功"), FAIL(3, "审核失败")
}
