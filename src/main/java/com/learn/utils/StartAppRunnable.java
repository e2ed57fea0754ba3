/*
 * Runs after the splash delay: it starts StartActivity and then finishes the splash, so Back from
 * the next screen does not return to it.
 */
package com.learn.utils;

import android.content.Intent;

import com.learn.NumbersLite.StartActivity;

class StartAppRunnable implements Runnable {
    final SplashScreenActivity activity;

    StartAppRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent i = new Intent(activity, StartActivity.class);
        activity.startActivity(i);
        //close this activity
        activity.finish();
    }
}
