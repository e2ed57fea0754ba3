/*
 * Drives an animation on FindSmallerNumActivity's frame. At start it shows the frame and makes the
 * balloons clickable, and at end it either opens dialog 31 when pendingAnswers is 0 or builds
 * another round and restarts translateAnimation.
 */
package com.learning.balloongame;

import android.view.View;
import android.view.animation.Animation;

class SmallerNumAnimationListener implements Animation.AnimationListener
{
	final FindSmallerNumActivity activity;
	
	SmallerNumAnimationListener(FindSmallerNumActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onAnimationEnd(Animation anim) 
	{
		if(activity.pendingAnswers == 0)
		{
			activity.pendingDialogArgs.putInt("gameOverDialog", 300);
			activity.showDialog(31, activity.pendingDialogArgs);
		}
		else
		{
			// shuffleAnswers is given choiceIndices, smallestNum and randomIndex as they stand
			// after prepareRound. clearAnimation comes before startAnimation so translateAnimation
			// begins fresh.
			activity.frameLayout.setClickable(false);
			activity.setBalloonBackgrounds();
			activity.prepareRound();
			activity.shuffleAnswers(activity.choiceIndices, activity.smallestNum, activity.randomIndex);
			activity.frameLayout.clearAnimation();
			activity.frameLayout.startAnimation(activity.translateAnimation);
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
		activity.setBalloonsClickable(true);
	}
}
