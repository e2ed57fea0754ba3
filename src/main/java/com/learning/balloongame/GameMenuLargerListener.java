package com.learning.balloongame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class GameMenuLargerListener implements android.view.View.OnClickListener
{
	final GameMenuActivity activity;
	
	GameMenuLargerListener(GameMenuActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent level = new Intent(activity, DiffLevelActivity.class);
		level.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		// A fresh bundle replaces extras on each click, so only the key "large" reaches
		// DiffLevelActivity.
		activity.extras = new Bundle();
		activity.extras.putString("large", "larger");
		level.putExtras(activity.extras);
		activity.startActivity(level);
	}
}
