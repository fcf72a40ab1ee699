/*
 * Pairs a credit application result with a dictionary list, storing the list on the view model and
 * passing the application through unchanged.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.tago.model.CreditApplyInfo
import com.zalrivel.tago.model.DictInfoList
import io.reactivex.functions.BiFunction

class BasicInfoCombiner(private val viewModel: BasicInfoViewModel) : BiFunction<CreditApplyInfo, DictInfoList, CreditApplyInfo> {
    override fun apply(t1: CreditApplyInfo, t2: DictInfoList): CreditApplyInfo {
        // A null dictionary list leaves items empty rather than null.
        viewModel.items = t2.dictInfoList ?: emptyList()
        return t1
    }
}
