/*
 * Serializable update info; only downloadUrl and updateMessage may be null.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class UpdateEntity(
    var newVersion: Int,
    var downloadUrl: String?,
    var updateMessage: String?,
    var forcedUpdate: Boolean
) : Serializable
