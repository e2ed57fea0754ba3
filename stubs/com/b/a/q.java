// Stand-in for an animation library's property animator: hands on to android.animation.ObjectAnimator.
package com.b.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public final class q extends a_2 {

    private final ObjectAnimator animator;

    private q(ObjectAnimator animator) {
        this.animator = animator;
    }

    /** A float animator of the target's property. */
    public static q a(Object target, String property, float[] values) {
        return new q(ObjectAnimator.ofFloat(target, property, values));
    }

    @Override
    Animator animator() {
        return animator;
    }

    /** Sets the duration in milliseconds. */
    public q b(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** Sets the repeat count; -1 repeats for ever. */
    public void a(int repeatCount) {
        animator.setRepeatCount(repeatCount);
    }

    /** Sets the repeat mode; 2 reverses. */
    public void b(int repeatMode) {
        animator.setRepeatMode(repeatMode);
    }
}
