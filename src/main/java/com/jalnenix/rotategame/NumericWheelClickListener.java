/*
 * Passes each click on the view it is attached to straight to NumericWheelActivity.spinWheel, with
 * no checks of its own.
 */
package com.jalnenix.rotategame;

import android.view.View;
import android.view.View.OnClickListener;

class NumericWheelClickListener implements OnClickListener {

	final NumericWheelActivity activity;
	
	NumericWheelClickListener (NumericWheelActivity activity)
	{
		this.activity =activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.spinWheel();
	}
}
