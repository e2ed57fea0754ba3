/*
 * Animation callbacks for a numeric wheel spin. When it starts, the wheel shows the numeric image
 * for correctIndex; when it ends, the player is stopped first and then the activity's option list
 * and correctIndex are passed to showOptions.
 */
package com.jalnenix.rotategame;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.jalnenix.data.WheelData;

class NumericWheelResultListener implements AnimationListener {

	final NumericWheelActivity activity;
	
	NumericWheelResultListener(NumericWheelActivity activity)
	{
		this.activity= activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		activity.wheelImage.setImageResource(
				WheelData.numericImages[ 
				                                           activity.correctIndex]);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		
		activity.player.stop();
		
		activity.showOptions(activity.optionList,activity.correctIndex);

	}

}
