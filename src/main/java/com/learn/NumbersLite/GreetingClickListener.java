/*
 * Click handler that plays the StartActivity's greetingSoundId, read at tap time, so a later
 * change of that field takes effect on the next tap.
 */
package com.learn.NumbersLite;

import android.view.View;

class GreetingClickListener implements View.OnClickListener {

	final StartActivity activity;
	
	GreetingClickListener(StartActivity activity){
		  this.activity = activity;
	  }
	@Override
	public void onClick(View view) {
		// Plays the greeting sound that updateBackground chose.
		activity.soundPlayer.playSound(activity.greetingSoundId);
	}

}
