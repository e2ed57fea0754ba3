/*
 * Shows the game-type menu: each of three handlers records a fixed theme number and starts
 * ModMemoryGameActivity with it in the "ID" extra, which that activity reads to pick its cards.
 * onCreate sets the layout and then loads a banner ad into adMobLayout, and onDestroy tears that
 * banner down.
 */
package org.evvovex.memorygame;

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

public class HomeActivity extends FragmentActivity {
	private AdView	 adView;
	private LinearLayout adLayout;
	/**
	 * Stays -1 until a handler runs, then holds the theme number last chosen.
	 */
	private int selectedGame=-1;
	private void startGame(int theme){
		Intent intent=new Intent(this,ModMemoryGameActivity.class);
		intent.putExtra("ID",theme);
		startActivity(intent);
	}
	private void loadBannerAd(){
	      // Task: Create a new adView as the banner and add it to our linear layout
        adLayout=(LinearLayout)findViewById(R.id.adMobLayout);   
               // Fetch the ad and create/display the banner    
       
              // Create a banner ad. 
		   
		      if(adView==null){
		    	   // Created on first use only; a reused banner is first detached by clearing its
		    	   // parent, because a view can be added to only one parent.
		    	   adView=new AdView(AdMobActivity.context);
		      }
		      else
		      {
		      ((LinearLayout)adView.getParent()).removeAllViews();
		      }
		      adView.setAdUnitId("BANNER_AD_UNIT_ID");
		      // A large-screen boolean resource selects the wider full banner over the standard
		      // one.
		      if(getResources().getBoolean(R.bool.is_large))
		          adView.setAdSize(AdSize.FULL_BANNER);
		      else
		    	  adView.setAdSize(AdSize.BANNER);
		      adLayout.addView(adView);
		        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		        adView.loadAd(adRequest);
	}

	/**
	 * These handlers have the View-parameter signature that a layout onClick attribute needs; each
	 * passes a fixed theme number, here 0, then 2 and 1 below.
	 */
	public void animalsGame(View v){
		selectedGame=0;
		startGame(selectedGame);
	}
	public void fruitsGame(View v){
		selectedGame=2;
		startGame(selectedGame);
	}
	public void transportsGame(View v){
		selectedGame=1;
		startGame(selectedGame);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memory_game_types_layout);
			loadBannerAd();
	}
	
	@Override
	protected void onDestroy() {
		// Depends on onCreate having created adView; the banner is released and detached before
		// super.onDestroy runs.
		adView.destroy();
		adLayout.removeView(adView);
			adView=null;

		super.onDestroy();
	}
}
