package com.learn.NumbersLite;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

class SingWithMeClickListener implements View.OnClickListener {

	final StartActivity activity;
	
	SingWithMeClickListener(StartActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.intent = new Intent(activity, SingWithMeActivity.class);
		activity.startActivity(activity.intent);
		// The count is raised in memory, then saved as a string under "noSongTries", so readers
		// must parse it. apply writes asynchronously.
		activity.songTries++;
		
//		 A share preference , saved in the default location
		activity.prefs = PreferenceManager
		    .getDefaultSharedPreferences(activity.getApplicationContext());

//		 Get an editor instance for the prefs , in order to save values
		activity.prefsEditor = activity.prefs.edit();

		
		activity.prefsEditor.putString("noSongTries", Integer.toString(activity.songTries));
//		 Save the changes for the SharedPrefs
		activity.prefsEditor.apply(); 
		org.garlaro.RatePrompt.onLaunch(activity);
	}

}
