/*
 * Builds a translationX keyframe animator scaled by display density: at density 3, d is 30 px and
 * the view moves through 0, -30, 30, -30, 30, -15, 15, 0.
 */
package com.zalrivel.lib.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A horizontal shake, to draw attention to a view.
 */
public class ViewAnimation {

    Animator create(View target) {
        float d = 10 * target.getResources().getDisplayMetrics().density;
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0, -d, d, -d, d, -d / 2, d / 2, 0);
    }
}
