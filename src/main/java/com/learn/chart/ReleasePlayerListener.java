package com.learn.chart;

import android.media.MediaPlayer;

/**
 * Listener to track completion of sound, release resources. All media player
 * resources must be release back. 
 *
 */
class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    final NumberPagerAdapter owner;

    ReleasePlayerListener(NumberPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Each player serves one sound only, so it is released once playback ends.
        mp.release();
    }
}
