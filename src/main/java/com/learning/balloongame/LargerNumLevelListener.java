package com.learning.balloongame;

import android.app.Dialog;
import android.view.View;

class LargerNumLevelListener implements android.view.View.OnClickListener
{
	final FindLargerNumActivity activity;
	final Dialog dialog;
	
	LargerNumLevelListener(FindLargerNumActivity act, Dialog dial)
	{
		activity = act;
		dialog = dial;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.gameOverRoot.startAnimation(activity.scaleInAnimation);
		dialog.dismiss();
		// Sets the score back to 0 and both counters back to 20, restarts the current mode, then
		// resets the stars and rebuilds the result dialog. Any mode other than easy or medium
		// restarts hard mode.
		activity.score = 0;
		activity.remainingBalloons = 20;
		activity.remainingAnswers = 20;
		if(activity.mode.equalsIgnoreCase("easy"))
		{
			activity.startEasyMode();
			activity.resetStars();
			activity.createResultDialog();
		}
		else if(activity.mode.equalsIgnoreCase("medium"))
		{
			activity.startMediumMode();	
			activity.resetStars();
			activity.createResultDialog();
		}
		else
		{
			activity.startHardMode();
			activity.resetStars();
			activity.createResultDialog();
		}
	}
}
