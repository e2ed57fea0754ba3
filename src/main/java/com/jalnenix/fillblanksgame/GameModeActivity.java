/*
 * Shows the fill-in-the-blank difficulty picker with a banner at the bottom and opens the easy or
 * medium game activity for the tapped button.
 */
package com.jalnenix.fillblanksgame;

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

public class GameModeActivity extends FragmentActivity {

	private LinearLayout adMobLayout;
	private AdView adView;

	private void loadBannerAd()
	{
		adMobLayout = (LinearLayout) this.findViewById(R.id.adMobLayout);
		if(adView == null)
		{
			// Built from AdMobActivity.context; on a repeat call the banner's current parent is
			// cleared first so it can be added again.
			adView = new AdView(AdMobActivity.context);
		}
		else
		{
			LinearLayout parent = (LinearLayout)adView.getParent();
			parent.removeAllViews();
		}
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		if (getResources().getBoolean(R.bool.is_large))
		{
			adView.setAdSize(AdSize.FULL_BANNER);
		}
		else
		{
			adView.setAdSize(AdSize.BANNER);
		}
		adMobLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_mode_layout);
		loadBannerAd();
	}

	/**
	 * The banner is destroyed, detached and dropped before the activity finishes tearing down.
	 */
	protected void onDestroy()
	{
		adView.destroy();
		adMobLayout.removeView(adView);
		adView = null;
		super.onDestroy();
	}

	/**
	 * Starts a new activity per tap without finishing this one, so back returns here; other view
	 * ids are ignored.
	 */
	public void openActivity(View v)
	{
		switch (v.getId())
		{
		case R.id.easyBtn:
			Intent intent1 = new Intent(this,EasyModeActivity.class);
			startActivity(intent1);
			break;

		case R.id.mediumBtn:
			Intent intent2 = new Intent(this,MediumModeActivity.class);
			startActivity(intent2);
			break;			
		}
	}

}
