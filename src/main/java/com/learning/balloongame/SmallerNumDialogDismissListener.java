/*
 * A dialog button that plays scaleInAnimation on dialogRootLayout and dismisses the dialog,
 * leaving the counters and the current round as they are.
 */
package com.learning.balloongame;

import android.app.Dialog;
import android.view.View;

class SmallerNumDialogDismissListener implements android.view.View.OnClickListener
{
	final FindSmallerNumActivity activity;
	final Dialog dialog;
	
	SmallerNumDialogDismissListener(FindSmallerNumActivity act, Dialog dial)
	{
		activity = act;
		dialog = dial;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.dialogRootLayout.startAnimation(activity.scaleInAnimation);
		dialog.dismiss();
	}
}
