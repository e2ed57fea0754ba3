package com.learn.NumbersLite;

import android.animation.Animator;
import android.graphics.BitmapFactory;

class BoxAnimListener implements Animator.AnimatorListener {

	final TrainActivity activity;

	BoxAnimListener(TrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {

		// Decodes imageIds[pendingIndex - 1] again on each tap and frames it in the box. Alpha
		// goes back to full (255 of 255) after the fade.
		activity.topImage.setImageBitmap(activity.compositeWithBox(BitmapFactory.decodeResource(
				activity.getResources(), activity.imageIds[activity.pendingIndex - 1])));

		activity.topImage.setAlpha(255);
		activity.soundPlayer.playSound(R.raw.boxbounce3);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Builds pendingIndex copies of the picture; the activity also serves as the context.
		new ImageRowLoader(activity, activity).execute(activity.pendingIndex);

	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

}
