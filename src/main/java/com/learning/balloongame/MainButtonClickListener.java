/*
 * A click only forwards to MainActivity.openAssessment and ignores the clicked view, so any button
 * can share this listener.
 */
package com.learning.balloongame;

import android.view.View;

class MainButtonClickListener implements android.view.View.OnClickListener
{
	final MainActivity activityMain;
	
	MainButtonClickListener(MainActivity main)
	{
		activityMain = main;
	}
	
	@Override
	public void onClick(View v) 
	{
		activityMain.openAssessment();
	}
}
