/*
 * A serializable goods label made of a display name and an integer type.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class GoodsLabel(
    val labelName: String,
    val labelType: Int
) : Serializable
