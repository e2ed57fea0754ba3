/*
 * After a fade, the balloon views are refilled and reopened to taps, and the next round is set up
 * for easy or medium mode. In any other mode the frame is hidden and translateAnimation is
 * cancelled.
 */
package com.learning.balloongame;

import android.view.View;
import android.view.animation.Animation;

class SmallerNumFadeListener implements Animation.AnimationListener
{
	final FindSmallerNumActivity activity;
	
	SmallerNumFadeListener(FindSmallerNumActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// The popped balloon stays closed during its own fade; the next round takes a tap on all five.
		activity.fillBalloonViews();
		activity.setBalloonsClickable(true);
		if(activity.gameMode.equalsIgnoreCase("easy"))
		{
			// A zero counter here only stores "gameOverDialog" = 300 in pendingDialogArgs, and
			// this method shows no dialog itself.
			if(activity.pendingNumbers == 0)
			{
				activity.pendingDialogArgs.putInt("gameOverDialog", 300);
			}
			else
			{
				activity.prepareEasyRound();
				activity.setBalloonBackgrounds();
				activity.shuffleOptions(activity.choiceIndices, activity.smallestNum, activity.randomIndex);
			}
		}
		else if(activity.gameMode.equalsIgnoreCase("medium"))
		{
			// Medium counts pendingAnswers and uses prepareRound with shuffleAnswers, while easy
			// counts pendingNumbers with prepareEasyRound and shuffleOptions.
			if(activity.pendingAnswers == 0)
			{
				activity.pendingDialogArgs.putInt("gameOverDialog", 300);
			}
			else
			{
				activity.prepareRound();
				activity.setBalloonBackgrounds();
				activity.shuffleAnswers(activity.choiceIndices, activity.smallestNum, activity.randomIndex);
			}
		}
		else
		{
			activity.frameLayout.setVisibility(View.GONE);
			activity.translateAnimation.cancel();
		}	
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation) 
	{
		activity.setBalloonsClickable(true);
	}
}
