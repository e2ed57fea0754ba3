package com.learning.balloongame;

import android.app.Dialog;
import android.view.View;

class ExitClickListener2 implements android.view.View.OnClickListener
{
	final MainActivity activity_main;
	final Dialog dialog;
	
	ExitClickListener2(MainActivity act_main, Dialog dial)
	{
		activity_main = act_main;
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
			if(activity_main.backgroundPlayer != null)
			{
				activity_main.backgroundPlayer.stop();
				activity_main.backgroundPlayer.release();
			}		
		}
		catch(IllegalStateException ise)
		{
			activity_main.backgroundPlayer.release();
		}
		activity_main.backgroundPlayer = null;
		dialog.dismiss();
		activity_main.finish();
	}
}
