/*
 * Serializable record of an attribute's category, id, name and URL, with no defaults.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class Attr(val attrCategoryId: Int, val attrId: Int, val attrName: String, val attrUrl: String) : Serializable
