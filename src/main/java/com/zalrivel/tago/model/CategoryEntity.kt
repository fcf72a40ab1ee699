/*
 * Serializable category entry where isClick is the only mutable field, so selection can change in
 * place.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class CategoryEntity(
    val id: Int,
    val idx: Int,
    val img: String,
    val showGoods: Boolean,
    val title: String,
    var isClick: Boolean
) : Serializable
