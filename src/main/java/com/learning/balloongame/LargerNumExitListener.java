package com.learning.balloongame;

import android.app.Dialog;
import android.view.View;

class LargerNumExitListener implements android.view.View.OnClickListener
{
	final FindLargerNumActivity activity;
	final Dialog dialog;
	
	LargerNumExitListener(FindLargerNumActivity act, Dialog dial)
	{
		activity = act;
		dialog = dial;
	}
	
	@Override
	public void onClick(View v) 
	{
		// stop() can throw IllegalStateException in some player states. It is ignored so the
		// dialog still closes and the activity finishes.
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
		}
		dialog.dismiss();
		activity.finish();
	}

}
