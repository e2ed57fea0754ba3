package com.learn.NumbersLite;

import com.b.a.a_2;
import com.b.a.b;

class TrainAnimEndListener implements b {

	final TrainActivity activity;
	
	TrainAnimEndListener(TrainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(a_2 arg0) {
		
	}

	@Override
	public void b(a_2 arg0) {
		
	}

	@Override
	public void c(a_2 arg0) {
		// Hands over to slideAnim, the last step before the rows are built.
		activity.slideAnim.a();
		activity.alphaAnim.l();
	}

	@Override
	public void d(a_2 arg0) {
		
	}

}
