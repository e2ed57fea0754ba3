/*
 * Frees each MediaPlayer it is attached to once playback completes, by releasing the player passed
 * to onCompletion.
 */
package com.learning.balloongame;

import android.media.MediaPlayer;

class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener
{
    final SoundPlayer soundPlayer;

    ReleaseOnCompletionListener(SoundPlayer player)
    {
        soundPlayer = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        mp.release();
    }
}
