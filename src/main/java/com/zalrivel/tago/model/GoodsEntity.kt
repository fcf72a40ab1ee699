/*
 * One page of goods results with a coupon title, plus page number, page count and total,
 * serializable.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class GoodsEntity(
        val couponTitle: String,
        val goodsResponseList: List<GoodsResponse>,
        val pageNumber: Int,
        val pages: Int,
        val total: Int
) : Serializable
