/*
 * Serializable event whose only payload is an integer fragmentId.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class SwitchFragmentEvent(val fragmentId: Int) : Serializable
