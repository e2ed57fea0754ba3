/*
 * Drives MainActivity's question loop from an animation. At start it shows the frame and makes all
 * five balloon layouts clickable, and at end it either opens the game-over dialog once numberPool
 * is empty or builds and introduces the next question.
 */
package com.learning.balloongame;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

class MainAnimationListener implements Animation.AnimationListener
{
	final MainActivity activity;
	final Bundle bundle;
	
	MainAnimationListener(MainActivity main, Bundle bnd)
	{
		activity = main;
		bundle = bnd;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// The test is <= 0, so an empty pool opens dialog 31 with "gameOverDialog" set to 300 in
		// the bundle given at construction.
		if(activity.numberPool.size() <=0)
		{
			//Show gameOverDialog
			bundle.putInt("gameOverDialog", 300);
			activity.showDialog(31, bundle);
		}
		else
		{
			// pickQuestion must come before setupQuestion, which is passed choices and
			// correctAnswer as they stand after it. The frame is made unclickable before
			// startIntroAnimation runs.
			activity.bindViews();
			activity.frameLayout.setClickable(false);
		    activity.initBalloonColors();
		    activity.setBalloonColors();
		    activity.pickQuestion();
		    activity.setupQuestion(activity.choices, activity.correctAnswer);
			activity.startIntroAnimation();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
				
	}

	@Override
	public void onAnimationStart(Animation animation) 
	{
		activity.frameLayout.setVisibility(View.VISIBLE);
		activity.balloonLayout1.setClickable(true);
		activity.balloonLayout2.setClickable(true);
		activity.balloonLayout3.setClickable(true);
		activity.balloonLayout4.setClickable(true);
		activity.balloonLayout5.setClickable(true);
	}
	
	
}
