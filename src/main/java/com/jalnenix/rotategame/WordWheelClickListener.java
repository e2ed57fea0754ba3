/*
 * On a click on the wheel, starts a new spin through WordWheelActivity.spin and leaves the options
 * panel hidden until the spin's listeners show it.
 */
package com.jalnenix.rotategame;

import android.view.View;
import android.view.View.OnClickListener;

class WordWheelClickListener implements OnClickListener {
	
	final WordWheelActivity activity;
	
	WordWheelClickListener(WordWheelActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.spin();
		activity.optionsLayout.setVisibility(View.INVISIBLE);
		
	}
	
}
