/*
 * A dialog button that plays scaleInAnimation on dialogRoot and then dismisses the dialog, without
 * touching any game counters.
 */
package com.learning.balloongame;

import android.app.Dialog;
import android.view.View;

class LargerNumDialogDismissListener implements android.view.View.OnClickListener
{
	final FindLargerNumActivity activity;
	final Dialog dialog;
	
	LargerNumDialogDismissListener(FindLargerNumActivity act, Dialog dial)
	{
		activity = act;
		dialog = dial;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.dialogRoot.startAnimation(activity.scaleInAnimation);
		dialog.dismiss();
	}
}
