/*
 * Answer-animation listener for EasyModeActivity whose only work is in onAnimationEnd. It reads
 * the activity's resultBundle at that moment, so whatever the activity stored there before the
 * animation stopped is what dialog 22 receives; the start and repeat callbacks do nothing.
 */
package com.jalnenix.fillblanksgame;

import android.view.animation.Animation;

class EasyLastAnswerAnimationListener implements Animation.AnimationListener {

	final EasyModeActivity activity;

	EasyLastAnswerAnimationListener(EasyModeActivity fillEasyActivity) {
		this.activity = fillEasyActivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// When the answer animation ends, shows correct answer dialog 22, plays a success sound
		// and resets firstAttempt for the next answer.
		activity.showDialog(22, activity.resultBundle);
		activity.playSuccessSound();
		activity.firstAttempt = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
