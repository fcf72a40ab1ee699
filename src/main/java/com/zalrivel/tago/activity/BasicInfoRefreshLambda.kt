/*
 * Asks the activity's view model to submit credit data when invoked.
 */
package com.zalrivel.tago.activity

class BasicInfoRefreshLambda(private val activity: BasicInfoActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.submitCreditData()
    }
}
