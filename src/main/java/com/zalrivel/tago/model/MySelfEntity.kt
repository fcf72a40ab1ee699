/*
 * Mutable, serializable holder for user-home data, where each of its three parts may be null or
 * reassigned later.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class UserHomeEntity(var portalEntity: PortalEntity?,
                        var creditUserInfo: CreditUserInfo?,
                        var billEntityList: BillEntityList?): Serializable
