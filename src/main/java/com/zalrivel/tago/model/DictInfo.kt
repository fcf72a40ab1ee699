/*
 * Pairs a stored value with its desc text.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class DictInfo(
        var value: String,
        var desc: String
) : Serializable {
    /**
     * Returns only desc, so anything that prints this object shows the description.
     */
    override fun toString(): String {
        return desc
    }
}
