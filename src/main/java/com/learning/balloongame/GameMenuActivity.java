/*
 * Shows the game menu: three buttons share one scale animation and each gets its own listener
 * built with this activity, then a banner ad is placed in the adMobLayout container. The ad view
 * exists from loadAdBanner in onCreate until onDestroy destroys it and clears the field.
 */
package com.learning.balloongame;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.learn.NumbersLite.R;
import com.learn.utils.AdMobActivity;

public class GameMenuActivity extends Activity {
	private LinearLayout adContainer;
	private AdView adView;
	Bundle extras;
	
	/**
	 * Creates the ad view on first use; if one already exists, its parent layout is emptied first
	 * so it can be added to adContainer again. The is_large boolean resource picks FULL_BANNER
	 * when true and BANNER otherwise, and each request marks the emulator as a test device.
	 */
	private void loadAdBanner() {
		adContainer = (LinearLayout) findViewById(R.id.adMobLayout);
		
		if (adView == null) {
			adView = new AdView(AdMobActivity.context);
		} else {
			LinearLayout parentView = (LinearLayout) adView.getParent();
			parentView.removeAllViews();
		}

		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		if (getResources().getBoolean(R.bool.is_large)) {
			adView.setAdSize(AdSize.FULL_BANNER);
		} else {
			adView.setAdSize(AdSize.BANNER);
		}
		adContainer.addView(adView);
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		AdRequest req = builder.build();
		adView.loadAd(req);
	}

	@Override
	public void onBackPressed() {
		// Back only closes this screen and starts no other activity.
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.game_menu_layout);

		Button idnumberBtn = (Button) findViewById(R.id.identNumBtn);
		Button largernumberBtn = (Button) findViewById(R.id.larNumBtn);
		Button smallerNumberBtn = (Button) findViewById(R.id.smallerNumBtn);
		// One Animation instance drives all three buttons.
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.btn_scale_anim);
		idnumberBtn.startAnimation(anim);
		largernumberBtn.startAnimation(anim);
		smallerNumberBtn.startAnimation(anim);

		idnumberBtn.setOnClickListener(new GameMenuPlayListener(this));
		largernumberBtn.setOnClickListener(new GameMenuLargerListener(this));
		smallerNumberBtn.setOnClickListener(new GameMenuSmallerListener(this));
		loadAdBanner();
	}
	

	@Override
	protected void onDestroy() {
		// Relies on loadAdBanner having run in onCreate, so adView is set here; nulling it makes a
		// later loadAdBanner build a new view.
		adView.destroy();
		adContainer.removeView(adView);
		adView = null;
		super.onDestroy();
	}
	
}
