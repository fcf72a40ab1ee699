/*
 * Serializable holder for a single non-null content string.
 */
package com.zalrivel.tago.dto

import java.io.Serializable

class ContentBean(val content: String) : Serializable {
}
