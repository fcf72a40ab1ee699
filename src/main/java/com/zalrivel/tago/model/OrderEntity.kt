/*
 * Carries one order's data as a mutable, Java-serializable data class holding a nested list of
 * Attr entries.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class OrderEntity(
    var orderId: Long,
    var orderNo: String?,
    var status: Int,
    var title: String?,
    var subtitle: String?,
    var price: Double?,
    var totalFee: Double?,
    var originalPrice: Double?,
    var picPath: String?,
    var color: Any?,
    var goodsSize: String?,
    var orderType: Int,
    var fqStatus: Int,
    var attrList: MutableList<Attr>?,
    var paymentType: Int,
    var cashPaymentType: Int?
): Serializable {

    /**
     * Attr implements Serializable so that each element of attrList can be written along with its
     * order.
     */
    data class Attr(var attrCategoryId: Int?, var attrId: Int?, var attrName: String?, var attrUrl: String?): Serializable
}
