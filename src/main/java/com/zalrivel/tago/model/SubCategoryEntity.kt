/*
 * Serializable sub-category data holding hot brands and level-two categories together.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class SubCategoryEntity(
    val hotBrandList: List<HotBrand>,
    val levelTwoList: List<LevelTwoCategory>
) : Serializable
