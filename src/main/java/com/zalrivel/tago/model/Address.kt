/*
 * Models a receiver's address whose fields are all mutable and nullable. Gson reads and writes the
 * isSelect flag under the JSON key default. getMap copies the same fields into a HashMap.
 */
package com.zalrivel.tago.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Address(
    var addrId: Int?, var receiverName: String?,
    var receiverMobile: String?, var receiverMobileMask: String?, var receiverProvince: String?,
    var receiverCity: String?, var receiverDistrict: String?, var receiverAddress: String?,
    @SerializedName("default")
    var isSelect: Boolean?
) : Serializable {
    /**
     * The no-argument constructor sets addrId to 0, isSelect to false and every string field to an
     * empty string rather than null.
     */
    constructor() : this(
        0,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        false
    )

    fun getMap(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap.put("addrId", addrId)
        hashMap.put("receiverName", receiverName)
        hashMap.put("receiverMobile", receiverMobile)
        hashMap.put("receiverMobileMask", receiverMobileMask)
        hashMap.put("receiverProvince", receiverProvince)
        hashMap.put("receiverCity", receiverCity)
        hashMap.put("receiverDistrict", receiverDistrict)
        hashMap.put("receiverAddress", receiverAddress)
        // Uses the key default, matching the SerializedName on isSelect, so the map and the Gson
        // JSON share the same key names.
        hashMap.put("default", isSelect)
        return hashMap
    }

    /**
     * Labels the text AddressEntity rather than the class name Address.
     */
    override fun toString(): String {
        return "AddressEntity(addrId=$addrId, receiverName=$receiverName, receiverMobile=$receiverMobile, receiverMobileMask=$receiverMobileMask, receiverProvince=$receiverProvince, receiverCity=$receiverCity, receiverDistrict=$receiverDistrict, receiverAddress=$receiverAddress, isSelect=$isSelect)"
    }


}
