/*
 * Wraps a nullable list of DictInfo pairs as one Serializable object.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class DictInfoList(
        var dictInfoList: List<DictInfo>?
) : Serializable
