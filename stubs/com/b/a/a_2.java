// Stand-in for an animation library's animator base: hands each call on to android.animation.
package com.b.a;

import android.animation.Animator;

public abstract class a_2 {

    abstract Animator animator();

    /** Starts the animator. */
    public void a() {
        animator().start();
    }

    /** Cancels the animator. */
    public void b() {
        animator().cancel();
    }

    /** Tells if the animator runs. */
    public boolean d() {
        return animator().isRunning();
    }

    /** Drops the listeners, on release; the animator is neither started nor ended. */
    public void c() {
        animator().removeAllListeners();
    }

    /** Drops the listeners once the animator has handed over; it is neither started nor ended. */
    public void l() {
        animator().removeAllListeners();
    }

    /** Adds a listener: b.a on start, b.b on each repeat, b.c on end, b.d on cancel. */
    public void a(final b listener) {
        final a_2 self = this;
        animator().addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(self);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.b(self);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.c(self);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.d(self);
            }
        });
    }
}
