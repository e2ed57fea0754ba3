/*
 * Releases each MediaPlayer it is set on as soon as that player reaches the end of playback.
 */
package org.evvovex.memorygame;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	final SoundPlayer soundPlayer;
	PlaybackCompletionListener(SoundPlayer soundPlayer) {
		super();
		this.soundPlayer=soundPlayer;
	}
	@Override
	public void onCompletion(MediaPlayer m) {
		m.release();
		
	}

}
