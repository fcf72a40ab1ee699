/*
 * Carries an int type, and the companion constants name the values 0, 1 and 2 for it.
 */
package com.zalrivel.tago.model

import java.io.Serializable

class RefreshEvent(val type: Int) : Serializable {

    companion object {
        const val REFRESH_LOGOUT = 0
        const val REFRESH_CREDIT = 1
        const val REFRESH_GOTA = 2
    }

}
