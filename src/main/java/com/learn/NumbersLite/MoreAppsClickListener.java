package com.learn.NumbersLite;

import android.content.Intent;
import android.view.View;

import com.learn.utils.MoreAppsActivity;

class MoreAppsClickListener implements View.OnClickListener {
	
	final StartActivity activity;
	
	MoreAppsClickListener(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Overwrites the activity's shared intent field before starting the screen.
		activity.intent = new Intent(activity, MoreAppsActivity.class);
		activity.startActivity(activity.intent);
	}

}
