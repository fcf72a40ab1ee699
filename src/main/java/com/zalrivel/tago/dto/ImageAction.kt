/*
 * Pairs an image URL with an optional Action, which may be null.
 */
package com.zalrivel.tago.dto

import com.zalrivel.tago.model.Action
import java.io.Serializable

class ImageAction(val imageUrl: String, val action: Action?) : Serializable
