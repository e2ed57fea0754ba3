package com.learn.NumbersLite;

import com.b.a.a_2;
import com.b.a.b;

class TrainAnimListener implements b {

	final TrainActivity activity;
	
	TrainAnimListener(TrainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(a_2 arg0) {

	}

	@Override
	public void b(a_2 animation) {
		// Plays the bounce sound; c hands over to alphaAnim.
		activity.soundPlayer.playSound(R.raw.numberbounce1);
	}

	@Override
	public void c(a_2 arg0) {
		activity.alphaAnim.a();

	}

	@Override
	public void d(a_2 arg0) {

	}

}
