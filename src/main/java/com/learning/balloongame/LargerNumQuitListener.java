/*
 * Quits by releasing the activity's players, playing scaleInAnimation on dialogRoot, and then
 * finishing, so the players are released before finish().
 */
package com.learning.balloongame;

import android.view.View;

class LargerNumQuitListener implements android.view.View.OnClickListener
{
	final FindLargerNumActivity activity;
	
	LargerNumQuitListener(FindLargerNumActivity act)
	{
		activity = act;
	}

	@Override
	public void onClick(View v) 
	{
		activity.releasePlayers();
		activity.dialogRoot.startAnimation(activity.scaleInAnimation);
		activity.finish();
	}	
}
