/*
 * Pairs a userId with a list of RepayCard entries, both held as read-only properties, and is
 * Serializable as one unit.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class RepayCardResult(val repayCardInfos: List<RepayCard>,val userId:Int):Serializable{
    override fun toString(): String {
        return "RepayCardResult(repayCardInfos=$repayCardInfos, userId=$userId)"
    }


}
