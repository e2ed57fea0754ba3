package com.learn.NumbersLite;

import android.animation.Animator;

import com.learn.utils.NumberResources;

class SlideAnimListener implements Animator.AnimatorListener {

	final TrainActivity activity;

	SlideAnimListener(TrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		activity.soundPlayer.playSound(R.raw.bigimgslide);

	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// numberSounds is indexed like imageIds, so it needs an entry for every position above 0.
		activity.soundPlayer.playSound(NumberResources.numberSounds[activity.pendingIndex - 1]);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

}
