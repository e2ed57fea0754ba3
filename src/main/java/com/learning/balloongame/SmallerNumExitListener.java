/*
 * Exits by passing backgroundPlayer to releasePlayer, dismissing the dialog and finishing the
 * activity, in that order, so the player is handled before finish().
 */
package com.learning.balloongame;

import android.app.Dialog;
import android.view.View;

class SmallerNumExitListener implements android.view.View.OnClickListener
{
	final FindSmallerNumActivity activity;
	final Dialog dialog;
	
	SmallerNumExitListener(FindSmallerNumActivity act, Dialog dial)
	{
		activity = act;
		dialog = dial;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.releasePlayer(activity.backgroundPlayer);
		dialog.dismiss();
		activity.finish();
	}

}
