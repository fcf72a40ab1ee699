/*
 * Holds one product's details, such as prices, images, labels, attributes and activity flags, as
 * an immutable value that Java serialization can write out.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * Being a data class gives value equality, hashCode, copy and componentN over all these
 * properties. Writing it out succeeds only if every value it holds is itself Serializable at
 * runtime, including the fields typed Any and the Attr and GoodsLabel list elements.
 */
data class GoodsResponse(
    val activityType: Any,
    val adSlogan: String,
    val attrList: List<Attr>,
    val brandCategoryId: Int,
    val brandName: Any,
    val brandUrl: Any,
    val categoryId: Int,
    val categoryLeafId: Int,
    val code: String,
    val color: Any,
    val cutActivityInfo: Any,
    val fqPrice: Double,
    val goodsDesc: Any,
    val goodsId: Int,
    val goodsLabels: List<GoodsLabel>,
    val groupActivityResponse: Any,
    val hasCutActivity: Boolean,
    val hasGroupActivity: Boolean,
    val image: List<String>,
    val isIntereFree: Boolean,
    val model: String,
    val newProduct: Boolean,
    val num: Int,
    val picPath: String,
    val price: Double,
    val price12: Double,
    val price3: Double,
    val price6: Double,
    val saleCnt: Any,
    val salePrice: Double,
    val sellPoint: Any,
    val shareDesc: String,
    val size: Any,
    val status: Int,
    val supplierId: Int,
    val supplierName: Any,
    val title: String,
    val weight: Any,
    val whiteList: Boolean
): Serializable
