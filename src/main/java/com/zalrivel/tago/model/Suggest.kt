/*
 * Serializable suggestion entry made of an id, display text and a numeric type.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class SuggestEntity(
    val id: Int,

    /*
     每个业务品类的文案
     */
    val text: String,

    /**
     * 每个业务品类的标识
     */
    val type: Int
) : Serializable
