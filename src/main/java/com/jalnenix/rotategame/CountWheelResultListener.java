/*
 * Animation callbacks for a count wheel spin. When it starts, the wheel shows the count image for
 * the activity's correctIndex; when it ends, the answer options are shown and the shared player is
 * stopped.
 */
package com.jalnenix.rotategame;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.jalnenix.data.WheelData;

class CountWheelResultListener implements AnimationListener {

	final CountWheelActivity activity;
	
	CountWheelResultListener (CountWheelActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		activity.wheelImage.setImageResource(WheelData.countImages[activity.correctIndex]);
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

		activity.showOptions(activity.optionList,activity.correctIndex);
		
		activity.player.stop();

	}
}
