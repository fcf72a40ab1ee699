/*
 * Serializable carrier for a message, an integer error code, a force flag and a download URL, all
 * mutable after construction.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * Upgrade Info
 */
class UpgradeInfo(var message: String,
                  /**
                   *
                   * ErrorCode of Upgrade Info
                   * [NEED_REFRESH]
                   * [SHOW_PAY_DIALG]
                   * [SWITCH_TO_REGISTER_SMS]
                   * [LOAN_HOME_REFRESH]
                   */
                  var errorCode: Int,
                  var isForce: Boolean, var downloadUrl: String) : Serializable {

    /**
     * Named code values. The field is a plain Int, so it accepts any other number too.
     */
    companion object {
        const val NEED_REFRESH = 666
        const val SWITCH_TO_REGISTER_SMS = 888
        const val SHOW_PAY_DIALG = 777
        const val LOAN_HOME_REFRESH = 999
    }

    /**
     * Leaves isForce false and downloadUrl empty.
     */
    constructor(message: String, errorCode: Int) : this(message, errorCode, false, "")
    /**
     * Code-only form that also leaves the message empty.
     */
    constructor(errorCode: Int) : this("", errorCode, false, "")

}
