/*
 * Stops the count activity's shared player when the bounce that follows a spin ends, reaching the
 * activity through the spin-start listener that created this object.
 */
package com.jalnenix.rotategame;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class CountWheelBounceListener implements AnimationListener {

	final CountWheelSpinStartListener parent;
	
	CountWheelBounceListener(CountWheelSpinStartListener parent)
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
		parent.activity.player.stop();

	}
}
