/*
 * Runs the home screen: animated sun and number art, a day or night scene, buttons to other
 * screens and an upsell dialog. initViews finds the views and builds both animations. onCreate
 * then starts the number pulse, loads the banner ad and the saved song count, and attaches click
 * listeners that each receive this activity. onResume picks the scene and greeting sound for the
 * current hour and starts the sun swaying; onPause cancels the endless animator while the screen
 * is hidden. onCreateDialog builds dialog 0 with accept, more-apps and dismiss buttons.
 */
package com.learn.NumbersLite;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.learn.utils.AdMobActivity;
import com.learn.utils.MarketLauncher;
import com.learn.utils.SoundPlayer;
import com.learning.jalnenix.GameMenuActivity;

import java.util.Calendar;
import java.util.Date;

public class StartActivity extends FragmentActivity {

	//Animations
	private ObjectAnimator sunAnimator;
	private Animation pulseAnim;

	///admob objects
	private AdView adView;

	//image buttons and views
	private ImageButton settingsButton;
	private ImageButton singButton;
	private ImageButton moreAppsButton;
	private ImageView sunImage;
	private ImageView numberImage;

	private LinearLayout adContainer;

	//background
	private RelativeLayout backgroundLayout;

	MarketLauncher marketLauncher;
	SoundPlayer soundPlayer;
	/**
	 * Read from "noSongTries" in onCreate; it stays 0 when nothing is stored.
	 */
	int songTries;
	/**
	 * Raw resource of the greeting that matches the time, set by updateBackground.
	 */
	int greetingSoundId;
	Intent intent;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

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

	private void updateBackground(){

		Date now = Calendar.getInstance().getTime();

		int hours = now.getHours();

		// getHours gives the local hour from 0 to 23. So 19:00 to 23:59 counts as night, and
		// midnight to 18:59 as day: 18:45 gives day, 19:05 gives night.
		if(hours > 18){

			sunImage.setBackgroundResource(R.drawable.hmoon);
			backgroundLayout.setBackgroundResource(R.drawable.nightback);

			greetingSoundId = R.raw.goodevening;

		}else{

			sunImage.setBackgroundResource(R.drawable.sun1);
			backgroundLayout.setBackgroundResource(R.drawable.background);

			greetingSoundId = R.raw.goodmorning;
		}

		// Because the sun starts here, every call to updateBackground also sets it moving.
		startSunAnim();
	}

	private void startNumberAnim(){

		numberImage.startAnimation(pulseAnim);
	}

	private void startSunAnim(){

		sunAnimator.start();
	}

	private void initViews(){

		//initialize views
		sunImage = (ImageView)findViewById(R.id.sunImage);
		settingsButton = (ImageButton)findViewById(R.id.settingsImgBut);
		singButton = (ImageButton)findViewById(R.id.singImgBut);
		moreAppsButton = (ImageButton)findViewById(R.id.moreAppImgBut);
		numberImage = (ImageView)findViewById(R.id.one23Image);
		backgroundLayout = (RelativeLayout)findViewById(R.id.mainBack);

		// Moves the sun 10 pixels right over one second. With REVERSE and INFINITE repeats it
		// swings back and forth until cancelled.
		sunAnimator = ObjectAnimator.ofFloat(sunImage, "translationX", 0f, 10f); 
		sunAnimator.setRepeatMode(ValueAnimator.REVERSE);

		sunAnimator.setDuration(1000l);
		sunAnimator.setRepeatCount(ValueAnimator.INFINITE);

		/*initialize animations*/
		pulseAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_number_123);
	}
	//setup ads
	private void setupAd() {
		adContainer = (LinearLayout) findViewById(R.id.adMobLayout);
		if (adView == null) {

			adView = new AdView(AdMobActivity.context);
		} else {

			LinearLayout parent = (LinearLayout) adView.getParent();
			parent.removeAllViews();
		}

		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		if (getResources().getBoolean(R.bool.is_large))
			adView.setAdSize(AdSize.FULL_BANNER);
		else adView.setAdSize(AdSize.BANNER);

		adContainer.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().
				addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
				build();

		adView.loadAd(adRequest);

	}
	public void startGames(View v){

		// The local intent hides the field of the same name.
		Intent intent = new Intent(this, GameMenuActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		//initialize views and set up animations
		initViews();

		startNumberAnim();

		setupAd();

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// One editor is opened here and kept in a field for later writes.
		prefsEditor = prefs.edit();

		// Only a non-empty stored string is parsed, so "3" gives 3 and an unset value leaves
		// songTries at 0. A non-numeric value makes parseInt throw.
		String noSongTries = "";

		/*load saved pref values*/
		if(!prefs.getString("noSongTries", "").equalsIgnoreCase("")){
			noSongTries = prefs.getString("noSongTries", "0");
			songTries = Integer.parseInt(noSongTries);
		}

		soundPlayer = new SoundPlayer(this);

		marketLauncher = new MarketLauncher(this);

		numberImage.setOnClickListener(new ShowDialogListener(this));
		sunImage.setOnClickListener(new GreetingClickListener(this));

		settingsButton.setOnClickListener(new MoreAppsClickListener(this));
		moreAppsButton.setOnClickListener(new MenuOpenClickListener(this));
		singButton.setOnClickListener(new SingWithMeClickListener(this));

	}

	@Override
	protected Dialog onCreateDialog(int id){

		Dialog dialog = new Dialog(this);
		// Color 0 is fully transparent, so only the dialog's own layout is drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		switch(id){

			case 0:
			{

				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.buy_full_dialog);
				// Tapping outside closes the dialog without going through any of its buttons.
				dialog.setCanceledOnTouchOutside(true);

				Button okBtn2 = (Button)dialog.findViewById(R.id.okBtn2);
				Button cancelBtn = (Button)dialog.findViewById(R.id.cancelBtn);

				Button moreBtn = (Button)dialog.findViewById(R.id.moreBtn);

				okBtn2.setOnClickListener(new DialogAcceptListener(this, dialog));
				moreBtn.setOnClickListener(new DialogMoreAppsListener(this, dialog));

				cancelBtn.setOnClickListener(new DialogDismissListener(this, dialog));

				break;

			}

			default: break;

		}

		return dialog;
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
	protected void onPause() {
		if(sunAnimator.isRunning())sunAnimator.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		/*update the background according to the time*/
		updateBackground();
		startNumberAnim();
		// updateBackground has already started the sun, so this guard keeps it from being started
		// a second time.
		if(!sunAnimator.isRunning())startSunAnim();

		super.onResume();
	}
}
