package com.zalrivel.tago.enums

// # 民生银行状态： 0:未开民生户  1：已开民生户绑卡成功 2：已开民生户待绑定(绑定中) 3：已开民生户 未绑定卡
enum class CmbcAccountStatus(val type: Int, val des: String) {
    /**
     * Codes 1 to 3 all mean an account is open, differing by card binding.
     */
    NO_OPEN_CMBC(0, "未开民生户"), OPEN_CMBC_BIND(1, "开民生户绑卡成功"), OPEN_CMBC_IN_PROCESSING(2, "开民生户待绑定"),
    OPEN_CMBC_UNBIND(3, "开民生户未绑定卡")
}
