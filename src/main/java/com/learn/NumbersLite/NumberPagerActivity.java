package com.learn.NumbersLite;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.learn.chart.NumberPagerAdapter;
import com.learn.utils.AdMobActivity;

/**
 * Swipeable pager of number pages with a banner ad.
 */
public class NumberPagerActivity extends FragmentActivity {
	
	ViewPager pager	;
	NumberPagerAdapter pagerAdapter;
	
	///admob objects
	private AdView adView;
	private LinearLayout adContainer;

	// detach drawable callbacks and remove all child views recursively
	private void releaseViews(View view) {
		if (view.getBackground() != null) {
			// Drops the drawable's reference back to the view so it no longer holds this activity.
			view.getBackground().setCallback(null);
		}    

		// AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				releaseViews(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup)view).removeAllViews();
		}    
	}

	// setup ad banner on the activity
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
	
	private void setupPager(){
		//create an adapter for the ViewPager
		pagerAdapter = new NumberPagerAdapter(this);
		//get a handle to the viewpager and attach the adapter to it
		pager = (ViewPager)findViewById(R.id.numPager);
		// Keeps one page on each side alive. While on page 3, pages 2 and 4 stay built and others
		// are released.
		pager.setOffscreenPageLimit(1);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(0);
		
		//listen for page changes
		pager.setOnPageChangeListener(new PagerPageListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.num_view_pager);
		setupPager();
		setupAd();
	}
	
	@Override
	protected void onDestroy() {
		// Call destroy on a View whenever you want to discard it.
	    adView.destroy();
	    adContainer.removeView(adView);
	    //release the reference to the ad view
	    adView = null;
	    
	    // Walks the whole tree under numPagerParent after the ad is detached, clearing drawable
	    // callbacks and children.
	    releaseViews(findViewById(R.id.numPagerParent));
	    
	    super.onDestroy();
	}
}
