/*
 * Plays scaleInAnimation on dialogRootLayout, then calls openAssessment to move on.
 */
package com.learning.balloongame;

import android.view.View;

class SmallerNumNextListener implements android.view.View.OnClickListener
{
	final FindSmallerNumActivity activity;
	
	SmallerNumNextListener(FindSmallerNumActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.dialogRootLayout.startAnimation(activity.scaleInAnimation);
		activity.openAssessment();
	}
}
