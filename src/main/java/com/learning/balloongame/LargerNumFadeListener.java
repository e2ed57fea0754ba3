/*
 * When an animation ends, the next round is built for easy or medium mode while that mode's
 * counter is above zero. Any other mode cancels the slide and hides the frame, and at start the
 * balloons are enabled.
 */
package com.learning.balloongame;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class LargerNumFadeListener implements Animation.AnimationListener
{
	final FindLargerNumActivity activity;
	
	LargerNumFadeListener(FindLargerNumActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onAnimationEnd(Animation anim) 
	{
		Log.i("onAnimEnd", "inside fadeAnim() onAnimEnd()");
		// Easy mode checks remainingBalloons and medium checks remainingAnswers. At 0 nothing is
		// rebuilt, so the board stays as it is.
		if(activity.mode.equalsIgnoreCase("easy"))
		{
			if(activity.remainingBalloons != 0)
			{
				// The prepare step runs first because populateChoices is passed numberList,
				// correctValue and setIndex as they stand after it.
				activity.prepareEasyRound();
				activity.loadBalloonBackgrounds();
				activity.applyBalloonBackgrounds();
				activity.populateChoices(activity.numberList, activity.correctValue, activity.setIndex);
			}
		}
		else if(activity.mode.equalsIgnoreCase("medium"))
		{
			if(activity.remainingAnswers != 0)
			{
				activity.prepareMediumRound();
				activity.loadBalloonBackgrounds();
				activity.applyBalloonBackgrounds();
				activity.populateChoices(activity.numberList, activity.correctValue, activity.setIndex);
			}
		}
		else
		{
			activity.slideAnimation.cancel();
			activity.frame.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation anim) 
	{
		
	}

	@Override
	public void onAnimationStart(Animation anim) 
	{
		activity.enableBalloons();	
	}
}
