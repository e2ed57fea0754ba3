/*
 * Closes MainActivity's star dialog with a scale-in on its root layout, then opens the game-over
 * dialog when numberPool has nothing left.
 */
package com.learning.balloongame;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.learn.NumbersLite.R;

class StarDialogClickListener implements android.view.View.OnClickListener
{
	final MainActivity activity;
	final Dialog dialog;
	final Bundle bundle;
	
	StarDialogClickListener(MainActivity main, Dialog dial, Bundle bnd)
	{
		activity = main;
		dialog = dial;
		bundle = bnd;
	}
	
	@Override
	public void onClick(View v) 
	{
		// The layout is looked up inside this dialog and stored on activity.dialogLayout,
		// replacing any earlier reference, before its animation starts.
		activity.dialogLayout = (LinearLayout) dialog.findViewById(R.id.rootStarDlgLyt);
		activity.dialogLayout.startAnimation(activity.scaleInAnimation);
		dialog.dismiss();
		
		if(activity.numberPool.size() <= 0)
		{
			bundle.putInt("gameOverDialog", 300);
			activity.showDialog(31, bundle);
		}
	}
}
