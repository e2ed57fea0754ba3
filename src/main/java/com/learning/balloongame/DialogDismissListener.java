/*
 * Click handler for the yes image of the back-key dialog: it plays the activity's scale-in
 * animation on the dialog root layout, then dismisses the dialog it was given.
 */
package com.learning.balloongame;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    DialogDismissListener(MainActivity _activity, Dialog _dialog){
        activity = _activity;
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        activity.dialogRootLayout.startAnimation(activity.scaleInAnimation);
        dialog.dismiss();

    }
}
