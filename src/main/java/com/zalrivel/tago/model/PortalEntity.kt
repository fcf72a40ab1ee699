/*
 * Holds one summary of amounts, order counts and status codes, plus optional depository details in
 * a nested class; both classes are Serializable, so the pair serializes together.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * Every parameter has a default, so a call with no arguments works.
 */
data class PortalEntity(
    var canUseAmount: Double = 0.toDouble(), // 当前额度
    var noPayAmount: Double = 0.toDouble(),  //  尚欠
    var notShippedCount: Int? = 0, // 未发货
    var shippedCount: Int? = 0,  //已发货
    var creditStatus: Int? = 0,      // 微分状态
    var overdue: Boolean = false,
    var depStatus: Int? = 0,     //  开户状态
    var depositoryInfo: DepositoryInfo? = null,
    var unpaidCount: Int? = 0,
    var leftApplyDays: Int? = 0,
    var isInternalEmployee: Boolean = false // 是不是内部员工
) : Serializable {

    /**
     * All fields are nullable and default to null.
     */
    data class DepositoryInfo(
        var realName: String? = null,
        var idCard: String? = null,
        var userMobile: String? = null,
        var registerAt: String? = null,
        var fundAccountId: String? = null,
        var bankName: String? = null,
        var cardNo: String? = null
    ) : Serializable
}
