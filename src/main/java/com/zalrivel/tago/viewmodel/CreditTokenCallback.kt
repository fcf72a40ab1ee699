/*
 * Passes each received token, together with the held view model, to
 * CreditTransparentViewModel.startFaceVerifyFor.
 */
package com.zalrivel.tago.viewmodel

internal class CreditTokenCallback(private val viewModel: CreditTransparentViewModel) : Function1<String, Unit> {
    override fun invoke(token: String) {
        CreditTransparentViewModel.startFaceVerifyFor(viewModel, token)
    }

}
