package com.zalrivel.tago.model

import java.io.Serializable

/**
 * 创建微信订单返回数据
 * */
data class WechatPayEntity(
    var appId: String?,
    var mchId: String?,
    var deviceInfo: Any?,
    var nonceStr: String?,
    var sign: String?,
    var resultCode: String?,
    var errorCode: Any?,
    var errCodeDes: Any?,
    var tradeType: String?,
    var prepayId: String?,
    var mwebUrl: String?,
    var transactionId: Any?,
    var timeStamp: Any?,
    var payPackage: Any?,
    var signType: Any?
) : Serializable
