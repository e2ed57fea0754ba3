package com.learn.NumbersLite;

import android.view.View;

class ShowAdClickListener implements View.OnClickListener {

	final StartActivity activity;
	
	ShowAdClickListener(StartActivity activity){
		  this.activity = activity;
	  }
	@Override
	public void onClick(View view) {
		// Only plays the greeting sound; this click shows no ad.
		activity.soundPlayer.playSound(activity.greetingSoundId);
	}

}
