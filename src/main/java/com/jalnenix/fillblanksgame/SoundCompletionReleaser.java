package com.jalnenix.fillblanksgame;

import android.media.MediaPlayer;

/* releases the media player once the sound has finished playing. */
class SoundCompletionReleaser implements MediaPlayer.OnCompletionListener {

	final SoundPlayer soundPlayer;

	SoundCompletionReleaser(SoundPlayer soundPlayer) {
		this.soundPlayer = soundPlayer;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		// Frees the player's native resources; the player cannot be used after this.
		player.release();
	}
}
