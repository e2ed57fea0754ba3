/*
 * Compares the two face-up cards when MismatchDelayTask posts a message. On a match it plays a
 * sound, tags both buttons "OFF", calls flipCards and subtracts two from the cards left. When no
 * cards are left it launches ScoreActivityMemory with the try count and board size. On a mismatch
 * it turns both cards face down and clears the selection. In both cases the tries label is
 * updated.
 */
package org.evvovex.memorygame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.learn.NumbersLite.R;

class GameHandler extends Handler
{
    final ModMemoryGameActivity activity;
    GameHandler(ModMemoryGameActivity a)
    {
        this.activity = a;
    }

    public void checkMatch()
    {
        if (activity.board[activity.secondCard.x][activity.secondCard.y]
                == activity.board[activity.firstCard.x][activity.firstCard.y])
        {
            activity.soundPlayer.playSound(R.raw.vanish);
            activity.firstCard.button.setTag("OFF");
            activity.secondCard.button.setTag("OFF");
            activity.flipCards();
            // Each match removes two cards, so the game ends when this count reaches exactly zero.
            activity.totalCards = activity.totalCards - 2;

            // if last pair, then launch score activity.
            if (activity.totalCards == 0)
            {
                Intent intent = new Intent(activity, ScoreActivityMemory.class);
                Bundle extras = new Bundle();

                // total number of tries.
                extras.putInt("TRIES", activity.flipCount);

                // number of cards used for game.
                extras.putInt("TOTAL_CARDS", ModMemoryGameActivity.selectedColumns * ModMemoryGameActivity.selectedRows);

                // "ID" is set directly on the intent, while the other values are added through the
                // bundle below. Both end up in the intent's extras.
                intent.putExtra("ID", activity.level);
                intent.putExtras(extras);
                activity.startActivity(intent);
                activity.showInterstitial();
            }
        }
        else
        {
            activity.secondCard.button.setBackgroundDrawable(activity.cardBack);
            activity.firstCard.button.setBackgroundDrawable(activity.cardBack);
            activity.firstCard = null;
            activity.secondCard = null;
        }

        // update tries count.
        activity.triesText.setText(("Tries :" + Integer.toString(activity.flipCount)).trim());
    }


    @Override
    public void handleMessage(Message msg) {
        // This is the same lock onClick takes, so a tap cannot read firstCard or secondCard while
        // they are being compared or cleared.
        synchronized (ModMemoryGameActivity.lock)
        {
            checkMatch();
        }
    }
}
