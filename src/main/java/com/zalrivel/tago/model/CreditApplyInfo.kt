package com.zalrivel.tago.model

import java.io.Serializable

/**
 * Every field is mutable and defaults to zero or an empty string, so an unfilled instance has
 * applyId 0.
 */
data class CreditApplyInfo(
        /**资信申请单号**/
        var applyId:Int = 0,
        /**资信申请状态**/
        var applyStatus:Int = 0,
        /**资信申请进度**/
        var applyStep:Int = 0,
        /**用户 id**/
        var userId:Int = 0,
        /**临时 token**/
        var token:String = ""
):Serializable
