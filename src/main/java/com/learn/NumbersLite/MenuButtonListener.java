package com.learn.NumbersLite;

import android.view.View;

class MenuButtonListener implements View.OnClickListener {
	
	final MenuActivity activity;
	
	MenuButtonListener(MenuActivity a){
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// Any click on this button opens the chart screen.
		activity.launchChart();
	}

}
