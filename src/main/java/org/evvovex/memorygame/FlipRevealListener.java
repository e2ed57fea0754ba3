/*
 * Completes a card flip. When the first half of the rotation ends with the card edge-on, it swaps
 * in the face drawable prepared by CardClickListener. It then runs the second half from -90 to 0
 * degrees and clears isBusy so new taps are accepted.
 */
package org.evvovex.memorygame;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

class FlipRevealListener implements Animation.AnimationListener {
    final CardClickListener cardClick;
    final Button button;
    final View view;


    FlipRevealListener(CardClickListener cl, Button b, View v) {
        this.cardClick = cl;
        this.button = b;
        this.view = v;

    }


    @Override
    public void onAnimationEnd(Animation animation) {
        button.setBackgroundDrawable(cardClick.activity.currentDrawable);
        button.setMaxHeight(ModMemoryGameActivity.boxSize);
        button.setMaxWidth(ModMemoryGameActivity.boxSize);

        final Rotate3dAnimation rotation =
                new Rotate3dAnimation(-90, 0, cardClick.activity.offsetX, cardClick.activity.offsetY);

        rotation.setDuration(250);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(rotation);
        // isBusy is cleared as the second half starts, not when it ends, so a new tap can begin
        // while this card is still turning.
        ModMemoryGameActivity.isBusy = false;

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
