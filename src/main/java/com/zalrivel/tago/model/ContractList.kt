/*
 * Wraps a list of ContractInfo entries in one Serializable object.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class ContractList(
        val contractInfoList:List<ContractInfo>
        ):Serializable
