package com.learn.NumbersLite;

import android.graphics.BitmapFactory;

import com.b.a.a_2;
import com.b.a.b;

class BoxAnimListener implements b {

	final TrainActivity activity;

	BoxAnimListener(TrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(a_2 arg0) {

		// Decodes imageIds[pendingIndex - 1] again on each tap and frames it in the box. Alpha
		// goes back to full (255 of 255) after the fade.
		activity.topImage.setImageBitmap(activity.compositeWithBox(BitmapFactory.decodeResource(
				activity.getResources(), activity.imageIds[activity.pendingIndex - 1])));

		activity.topImage.setAlpha(255);
		activity.soundPlayer.playSound(R.raw.boxbounce3);
	}

	@Override
	public void b(a_2 arg0) {

	}

	@Override
	public void c(a_2 arg0) {
		// Builds pendingIndex copies of the picture; the activity also serves as the context.
		new ImageRowLoader(activity, activity).execute(activity.pendingIndex);

	}

	@Override
	public void d(a_2 arg0) {

	}

}
