/*
 * Serializable wrapper that holds a list of BankInfo entries.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class BankInfoList(
  val bankInfoList: List<BankInfo>
) : Serializable {
}
