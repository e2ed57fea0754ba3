/*
 * Runs the first phase of a tap spin. When it starts, the wheel shows the target's image and
 * spinMusic, created by spin, begins playing. When the spin ends, the wheel bounces, a
 * WordWheelBounceListener is set to stop the music, and showOptions fills the buttons.
 */
package com.jalnenix.rotategame;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.BounceInterpolator;

import com.jalnenix.data.WheelData;

class WordWheelSpinStartListener implements AnimationListener {
	
	final WordWheelActivity activity;
	
	WordWheelSpinStartListener(WordWheelActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
		activity.wheelImage.setImageResource(WheelData.wheelImages[activity.targetIndex]);
		activity.spinMusic.start();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		activity.wheelImage.setImageResource(WheelData.wheelImages[activity.targetIndex]);
		
		// The interpolator is set before startAnimation so that the bounce uses it.
		activity.bounceAnimation.setInterpolator(new BounceInterpolator());
		activity.wheelImage.startAnimation(activity.bounceAnimation);

		activity.bounceAnimation.setAnimationListener(new WordWheelBounceListener(this));

		activity.showOptions(activity.optionList,activity.targetIndex);

	}
	
}
