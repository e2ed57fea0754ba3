/*
 * Launch-and-finish activity: start opens it, and onCreate records the instance in the static
 * context before finishing, so the field stays set after the screen closes.
 */
package com.learn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started once from the splash; keeps itself as the context every banner is built on, then
 * finishes.
 */
public class AdMobActivity extends Activity {

    /**
     * Null until onCreate has run; the tests assign the application here instead of starting the
     * activity.
     */
    public static Context context;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AdMobActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        finish();
    }
}
