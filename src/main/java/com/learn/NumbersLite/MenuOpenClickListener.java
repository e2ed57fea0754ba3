package com.learn.NumbersLite;

import android.content.Intent;
import android.view.View;

class MenuOpenClickListener implements View.OnClickListener {
	
	final StartActivity activity;
	
	MenuOpenClickListener(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Shares the activity's intent field, so it replaces the last intent stored there.
		activity.intent = new Intent(activity, MenuActivity.class);
		activity.startActivity(activity.intent);
	}

}
