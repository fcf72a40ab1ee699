/*
 * Handles a permission result by opening the owning MySelfFragment's service dialog if granted; a
 * denial is ignored.
 */
package com.zalrivel.tago.fragment

class ConfirmLambda(private val observer: CallPermissionObserver) :
        (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            MySelfFragment.showServiceDialogFor(observer.owner)
        }
    }
}
