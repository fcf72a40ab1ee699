/*
 * Holds one order's full detail as a mutable data class, with nested attribute entries and a last
 * result entry. Every nested type is Serializable, so a whole instance can go through Java
 * serialization. Most fields are nullable, but orderId, orderType, fqStatus, preferType and
 * businessId are not, so every construction must supply them.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * Serialization throws NotSerializableException if cutMoney, typed Any?, or the list behind
 * attrList holds a non-serializable object at runtime. Since every property is var, changing one
 * after storing the instance in a hash set or map changes its hashCode.
 */
data class OrderDetail(
        var orderId: Long,
        var orderNo: String?,
        var payment: Double?,
        var paymentType: Int?,
        var closingDate: String?,
        var postFee: Double?,
        var status: Int?,
        var shippingName: String?,
        var shippingNo: String?,
        var num: Int?,
        var title: String?,
        var subtitle: String?,
        var picPath: String?,
        var period: Int?,
        var price: Double?,
        var totalFee: Double?,
        var color: Int?,
        var goodsSize: String?,
        var receiverName: String?,
        var receiverMobileMask: String?,
        var receiverProvince: String?,
        var receiverCity: String?,
        var receiverDistrict: String?,
        var receiverAddress: String?,
        var orderTime: String?,
        var projectId: Long?,
        var shippingCom: String?,
        var attrList: MutableList<Attr>?,
        var payAmount: Double?,
        var loanAmount: Double?,
        var goodsId: Long?,
        var autoConfirmreceiptDays: Int?,
        var autoConfirmreceiptHours: Int?,
        var lastResultData: LastResultData?,
        var orderType: Int,
        var fqStatus: Int,
        var cashPaymentType: Int?,
        var hasCutActivity: Boolean?, // 是否有砍价活动
        var cutMoney: Any?,
        var originalPrice: Double?,//原始价格
        var originalPayment: Double?,//原始支付金额
        var preferMoney: Double?,//优惠金额
        var preferType: Int,//优惠类型
        var preferTypeStr: String?,//优惠类型描述
        var businessId: String
) : Serializable {
        /**
         * 属性列表中的一项
         */
        data class Attr(
                var attrCategoryId: Int?,
                var attrId: Int?,
                var attrName: String?,
                var attrUrl: String?
        ) : Serializable

        // Nested inside OrderDetail's serialized graph, so it must stay Serializable; context and
        // time are kept as raw strings with no parsing.
        data class LastResultData(
                var context: String?,
                var time: String?
        ) : Serializable
}
