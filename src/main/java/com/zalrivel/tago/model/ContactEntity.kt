/*
 * Mutable, serializable contact record.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * All fields default to empty strings, so it can be built with no arguments.
 */
data class ContactEntity(
  //电话
  var contactMobile: String = "",
  //联系人姓名
  var contactName: String = "",
  //关系
  var contactRelationShip: String = ""
) : Serializable
