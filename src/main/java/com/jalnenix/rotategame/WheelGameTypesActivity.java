/*
 * Menu screen that opens one of the three wheel quizzes (word, numeric or count) from button
 * clicks. It shows a banner ad that is loaded in onCreate and destroyed in onDestroy.
 */
package com.jalnenix.rotategame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.learn.NumbersLite.R;
import com.learn.utils.AdMobActivity;

public class WheelGameTypesActivity extends FragmentActivity {

	private AdView adView;
	private LinearLayout adLayout;

	private void loadBannerAd() {

		adLayout = (LinearLayout) findViewById(R.id.adMobLayout);

		// A reused adView is first detached from its parent; a View can have only one parent, and
		// addView would otherwise throw.
		if (adView == null) {
			adView = new AdView(AdMobActivity.context);

		} else {
			LinearLayout parent = (LinearLayout) adView.getParent();
			parent.removeAllViews();
		}

		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		// The is_large resource chooses the 468x60 full banner; otherwise the standard 320x50
		// banner is used.
		if (getResources().getBoolean(R.bool.is_large)) {
			adView.setAdSize(AdSize.FULL_BANNER);

		} else {
			adView.setAdSize(AdSize.BANNER);

		}

		adLayout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)

				.build();

		adView.loadAd(adRequest);

	}

	/**
	 * Public with a View parameter, as a layout's android:onClick requires. Each known button id
	 * opens its quiz on top of this menu, and other ids do nothing.
	 */
	public void clickMethod(View v) {

		switch (v.getId()) {
		case R.id.wordGameBtn:
			startActivity(new Intent(this, WordWheelActivity.class));
			break;

		case R.id.numGameBtn:
			startActivity(new Intent(this, NumericWheelActivity.class));
			break;

		case R.id.countGameBtn:
			startActivity(new Intent(this, CountWheelActivity.class));
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.types_wheel_game_layout);
		loadBannerAd();
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before it is detached and the reference is dropped.
		adView.destroy();
		adLayout.removeView(adView);
		adView = null;
		super.onDestroy();
	}

}
