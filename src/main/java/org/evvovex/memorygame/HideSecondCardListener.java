/*
 * When its animation ends, hides the second selected card's button and clears secondCard, which
 * frees that slot for the next pick.
 */
package org.evvovex.memorygame;

import android.view.View;
import android.view.animation.Animation;

class HideSecondCardListener implements Animation.AnimationListener {
    final ModMemoryGameActivity activity;

    HideSecondCardListener(ModMemoryGameActivity memoryGameActivity) {
        this.activity = memoryGameActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // secondCard must still be set when the animation ends, or this line throws.
        activity.secondCard.button.setVisibility(View.INVISIBLE);
        activity.secondCard = null;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
