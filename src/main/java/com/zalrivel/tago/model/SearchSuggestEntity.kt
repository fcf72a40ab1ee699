/*
 * Serializable wrapper around a list of SuggestEntity search suggestions.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class SearchSuggestEntity(
        val suggests: List<SuggestEntity>
) : Serializable
