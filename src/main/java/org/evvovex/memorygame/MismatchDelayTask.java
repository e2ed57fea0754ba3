/*
 * Runs on the Timer thread and posts an empty message to gameLogic, so the pair is compared on
 * that handler's thread instead of here.
 */
package org.evvovex.memorygame;

import android.util.Log;

import java.util.TimerTask;

class MismatchDelayTask extends TimerTask
{
    final CardClickListener clickListener;
    MismatchDelayTask(CardClickListener c)
    {
        this.clickListener = c;
    }

    @Override
    public void run()
    {
       try {
           synchronized (ModMemoryGameActivity.lock)
           {
               clickListener.activity.gameLogic.sendEmptyMessage(0);
           }
       }
       catch(Exception e)
       {
           // Any exception is logged under the tag "E1" and then discarded.
           Log.e("E1",e + "");
       }

    }
}
