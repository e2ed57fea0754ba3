package com.learn.NumbersLite;

import android.support.v4.view.ViewPager;

class PagerPageListener extends ViewPager.SimpleOnPageChangeListener {

	final NumberPagerActivity activity;
	
	PagerPageListener(NumberPagerActivity a){
		activity = a;
	}
	
				@Override
				public void onPageSelected(int position) {
			        try {
			        	// Any NullPointerException from selecting the page sends the pager back to
			        	// page 0.
			        	activity.pagerAdapter.showPage(position);
					} catch (NullPointerException npe) {
						activity.pager.setCurrentItem(0);
					}
			        

				}
			
}
