/*
 * Closes the star dialog with scaleInAnimation, then, if either counter has reached zero, opens
 * dialog 31 with "gameOverDialog" set to 300 in the shared bundle.
 */
package com.learning.balloongame;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.learn.NumbersLite.R;

class LargerNumGameOverListener implements android.view.View.OnClickListener
{
	final FindLargerNumActivity activity;
	final Dialog dialog;
	final Bundle bundle;
	
	LargerNumGameOverListener(FindLargerNumActivity act, Dialog dial, Bundle bnd)
	{
		activity = act;
		dialog = dial;
		bundle = bnd;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.dialogLayout = (LinearLayout) dialog.findViewById(R.id.rootStarDlgLyt);
		activity.dialogLayout.startAnimation(activity.scaleInAnimation);
		dialog.dismiss();
		
		if(activity.remainingBalloons == 0)
		{
			bundle.putInt("gameOverDialog", 300);
			activity.showDialog(31, bundle);
		}
		// The two checks are independent, so when both counters are 0, showDialog(31) is called
		// twice with the same bundle.
		if(activity.remainingAnswers == 0)
		{
			bundle.putInt("gameOverDialog", 300);
			activity.showDialog(31, bundle);
		}
	}
}
