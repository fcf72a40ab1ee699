/*
 * Serializable snapshot of one credit line, with amounts as Double, validity as String, and status
 * and remaining apply days as Int.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * Every field is mutable and defaults to zero or empty.
 */
data class CreditInfo(
        /**总授信额度**/
        var credit:Double = 0.0,
        /**占用授信额度**/
        var freeze:Double = 0.0,
        /**冻结授信额度**/
        var block:Double = 0.0,
        /**可用授信额度**/
        var available:Double = 0.0,
        /**有效期**/
        var timeout:String = "",
        /**授信额度状态**/
        var creditStatus:Int = 0,
        /**剩余申请天数**/
        var leftApplyDays:Int = 0
) : Serializable
