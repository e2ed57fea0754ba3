/*
 * Shows a list-based number chart picked by the "chart" intent extra, where tapping an item plays
 * its sound and animates it. onCreate reads the extra, changes the background and chart image for
 * "num", fills the list with a ChartAdapter and builds the shared scale animation. aniSnd uses
 * soundPlayer and scaleAnim, which onCreate creates, so it only works after onCreate. A banner ad
 * is added in onCreate and torn down in onDestroy.
 */
package com.learn.NumbersLite;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.learn.chart.ChartAdapter;
import com.learn.utils.AdMobActivity;
import com.learn.utils.NumberResources;
import com.learn.utils.SoundPlayer;

public class ChartActivity extends Activity implements NumberResources
{
    private ScaleAnimation scaleAnim;

    private SoundPlayer soundPlayer;

    private AdView adView;
    private LinearLayout adContainer;

    /**
     * Reuses an existing AdView if there is one. A view can have only one parent, so it is first
     * taken out of its old container; otherwise addView would throw. Requests from the emulator
     * are marked as test devices.
     */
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

    // remove and destroy the first WebView child of the given group
    private void destroyWebViews(ViewGroup parent) {

        // Stops at the first match, so any later WebView children stay attached.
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
     * The view's tag must hold a whole number from 1 to numberSounds.length, so tag "3" plays
     * numberSounds[2]. A non-numeric tag makes parseInt throw NumberFormatException.
     */
    public void aniSnd(View v) {

        String tag = (String) v.getTag();

        int tg = Integer.parseInt(tag);

        //play sound
        soundPlayer.playSound(numberSounds[tg - 1]);

        // Hardware layers are only requested on versions above Honeycomb. The scale and the full
        // 360 degree turn then run together over 1000 ms.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //animate view
        v.startAnimation(scaleAnim);

        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000L);
        rotateAnimator.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chart);
        soundPlayer = new SoundPlayer(this);

        Intent i = getIntent();
        // Callers must supply this extra. MenuActivity sends "fig" or "num", and only "num"
        // changes the background color and image. Every value is passed on to ChartAdapter.
        String chart = i.getStringExtra("chart");
        /*grid image change*/

        if (chart.equals("num")) {

            RelativeLayout gridLayout = (RelativeLayout) findViewById(R.id.chartRoot);
            ImageView numImg = (ImageView) findViewById(R.id.numCImg);

            gridLayout.setBackgroundColor(getResources().getColor(R.color.blue));
            numImg.setBackgroundResource(R.drawable.number_chart1);
        }
        ListView chartList = (ListView) findViewById(R.id.list);
        ListAdapter chartAdapter = new ChartAdapter(this, chart);
        chartList.setAdapter(chartAdapter);

        // The listener is told about each row view the ListView moves to its scrap heap for reuse.
        chartList.setRecyclerListener(new ChartRecycler(this));

        // Grows the view from 60% to 100% on both axes, pivoting at its top-left corner, which is
        // the default for this constructor.
        scaleAnim = new ScaleAnimation(0.6f, 1.0f, 0.6f, 1.0f);
        scaleAnim.setDuration(1000);

        setupAd();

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
        if (soundPlayer != null) soundPlayer = null;
        super.onDestroy();
    }
}
