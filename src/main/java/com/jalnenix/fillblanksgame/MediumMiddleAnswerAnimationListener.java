/*
 * Listener for the medium mode's middle-blank answer animation, acting only when the animation
 * ends. dialogArgs is read from the activity at that moment rather than when the listener is
 * built, so a value set after construction but before the end is the one dialog 22 gets.
 */
package com.jalnenix.fillblanksgame;

import android.view.animation.Animation;

class MediumMiddleAnswerAnimationListener implements Animation.AnimationListener {

	final MediumModeActivity activity;

	MediumMiddleAnswerAnimationListener(MediumModeActivity middleModeActivity) {
		this.activity = middleModeActivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// When the filled blank finishes animating, shows dialog 22 with the answer label, plays a
		// correct sound and re-enables wrong answer handling.
		activity.showDialog(22, activity.dialogArgs);
		activity.playCorrectSound();
		activity.firstAttempt = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
