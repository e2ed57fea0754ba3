/*
 * Runs the menu screen, whose buttons open the chart, number pager, training and home screens.
 * gridLaunch and launchChart both start ChartActivity, sending the "num" and "fig" chart extra
 * respectively. A static tryCount counts training launches and is stored as a string under
 * "noOfTries" in default SharedPreferences. onCreate gets prefs, onResume reloads the count, and
 * trnLnch raises and saves it. A banner ad is added in onCreate and torn down in onDestroy.
 */
package com.learn.NumbersLite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.learn.utils.AdMobActivity;
import com.learn.utils.NumberResources;

public class MenuActivity extends FragmentActivity implements NumberResources {

    /**
     * Static, so the count is shared by every instance and lasts as long as the process, even when
     * the stored string is empty.
     */
    private static int tryCount;
    private SharedPreferences prefs;
    private Intent intent;

    private AdView adView;
    private LinearLayout adContainer;

    // remove and destroy the first WebView child of the given group
    private void destroyWebViews(ViewGroup parent) {

        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof WebView) {
                WebView webView = (WebView) parent.getChildAt(i);
                parent.removeView(webView);
                webView.destroy();
                break;
            }
        }
    }

    /**
     * A missing or empty stored value leaves tryCount as it is. Otherwise the value is parsed, so
     * "4" gives 4, and a non-numeric value makes parseInt throw.
     */
    private void loadTryCount() {

        String noTries = "";
        if (!prefs.getString("noOfTries", "").equalsIgnoreCase("")) {
            noTries = prefs.getString("noOfTries", null);
            tryCount = Integer.parseInt(noTries == null ? "0" : noTries);
        }

    }

    final void launchChart() {

        intent = new Intent(MenuActivity.this, ChartActivity.class);
        intent.putExtra("chart", "fig");
        startActivity(intent);
    }

    private void setupAd() {
        adContainer = (LinearLayout) findViewById(R.id.adMobLayout);
        if (adView == null) {

            adView = new AdView(AdMobActivity.context);
        } else {

            LinearLayout parent = (LinearLayout) adView.getParent();
            parent.removeAllViews();
        }

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdSize adSize = AdSize.BANNER;
        adView.setAdSize(adSize);
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
                build();

        adView.loadAd(adRequest);


    }

    public void gridLaunch(View v) {

        intent = new Intent(this, ChartActivity.class);
        intent.putExtra("chart", "num");
        startActivity(intent);
    }

    public void homeActLaunch(View v) {

        Intent intent2 = new Intent(this, StartActivity.class);
        // If StartActivity is already in the task, the activities above it are finished rather
        // than another screen being stacked on top.
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent2);
    }

    public void numActivityLaunch(View v) {
        intent = new Intent(this, NumberPagerActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Asks for 8 bits per color channel, with alpha, for this window.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity);


        /* initialize views object*/
        ImageView chartLauncher = (ImageView) findViewById(R.id.figChart);

        setupAd();

        // prefs is set here, before onResume runs loadTryCount, which needs it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        /*set on click listeners for image buttons */
        chartLauncher.setOnClickListener(new MenuButtonListener(this));

    }

    @Override
    protected void onDestroy() {
        // Call destroy on a View whenever you want to discard it.
        adView.destroy();
        destroyWebViews(adView);
        ViewGroup parent = ((ViewGroup) adView.getParent());

        parent.removeView(adView);
        adContainer.removeView(adView);
        adView = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();

        //load tries count saved in settings
        loadTryCount();
    }

    /**
     * The activity starts first, then the count rises and is written back, so a stored "4" becomes
     * "5". apply writes to disk in the background, while the in-memory prefs see the new value at
     * once.
     */
    public void trnLnch(View v) {

        intent = new Intent(this, TrainActivity.class);
        startActivity(intent);

        //increment trys
        tryCount++;

        SharedPreferences.Editor prefsEditor = prefs.edit();

        prefsEditor.putString("noOfTries", Integer.toString(tryCount));
        prefsEditor.apply();

    }

}
