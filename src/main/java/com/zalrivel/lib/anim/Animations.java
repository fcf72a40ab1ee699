/*
 * Plays a ViewAnimation through a fluent builder: with() captures the animation, duration() and
 * interpolator() set options, and playOn creates, configures and starts a new Animator, then wraps
 * it in a Handle that can query or cancel it. Options must be set before playOn, because later
 * changes to the builder do not reach an animator that is already running.
 */
package com.zalrivel.lib.anim;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Plays a ViewAnimation on a view: Animations.with(animation).duration(ms).playOn(view).
 */
public final class Animations {

    private Animations() {
    }

    public static Builder with(ViewAnimation animation) {
        return new Builder(animation);
    }

    public static final class Builder {

        private final ViewAnimation animation;
        /**
         * Default of one second, used when duration() is never called.
         */
        private long duration = 1000L;
        /**
         * Null keeps the Animator's own default interpolator, because playOn skips setInterpolator
         * in that case.
         */
        private Interpolator interpolator;

        Builder(ViewAnimation animation) {
            this.animation = animation;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Handle playOn(View target) {
            // Each call builds a fresh Animator, so one builder can play the same animation on
            // several views.
            Animator animator = animation.create(target);
            animator.setDuration(duration);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            animator.start();
            return new Handle(animator, target);
        }
    }

    public static final class Handle {

        private final Animator animator;
        private final View target;

        Handle(Animator animator, View target) {
            this.animator = animator;
            this.target = target;
        }

        public boolean isRunning() {
            return animator.isRunning();
        }

        /**
         * reset puts the view back where it was before the animation.
         */
        public void stop(boolean reset) {
            animator.cancel();
            if (reset) {
                // Only translationX is reset, the one property ViewAnimation.create animates;
                // cancel alone leaves the view at whatever offset it had reached.
                target.setTranslationX(0);
            }
        }
    }
}
