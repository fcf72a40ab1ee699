/*
 * Maps integer investor codes to a display label, a full logo drawable and a small drawable.
 * findByType scans values() in declaration order and returns the first entry whose type matches.
 * Any unknown code falls back to DEFALUT, so callers never receive null.
 */
package com.zalrivel.tago.enums

import com.zalrivel.tago.R

enum class InvestorType(val type: Int, val des: String, val drawable: Int, val smallDrawable: Int) {
    XINGYE(2, "兴业", R.drawable.icon_investor_logo_2, R.drawable.icon_investor_logo_small_2),
    YUNXIN(15, "云信", R.drawable.icon_investor_logo_15, R.drawable.icon_investor_logo_small_15),
    XINDALU(43, "新大陆", R.drawable.icon_investor_logo_43, R.drawable.icon_investor_logo_small_43),
    GUOHOU(49, "国厚", R.drawable.icon_investor_logo_49, R.drawable.icon_investor_logo_small_49),
    WEIDAIYING(53, "贷微赢", R.drawable.icon_investor_logo_53, R.drawable.icon_investor_logo_small_53),
    DAHANG(52, "大行", R.drawable.icon_investor_logo_default, R.drawable.icon_lock_default_small),
    DAHANG2(47, "大行", R.drawable.icon_investor_logo_default, R.drawable.icon_lock_default_small),
    DEFALUT(-1, "", R.drawable.icon_investor_logo_default, R.drawable.icon_lock_default_small),
    JIMU(6, "积木盒子", R.drawable.icon_jimu_logo, R.drawable.icon_investor_logo_small_6),
    JIMU_CASH(19, "积木盒子", R.drawable.icon_jimu_logo, R.drawable.icon_investor_logo_small_6)
    ;

    companion object {

        /**
         * For example, findByType(47) returns DAHANG2 and findByType(99) returns DEFALUT. The
         * lookup is a linear scan on every call.
         */
        fun findByType(type: Int): InvestorType {
            return values().find { it.type == type } ?: DEFALUT
        }
    }
}
