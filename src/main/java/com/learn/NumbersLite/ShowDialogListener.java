package com.learn.NumbersLite;

import android.view.View;

class ShowDialogListener implements View.OnClickListener {
	
		final StartActivity activity;
	
	  ShowDialogListener(StartActivity activity){
		  this.activity = activity;
	  }
			@Override
			public void onClick(View v) {
				// Legacy managed-dialog call; id 0 goes to StartActivity's dialog callbacks.
				activity.showDialog(0);
			}
}
