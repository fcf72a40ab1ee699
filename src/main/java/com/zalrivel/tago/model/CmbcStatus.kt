/*
 * Serializable set of three account status flags.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * All three flags are non-null Booleans.
 */
data class CmbcStatus(
        //开户状态,true为已开户 false为未开户
        val openAccountSttus: Boolean,
        //是否授权代扣
        val withholdAuthStatus: Boolean,
        //是否授权提现
        val withdrawAuthStatus: Boolean

) : Serializable
