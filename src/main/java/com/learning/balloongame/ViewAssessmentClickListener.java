/*
 * Plays the scale-in animation on the back-key dialog's root, then calls openAssessment to pass
 * the results on and close the game.
 */
package com.learning.balloongame;

import android.view.View;

class ViewAssessmentClickListener implements View.OnClickListener {

    final MainActivity activity;

    ViewAssessmentClickListener(MainActivity _activity){
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialogRootLayout.startAnimation(activity.scaleInAnimation);
        activity.openAssessment();
    }
}
