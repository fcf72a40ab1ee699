/*
 * Serializable, immutable record that groups a list of CategoryEntity items under one titled,
 * indexed category.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class LevelTwoCategory(val idx: Int,
                    val levelThreeList: List<CategoryEntity>,
                    val showGoods: Boolean,
                    val title: String): Serializable
