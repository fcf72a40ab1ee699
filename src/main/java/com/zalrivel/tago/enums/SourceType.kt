/*
 * Two source kinds coded 1 and 2, each with a description.
 */
package com.zalrivel.tago.enums

enum class SourceType(val type: Int, val des: String) {

    CUSTOM(1, "自定义"), SYSTEM(2, "系统")

}
