/*
 * Exit button of MainActivity's game-over dialog: in this order, it stops and releases the
 * activity's background player if there is one, clears the field, dismisses the dialog and
 * finishes the activity.
 */
package com.learning.balloongame;

import android.app.Dialog;
import android.view.View;

class GameOverExitListener implements android.view.View.OnClickListener
{
	final MainActivity activity;
	final Dialog dialog;
	
	GameOverExitListener(MainActivity main, Dialog dial)
	{
		activity = main;
		dialog = dial;
	}
	
	@Override
	public void onClick(View v) 
	{
		// stop() can throw IllegalStateException in some player states. The player is then
		// released all the same, and the dialog still closes and the activity finishes. The field
		// is cleared so that later clean-up skips the released player.
		try
		{
			if(activity.backgroundPlayer != null)
			{
				activity.backgroundPlayer.stop();
				activity.backgroundPlayer.release();
			}		
		}
		catch(IllegalStateException ise)
		{
			// Only reached when stop threw, which needs the null check above to have passed, so
			// the field is non-null here.
			activity.backgroundPlayer.release();
		}
		activity.backgroundPlayer = null;
		dialog.dismiss();
		activity.finish();
	}
}
