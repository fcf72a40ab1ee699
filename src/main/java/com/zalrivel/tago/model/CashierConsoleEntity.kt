/*
 * Serializable cashier state for one order; every field is mutable, and the nullable fields must
 * be null-checked before use.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * payTypeList is searched by getPriceResponseByPayType, so a null or empty list means no price can
 * be found for any pay type.
 */
data class CashierConsoleEntity(
    var amount:Double = 0.0
    , var payTypeList: List<PayType>?
    , var mobileMask: String?
    , var fqStatus: Int?
    , var alreadyPayType: Int
    , var alreadyCashPaymentType: Int
    , var alreadyInstallAmount: Double
    , var alreadyTerm: Int
    , var closingDate: String?
    , var orderNo: String?
    , var orderStatus: Int?
    , var goodsId: Int?
    , var isIntereFree: Boolean
) : Serializable
