/*
 * Calls the activity's jumpToNext when the animator ends, which Android also reports after
 * cancel() has been called.
 */
package com.zalrivel.tago.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Moves the splash on once its logo animation has ended.
 */
class AnimatorEndListener(private val activity: AppStartActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.jumpToNext()
    }
}
