/*
 * Stops the word activity's spinMusic when the bounce after a tap spin ends, reaching the activity
 * through the spin-start listener that created it.
 */
package com.jalnenix.rotategame;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class WordWheelBounceListener implements AnimationListener {
	
	final WordWheelSpinStartListener parent;

	WordWheelBounceListener(WordWheelSpinStartListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		parent.activity.spinMusic.stop();
		
	}
}
