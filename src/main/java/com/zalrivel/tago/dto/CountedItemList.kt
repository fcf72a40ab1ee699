/*
 * Pairs goods responses with a row count; the constructor doesn't check the count against the list
 * size.
 */
package com.zalrivel.tago.dto

import com.zalrivel.tago.model.GoodsResponse
import java.io.Serializable

class CountedItemList(val items: List<GoodsResponse>, val rowCount: Int) : Serializable {
}
