/*
 * Quits through releaseAllPlayers, then plays scaleInAnimation on dialogRootLayout and finishes,
 * so the players are released before finish().
 */
package com.learning.balloongame;

import android.view.View;

class SmallerNumQuitListener implements android.view.View.OnClickListener
{
	final FindSmallerNumActivity activity;
	
	SmallerNumQuitListener(FindSmallerNumActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.releaseAllPlayers();
		activity.dialogRootLayout.startAnimation(activity.scaleInAnimation);
		activity.finish();
	}
}
