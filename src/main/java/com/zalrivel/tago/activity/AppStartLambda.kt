/*
 * Starts the activity's animation whenever invoked; the Boolean argument is ignored.
 */
package com.zalrivel.tago.activity

class AppStartLambda(activity: AppStartActivity): (Boolean) -> Unit {

    private val activity = activity

    override fun invoke(p1: Boolean) {
        activity.startAnimation()
    }
}
