/*
 * Runs the first phase of a numeric wheel spin. When it starts, it shows the numeric image for
 * correctIndex and starts the player on loop; when it ends, it bounces the wheel and shows the
 * options.
 */
package com.jalnenix.rotategame;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.jalnenix.data.WheelData;

class NumericWheelSpinStartListener implements AnimationListener {

	final NumericWheelActivity activity;
	
	NumericWheelSpinStartListener(NumericWheelActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onAnimationStart(Animation animation) {
		activity.wheelImage.setImageResource(
				WheelData.numericImages[
				                                           activity.correctIndex]);
		
		activity.player.start();
		// Looping keeps the sound going however long the spin lasts, until the bounce listener
		// stops it.
		activity.player.setLooping(true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		
		activity.wheelImage.setImageResource(WheelData.numericImages[activity.correctIndex]);

		activity.wheelImage.startAnimation(activity.bounceAnimation);

		activity.bounceAnimation.setAnimationListener(new NumericWheelBounceListener(this));

		activity.showOptions(activity.optionList,activity.correctIndex);
		
	}

}
