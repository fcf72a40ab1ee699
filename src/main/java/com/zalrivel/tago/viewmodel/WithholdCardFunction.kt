/*
 * Picks the withholding card out of a card list response for the view model and returns the
 * response unchanged.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.tago.model.RepayCardResult
import io.reactivex.functions.Function

class WithholdCardFunction(private val viewModel: SetBankCardViewModel) : Function<RepayCardResult, RepayCardResult> {
    override fun apply(t: RepayCardResult): RepayCardResult {
        // Throws on a null list. If several cards are flagged, the last one wins, and if none is
        // flagged, selectedCard stays as it was.
        t.repayCardInfos!!.forEach {
            if (it.withholdBankCard) {
                viewModel.selectedCard = it
            }
        }
        return t
    }
}
