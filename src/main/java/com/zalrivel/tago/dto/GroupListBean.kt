/*
 * Serializable list of ItemGroup objects, each holding home goods entities.
 */
package com.zalrivel.tago.dto

import java.io.Serializable

class GroupListBean(val items: List<ItemGroup>) : Serializable
