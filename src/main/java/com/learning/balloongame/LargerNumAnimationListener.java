/*
 * Drives an animation on FindLargerNumActivity: at start it shows the frame and enables the
 * balloons, and at end it may start hard mode again.
 */
package com.learning.balloongame;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class LargerNumAnimationListener implements Animation.AnimationListener
{
	final FindLargerNumActivity activity;
	
	LargerNumAnimationListener(FindLargerNumActivity act)
	{
		activity = act;
	}

	@Override
	public void onAnimationEnd(Animation anim) 
	{
		Log.i("LargeNumActivity", "count= " + activity.remainingAnswers);
		// A count of 0 ends the chain, and no new hard round is started here.
		if(activity.remainingAnswers != 0)
		{
			activity.frame.setClickable(false);
			activity.startHardMode();
		}
	}

	@Override
	public void onAnimationRepeat(Animation anim) 
	{
		
	}

	@Override
	public void onAnimationStart(Animation anim) 
	{
		activity.frame.setVisibility(View.VISIBLE);
		activity.enableBalloons();	
	}
}
