/*
 * A serializable entry with image, link, type and title strings, plus an action, colour and name
 * that may each be null.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class HomeGoodsEntity(
        val action: Action?,
        val image: String,
        val link: String,
        val type: String,
        val title: String,
        val color: String?,
        val name: String?
) : Serializable
