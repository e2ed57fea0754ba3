package com.learn.NumbersLite;

import com.b.a.a_2;
import com.b.a.b;
import com.learn.utils.NumberResources;

class SlideAnimListener implements b {


	final TrainActivity activity;

	SlideAnimListener(TrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(a_2 arg0) {
		activity.soundPlayer.playSound(R.raw.bigimgslide);

	}

	@Override
	public void b(a_2 arg0) {
	}

	@Override
	public void c(a_2 arg0) {
		// numberSounds is indexed like imageIds, so it needs an entry for every position above 0.
		activity.soundPlayer.playSound(NumberResources.numberSounds[activity.pendingIndex - 1]);
	}

	@Override
	public void d(a_2 arg0) {
	}

}
