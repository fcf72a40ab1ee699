/*
 * Extension helpers that turn cashier data into instalment text: first pick a PriceResponse by pay
 * type, then format its per-term price into a localized string.
 */
package com.zalrivel.tago.model

import android.content.Context
import com.zalrivel.tago.R
import com.zalrivel.tago.utils.formatYuanTwoDecimals

/**
 * Returns the priceResponse of the first entry that matches; returns null when payTypeList is null
 * or nothing matches.
 */
fun CashierConsoleEntity.getPriceResponseByPayType(payType:Int):PriceResponse?{
    payTypeList?.forEach {
        // The safe call skips null list entries instead of throwing.
        if (it?.payType == payType) {
            return it.priceResponse
        }
    }
    return null
}

/**
 * Only terms 3, 6 and 12 give text; any other term, such as 24, returns null. Term 6 formats
 * price6 and passes 6 into instalment_count.
 */
fun PriceResponse.getInstalmentText(term: Int, context: Context): String? {
    var result:String ? = null
    when (term) {
        3 -> {
            result =  context.getString(
                R.string.instalment_count
                ,formatYuanTwoDecimals(this.price3)
                ,3
            )
        }
        6 -> {
            result =  context.getString(
                R.string.instalment_count
                ,formatYuanTwoDecimals(this.price6)
                ,6
            )
        }
        12 -> {
            result =  context.getString(
                R.string.instalment_count
                ,formatYuanTwoDecimals(this.price12)
                ,12
            )
        }
    }
    return result
}
