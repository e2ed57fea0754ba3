package com.learn.NumbersLite;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final SingWithMeActivity activity;
	

	CloseClickListener(SingWithMeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Closes the sing-along screen and returns to the activity that launched it.
		activity.finish();
	}

}
