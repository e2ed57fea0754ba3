/*
 * When a fade animation ends, it hides the activity's whole frame layout, not only the faded view,
 * and cancels the translate animation. The start and repeat callbacks do nothing, and the activity
 * is held only to reach those two fields.
 */
package com.learning.balloongame;

import android.view.View;
import android.view.animation.Animation;

class HideViewAnimationListener implements Animation.AnimationListener {

    final MainActivity activity;

    HideViewAnimationListener(MainActivity _activity){
        activity = _activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.frameLayout.setVisibility(View.GONE);
        activity.translateAnimation.cancel();


    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
