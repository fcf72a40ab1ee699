/*
 * Serializable search hints: a single guideWord plus a list of hotWords.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class SearchWordEntity(
    val guideWord: String,
    val hotWords: List<String>
) : Serializable
