/*
 * Closes the star dialog with scaleInAnimation, then opens dialog 31 with "gameOverDialog" set to
 * 300 once pendingNumbers or pendingAnswers has reached zero.
 */
package com.learning.balloongame;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.learn.NumbersLite.R;

class SmallerNumGameOverListener implements android.view.View.OnClickListener
{
	final FindSmallerNumActivity activity;
	final Dialog dialog;
	final Bundle bundle;
	
	SmallerNumGameOverListener(FindSmallerNumActivity act, Dialog dial, Bundle bnd)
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
		// pendingNumbers is tested first, and the else-if allows at most one showDialog call per
		// click, even when both counters are 0.
		if(activity.pendingNumbers == 0)
		{
			bundle.putInt("gameOverDialog", 300);
			activity.showDialog(31, bundle);
		}
		else if(activity.pendingAnswers == 0)
		{
			bundle.putInt("gameOverDialog", 300);
			activity.showDialog(31, bundle);
		}
	}
}
