/*
 * Restarts MainActivity's game from the game-over dialog. It resets correctCount, cancels the
 * dialog, refills numberPool, recolours the balloons, sets up a fresh question and slides the
 * frame back in.
 */
package com.learning.balloongame;

import android.app.Dialog;
import android.view.View;

class RestartClickListener implements android.view.View.OnClickListener
{
	final MainActivity activity;
	final Dialog dialog;
	
	RestartClickListener(MainActivity main, Dialog dial)
	{
		activity = main;
		dialog = dial;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.gameOverLayout.startAnimation(activity.scaleInAnimation);
		activity.correctCount = 0;
		dialog.cancel();
		activity.initNumberPool();
		activity.initBalloonColors();
		activity.setBalloonColors();
		// pickQuestion must run before setupQuestion, whose arguments choices and correctAnswer
		// are read after it.
		activity.pickQuestion();
		activity.setupQuestion(activity.choices, activity.correctAnswer);
		activity.frameLayout.startAnimation(activity.translateAnimation);
	}
}
