/*
 * Shows the splash layout and, two seconds later, opens the start activity through
 * StartAppRunnable posted on a Handler. It starts AdMobActivity only while AdMobActivity.context
 * is still null, and later screens such as DiffLevelActivity build ads from that context.
 */
package com.learn.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.learn.NumbersLite.R;

public class SplashScreenActivity extends Activity {

    private final Handler handler = new Handler();
    private final Runnable startApp = new StartAppRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.a.a.a.f.a(this, new com.a.a.a_2());
        setContentView(R.layout.activity_splash);

        if(AdMobActivity.context == null){
            Log.i("CHAT","starting the AdMobActivity");
            AdMobActivity.start(SplashScreenActivity.this);
        }
        // The delay is 2000 ms; the Runnable is kept in a field so onDestroy can remove this same
        // instance.
        handler.postDelayed(startApp, 2000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early, by Back, cancels the start of the app.
        handler.removeCallbacks(startApp);
        super.onDestroy();
    }
}
