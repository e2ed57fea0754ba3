/*
 * Click handler for the back-key dialog's no image: it stops the activity's sound players, plays
 * the scale-in animation on the dialog root, then finishes the activity.
 */
package com.learning.balloongame;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final MainActivity activity;

    ExitClickListener(MainActivity _activity){
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopAllSounds();
        activity.dialogRootLayout.startAnimation(activity.scaleInAnimation);
        activity.finish();

    }
}
