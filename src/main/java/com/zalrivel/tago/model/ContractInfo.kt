/*
 * Holds one contract's type id and name as Serializable data.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class ContractInfo(
        /**合同类型**/
        val contractTypeId:String = "",
        /**合同名**/
        val contractName:String = ""
        )

: Serializable
