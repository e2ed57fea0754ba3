/*
 * A click goes straight to goToAssessment, with no animation and no dialog to dismiss.
 */
package com.learning.balloongame;

import android.view.View;

class LargerNumOptionListener implements android.view.View.OnClickListener
{
	final FindLargerNumActivity activity;
	
	LargerNumOptionListener(FindLargerNumActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.goToAssessment();
	}
}
