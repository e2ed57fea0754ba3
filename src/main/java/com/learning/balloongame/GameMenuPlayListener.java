/*
 * A click starts MainActivity from GameMenuActivity, and FLAG_ACTIVITY_NO_HISTORY keeps
 * MainActivity off the back stack once the user leaves it.
 */
package com.learning.balloongame;

import android.content.Intent;
import android.view.View;

class GameMenuPlayListener implements android.view.View.OnClickListener
{
	final GameMenuActivity activity;
	
	GameMenuPlayListener(GameMenuActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent start = new Intent(activity, MainActivity.class);
		start.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		activity.startActivity(start);
	}
}
