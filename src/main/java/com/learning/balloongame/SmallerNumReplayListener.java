package com.learning.balloongame;

import android.app.Dialog;
import android.view.View;

class SmallerNumReplayListener implements android.view.View.OnClickListener
{
	final FindSmallerNumActivity activity;
	final Dialog dialog;
	
	SmallerNumReplayListener(FindSmallerNumActivity act, Dialog dial)
	{
		activity = act;
		dialog = dial;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.gameOverRootLayout.startAnimation(activity.scaleInAnimation);
		// cancel() also runs any cancel listener on the dialog. The count goes back to 0 and both
		// counters back to 20, and a new round is built before the slide starts.
		dialog.cancel();
		activity.correctCount = 0;
		activity.pendingNumbers = 20;
		activity.pendingAnswers = 20;
		activity.setBalloonBackgrounds();
		activity.prepareRound();
		activity.shuffleAnswers(activity.choiceIndices, activity.smallestNum, activity.randomIndex);
		activity.frameLayout.startAnimation(activity.translateAnimation);
	}	
}
