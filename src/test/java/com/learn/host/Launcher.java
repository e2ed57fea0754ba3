/*
 * Starts SplashScreenActivity with the launcher intent, then repeatedly builds whatever activity
 * was started last, printing each screen that is not finishing. When nothing has been started, it
 * advances the clock 2 s once and looks again. Two empty looks in a row mean the app has settled,
 * and the last screen shown is returned.
 */
package com.learn.host;

import android.app.Activity;
import android.content.Intent;

import com.learn.utils.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, as the launcher intent would, follows each activity it starts as the
 * system would, and prints which screen is showing. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /** Launches the app and returns the screen showing once it has settled. */
    public static Activity launch() {
        Host.knowMedia();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        Activity showing = Host.start(SplashScreenActivity.class, main);
        System.out.println("Showing: " + showing.getClass().getName());
        // Each newly started activity resets waited to false, so every new screen gets its own 2 s
        // wait before the loop can stop.
        boolean waited = false;
        while (true) {
            Activity started = Host.next();
            if (started == null) {
                if (waited) {
                    return showing;
                }
                // Let the splash delay pass.
                Host.idle(2000);
                waited = true;
                continue;
            }
            waited = false;
            // An activity that finishes while being built is passed over, so the returned screen
            // is one that stays up.
            if (!started.isFinishing()) {
                showing = started;
                System.out.println("Showing: " + showing.getClass().getName());
            }
        }
    }

    @Test
    public void start() {
        launch();
    }
}
