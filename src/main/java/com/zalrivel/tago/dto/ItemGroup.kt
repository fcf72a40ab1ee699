/*
 * Serializable list of home goods entities; GroupListBean nests several of these groups.
 */
package com.zalrivel.tago.dto

import com.zalrivel.tago.model.HomeGoodsEntity
import java.io.Serializable

class ItemGroup(val items: List<HomeGoodsEntity>) : Serializable {
}
