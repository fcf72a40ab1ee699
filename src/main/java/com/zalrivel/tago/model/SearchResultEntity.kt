/*
 * Serializable page of GoodsResponse search results, with its page position, page size and total
 * count.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class SearchResultEntity(
    val currentPage: Int,
    val list: List<GoodsResponse>,
    val pageSize: Int,
    val total: Int
): Serializable
