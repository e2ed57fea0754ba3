/*
 * Sends a click back to MenuActivity; with FLAG_ACTIVITY_CLEAR_TOP, if MenuActivity is already in
 * the task, the activities above it close instead of a new copy stacking up.
 */
package com.learning.balloongame;

import android.content.Intent;
import android.view.View;

import com.learn.NumbersLite.MenuActivity;

class AssessmentMenuClickListener implements android.view.View.OnClickListener
{
	final Assessment activityAssessment;
	
	AssessmentMenuClickListener(Assessment assessment)
	{
		activityAssessment = assessment;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent menu = new Intent(activityAssessment, MenuActivity.class);
		menu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activityAssessment.startActivity(menu);
	}
}
