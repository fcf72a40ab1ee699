/*
 * Serializable login result in which every parameter has a default, so LoginInfo() yields a
 * logged-out, unregistered instance with userId 0.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * access_key, mobile and token default to an empty string but are still nullable, so readers must
 * null-check them.
 */
data class LoginInfo(val access_key: String? = "",
                     val isRegister: Boolean = false,
                     val mobile: String? = "",
                     val token: String? = "",
                     val userId: Int = 0,
                     val userName: String = "",
                     val loginStatus: Boolean = false,
                     val reason: String = "",
                     val requireCaptcha: Boolean = false) : Serializable
