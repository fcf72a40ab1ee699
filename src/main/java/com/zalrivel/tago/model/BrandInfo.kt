/*
 * Serializable brand record with names, images, sort order, a summary and an untyped url field.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class BrandInfo(
	val brandCategoryId: Int,
	val enName: String,
	val imageUrl: String,
	val logoUrl: String,
	val name: String,
	val sortOrder: Int,
	val summary: String,
	val url: Any
) : Serializable
