/*
 * Serializable record describing one cell.
 */
package com.zalrivel.tago.model

import com.google.gson.JsonArray
import java.io.Serializable

/**
 * The items field is kept as a raw Gson JsonArray, and type is the only required string.
 */
data class CellEntity(
    val items: JsonArray,
    val type: String,
    val image: String?,
    val link: String?,
    val action: Action?,
    val title: String?
) : Serializable {
}
