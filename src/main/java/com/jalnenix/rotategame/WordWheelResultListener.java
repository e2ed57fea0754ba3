/*
 * Callbacks for the seek-bar spin: at its start the wheel shows the target's image, and at its end
 * the options for targetIndex are shown and spinMusic is stopped.
 */
package com.jalnenix.rotategame;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.jalnenix.data.WheelData;

class WordWheelResultListener implements AnimationListener {
	
	final WordWheelActivity activity;
	
	WordWheelResultListener(WordWheelActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.wheelImage.setImageResource(WheelData.wheelImages[activity.targetIndex]);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		activity.showOptions(activity.optionList,activity.targetIndex);
		
		activity.spinMusic.stop();
		
	}
	
}
