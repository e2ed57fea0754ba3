/*
 * When its animation ends, hides the first selected card's button and clears firstCard, which
 * frees that slot for the next pick.
 */
package org.evvovex.memorygame;

import android.view.View;
import android.view.animation.Animation;

class HideFirstCardListener implements Animation.AnimationListener {
    final ModMemoryGameActivity activity;

    HideFirstCardListener(ModMemoryGameActivity memoryGameActivity) {
        this.activity = memoryGameActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // firstCard must still be set when the animation ends, or this line throws.
        activity.firstCard.button.setVisibility(View.INVISIBLE);
        activity.firstCard = null;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
