/*
 * Passes each click on the view it is attached to straight to CountWheelActivity.spinWheel, with
 * no checks of its own.
 */
package com.jalnenix.rotategame;

import android.view.View;
import android.view.View.OnClickListener;

class CountWheelClickListener implements OnClickListener {

	final CountWheelActivity activity;
	
	CountWheelClickListener(CountWheelActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.spinWheel();
	}
}
