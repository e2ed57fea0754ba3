// Stand-in for an animation library's animator set: hands on to android.animation.AnimatorSet.
package com.b.a;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class d extends a_2 {

    private final AnimatorSet set = new AnimatorSet();

    @Override
    Animator animator() {
        return set;
    }

    /** Plays the animators together. */
    public void a(a_2... animators) {
        Animator[] items = new Animator[animators.length];
        for (int i = 0; i < animators.length; i++) {
            items[i] = animators[i].animator();
        }
        set.playTogether(items);
    }

    /** Sets the duration in milliseconds. */
    public d b(long duration) {
        set.setDuration(duration);
        return this;
    }
}
