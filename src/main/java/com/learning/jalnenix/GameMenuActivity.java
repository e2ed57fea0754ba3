/*
 * Shows the main game menu: it sets the menu background, loads a bottom banner and starts one of
 * four game activities for the tapped button.
 */
package com.learning.jalnenix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.learn.NumbersLite.R;
import com.learn.utils.AdMobActivity;
import com.jalnenix.fillblanksgame.GameModeActivity;
import com.jalnenix.rotategame.WheelGameTypesActivity;

import org.evvovex.memorygame.HomeActivity;

public class GameMenuActivity extends FragmentActivity {

	private RelativeLayout backgroundLayout;
	private AdView adView;

	private void initViews()
	{
		backgroundLayout = (RelativeLayout)findViewById(R.id.gameMenuBack);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_menu);
		
		initViews();
		// The background is set only after initViews has bound the layout it is applied to.
		backgroundLayout.setBackgroundResource(R.drawable.gm_back);
		loadAdBanner();

	}
	
	/**
	 * The ad container is a local here, so onDestroy only destroys the banner and does not detach
	 * it. On a repeat call the banner's current parent is cleared first so it can be added again.
	 */
	private void loadAdBanner()
	{
		LinearLayout myLayout = (LinearLayout) this.findViewById(R.id.adMobLayout);
		if(adView == null)
		{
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
		myLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
	}
	
	protected void onDestroy()
	{
		adView.destroy();
		super.onDestroy();
	}
	
	/**
	 * Maps each menu button to its game's start activity; other ids are ignored, and this menu
	 * stays underneath on the back stack.
	 */
	public void openGame(View view)
	{
		switch(view.getId())
		{
		case R.id.spinWhlBtn:
			Intent spinWhlIntent = new Intent(this,WheelGameTypesActivity.class);
			startActivity(spinWhlIntent);
			break;
			
		case R.id.memGameBtn:
			Intent memIntent = new Intent(this,HomeActivity.class);
			startActivity(memIntent);
			break;
		
		case R.id.ballonGameBtn:
			// Written with its full package name because that class has the same simple name as
			// this one.
			Intent ballonIntent = new Intent(this,com.learning.balloongame.GameMenuActivity.class);
			startActivity(ballonIntent);
			break;					
			
		case R.id.fillBlankGame:			
			Intent fiilIntent = new Intent(this,GameModeActivity.class);
			startActivity(fiilIntent);
			break;
		
		}
	}	
}
