/*
 * Serializable holder for a list of category entities.
 */
package com.zalrivel.tago.dto

import com.zalrivel.tago.model.CategoryEntity
import java.io.Serializable

class ItemListBean(val items: List<CategoryEntity>) : Serializable {
}
