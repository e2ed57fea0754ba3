/*
 * Lets the player pick Easy, Medium or Hard, then opens the find-larger or find-smaller number
 * game with that level in a mode extra. The game is fixed in onCreate by the extra large: the
 * value larger selects FindLargerNumActivity with a spoken cue, a missing value selects
 * FindSmallerNumActivity with its own cue, and any other value opens nothing and plays nothing. A
 * banner ad is built in setupAd and taken down in onDestroy.
 */
package com.learning.balloongame;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.learn.NumbersLite.R;
import com.learn.utils.AdMobActivity;

public class DiffLevelActivity extends FragmentActivity {

    private String sizeMode;
    private MediaPlayer largestPlayer;
    private MediaPlayer smallestPlayer;
    private AdView adView;
    private LinearLayout adLayout;

    /**
     * Removes only the first WebView child found; the break also stops the loop before it reads
     * indexes shifted by removeView.
     */
    private void removeWebView(ViewGroup adViewGroup) {

        int adCount = adViewGroup.getChildCount();
        for (int i = 0; i < adCount; i++) {
            if (adViewGroup.getChildAt(i) instanceof WebView) {
                WebView wv = (WebView) adViewGroup.getChildAt(i);
                adViewGroup.removeView(wv);
                wv.destroy();
                break;
            }
        }
    }

    /**
     * mode is one of easy, medium or difficult, as sent by openActivity; openSmallerGame passes it
     * the same way.
     */
    private void openLargerGame(String mode) {
        Intent intent = new Intent(DiffLevelActivity.this,
                FindLargerNumActivity.class);
        Bundle b = new Bundle();
        b.putString("mode", mode);
        intent.putExtras(b);
        startActivity(intent);
    }

    private void openSmallerGame(String mode) {
        Intent intent = new Intent(DiffLevelActivity.this,
                FindSmallerNumActivity.class);
        Bundle b = new Bundle();
        b.putString("mode", mode);
        intent.putExtras(b);
        startActivity(intent);
    }

    private void setupButtons() {
        Button easyButton = (Button) findViewById(R.id.btnEasy);
        Button moderateButton = (Button) findViewById(R.id.btnMedium);
        Button difficultButton = (Button) findViewById(R.id.btnDifficult);
        // Loaded on each call and shared by all three buttons.
        Typeface text_typeface = Typeface.createFromAsset(getAssets(),
                "RAVIE.TTF");

        easyButton.setText("Easy");
        easyButton.setTypeface(text_typeface);

        moderateButton.setText("Medium");
        moderateButton.setTypeface(text_typeface);

        difficultButton.setText("Hard");
        difficultButton.setTypeface(text_typeface);
    }

    /**
     * A view may have only one parent, so a reused adView is detached by clearing its old parent,
     * which removes every child of that parent, not only the ad; a new AdView is made only when
     * the field is null.
     */
    private void setupAd() {
        adLayout = (LinearLayout)findViewById(R.id.adMobLayout);
        if(adView == null){
            // Built on AdMobActivity.context rather than this activity, so that context must be
            // non-null by now.
            adView = new AdView(AdMobActivity.context);
        }else{
            LinearLayout parent = (LinearLayout)adView.getParent();
            parent.removeAllViews();
        }
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        adLayout.addView(adView);

        // Marks the emulator as a test device, so requests made there get test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);
    }

    /**
     * super finishes the screen, then whichever cue player exists is stopped and released.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try{
            if(largestPlayer != null) {
                largestPlayer.stop();
                largestPlayer.release();
            }
            if(smallestPlayer != null){
                smallestPlayer.stop();
                smallestPlayer.release();
            }
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.board_layout);
        setupButtons();
        setupAd();

        // getExtras must not be null; sizeMode keeps the game choice for the life of this screen.
        Bundle b = getIntent().getExtras();
        sizeMode = b.getString("large");

        // At most one of the two players is created, so the other stays null, which is why
        // onBackPressed checks both.
        if (sizeMode != null) {
            if (sizeMode.equalsIgnoreCase("larger")) {
                largestPlayer = MediaPlayer.create(DiffLevelActivity.this,
                        R.raw.largest);
                largestPlayer.start();
            }
        } else {
            smallestPlayer = MediaPlayer.create(DiffLevelActivity.this,
                    R.raw.smallest);
            smallestPlayer.start();
        }
    }

    /**
     * Takes the ad down in order: destroy the AdView, remove a WebView child if any, detach the
     * AdView from its parent and from adLayout, then clear the field. adView is non-null here once
     * onCreate has run setupAd.
     */
    @Override
    protected void onDestroy() {
        adView.destroy();
        removeWebView(adView);
        ViewGroup adParent = (ViewGroup)adView.getParent();
        adParent.removeView(adView);
        adLayout.removeView(adView);
        adView = null;
        super.onDestroy();
    }

    /**
     * Example: with large set to larger, tapping Medium opens FindLargerNumActivity with mode
     * medium; with large missing it opens FindSmallerNumActivity with mode medium.
     */
    public void openActivity(View sender) {

        // Any id other than the three buttons falls to default and does nothing.
        switch (sender.getId()) {
            default:
                break;

            case R.id.btnEasy:

                if(sizeMode != null){
                    if(sizeMode.equalsIgnoreCase("larger")) {
                        openLargerGame("easy");
                    }
                } else {
                    openSmallerGame("easy");
                }

                break;

            case R.id.btnMedium:
                if(sizeMode != null){
                    if(sizeMode.equalsIgnoreCase("larger")) {
                        openLargerGame("medium");
                    }
                } else {
                    openSmallerGame("medium");
                }

                break;

            case R.id.btnDifficult:

                if(sizeMode != null){
                    if(sizeMode.equalsIgnoreCase("larger")) {
                        openLargerGame("difficult");
                    }
                } else {
                    openSmallerGame("difficult");
                }

                break;
        }
    }
}
