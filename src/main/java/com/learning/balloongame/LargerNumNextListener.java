/*
 * Plays scaleInAnimation on dialogRoot first, then hands control on through goToAssessment.
 */
package com.learning.balloongame;

import android.view.View;

class LargerNumNextListener implements android.view.View.OnClickListener
{
	final FindLargerNumActivity activity;
	
	LargerNumNextListener(FindLargerNumActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.dialogRoot.startAnimation(activity.scaleInAnimation);
		activity.goToAssessment();
	}
}
