/*
 * Runs the first phase of a count wheel spin. When the spin starts, it shows the count image for
 * correctIndex and starts the activity's player. When the spin ends, it starts a bounce animation
 * and shows the options.
 */
package com.jalnenix.rotategame;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.BounceInterpolator;

import com.jalnenix.data.WheelData;

class CountWheelSpinStartListener implements AnimationListener {

	final CountWheelActivity activity;
	
	CountWheelSpinStartListener (CountWheelActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		activity.wheelImage.setImageResource(WheelData.countImages[activity.correctIndex]);
		
		activity.player.start();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.wheelImage.setImageResource(WheelData.countImages[activity.correctIndex]);

		// The interpolator is set before the bounce starts so that it applies to it, and the
		// bounce listener attached next stops the player.
		activity.bounceAnimation.setInterpolator(new BounceInterpolator());
		activity.wheelImage.startAnimation(activity.bounceAnimation);

		activity.bounceAnimation.setAnimationListener(new CountWheelBounceListener(this));

		activity.showOptions(activity.optionList,activity.correctIndex);
	}
}
