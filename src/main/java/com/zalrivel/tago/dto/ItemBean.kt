/*
 * Wraps one GoodsResponse in a Serializable holder for passing between components.
 */
package com.zalrivel.tago.dto

import com.zalrivel.tago.model.GoodsResponse
import java.io.Serializable

class ItemBean(val item: GoodsResponse) : Serializable
