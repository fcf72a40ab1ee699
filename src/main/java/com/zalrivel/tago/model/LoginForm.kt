/*
 * Bundles a phone, password and captcha as mutable Serializable fields for a login request.
 */
package com.zalrivel.tago.model

import java.io.Serializable

class LoginForm(
    var phone: String,
    var password: String,
    var captcha: String
) : Serializable
