/*
 * A click calls openAssessment directly, with no animation and no dialog handling.
 */
package com.learning.balloongame;

import android.view.View;

class SmallerNumOptionListener implements android.view.View.OnClickListener
{
	final FindSmallerNumActivity activity;
	
	SmallerNumOptionListener(FindSmallerNumActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.openAssessment();	
	}
}
