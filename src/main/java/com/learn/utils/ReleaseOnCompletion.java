/*
 * Releases a MediaPlayer when its playback ends, so SoundPlayer's one-shot players free
 * themselves.
 */
package com.learn.utils;

import android.media.MediaPlayer;

class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
    final SoundPlayer soundPlayer;

    ReleaseOnCompletion(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
