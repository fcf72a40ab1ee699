/*
 * Serializable credit profile of one user, combining identity fields, two optional CreditInfo
 * records and verification flags that default to false. Account-open status is an Int, defaulting
 * to CmbcAccountStatus.NO_OPEN_CMBC.type.
 */
package com.zalrivel.tago.model

import com.zalrivel.tago.enums.CmbcAccountStatus
import java.io.Serializable

/**
 * instCreditInfo and cashCreditInfo have no defaults, so each constructor call must pass them,
 * possibly as null.
 */
data class CreditUserInfo(
        /**用户 id**/
        var userId:Int = 0,
        /**身份证号**/
        var idCard:String = "",
        /**真实姓名**/
        var realName:String = "",
        /**立即贷信息**/
        var instCreditInfo: CreditInfo?,
        /**现金贷信息**/
        var cashCreditInfo: CreditInfo?,
        /**是否能进行资信申请**/
        var canCreditApply:Boolean = false,
        /**身份证信息是否已采集**/
        var idCardVerify:Boolean = false,
        /**是否活体校验**/
        var faceLiveVerify:Boolean = false,
        /**还款银行卡是否已填写**/
        var repaymentCardBind:Boolean = false,
        /**开户银行卡是否已填写**/
        var repaymentInstCardBind:Boolean = false,
        /**开户状态**/
        var openCmbcBindCardStatus:Int = CmbcAccountStatus.NO_OPEN_CMBC.type
) : Serializable
