/*
 * A serializable brand record holding an integer id, a name, idx and an image string.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class HotBrand(
        val brandId: Int,
        val brandName: String,
        val idx: Int,
        val img: String
) : Serializable
