/*
 * Regions nest recursively: each Region holds cityList and countyList, which are themselves lists
 * of Region values.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class Region(
    var code: String,
    var name: String,
    var cityList: List<Region>,
    var countyList: List<Region>,
    var isSelect: Boolean
) : Serializable {
    /**
     * Prints as ProvinceEntity and recurses into both child lists, so the output grows with the
     * size of the tree.
     */
    override fun toString(): String {
        return "ProvinceEntity(code=$code, name=$name, cityList=$cityList, countyList=$countyList, isSelect=$isSelect)"
    }

}
