package com.learn.NumbersLite;

import android.animation.Animator;

class TrainAnimEndListener implements Animator.AnimatorListener {

	final TrainActivity activity;
	
	TrainAnimEndListener(TrainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Hands over to slideAnim, the last step before the rows are built.
		activity.slideAnim.start();
		activity.alphaAnim.removeAllListeners();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
	}

}
