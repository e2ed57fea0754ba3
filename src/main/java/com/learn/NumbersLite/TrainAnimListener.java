package com.learn.NumbersLite;

import android.animation.Animator;

class TrainAnimListener implements Animator.AnimatorListener {

	final TrainActivity activity;
	
	TrainAnimListener(TrainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		// Plays the bounce sound; onAnimationEnd hands over to alphaAnim.
		activity.soundPlayer.playSound(R.raw.numberbounce1);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.alphaAnim.start();

	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

}
