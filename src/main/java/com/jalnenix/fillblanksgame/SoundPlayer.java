package com.jalnenix.fillblanksgame;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * Used as a plain helper around the given context to play raw resources by id.
 */
public class SoundPlayer extends Activity {
	private Context context = null;

	public SoundPlayer(Context c) {
		context = c;
	}

	/* creating a media player on the music stream for the given raw
	 * resource, preparing and starting it and releasing it on completion.
	 * errors are logged, and a player that fails to start is released. */
	
	public void playSound(int sound) {
		MediaPlayer mPlayer = new MediaPlayer();
		try {
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// The authority must be the application package that holds the raw resource, followed
			// by the resource id.
			Uri soundUri = Uri
					.parse("android.resource://com.learn.NumbersLite/" + sound);
			mPlayer.setDataSource(context, soundUri);
			mPlayer.prepare();
//			sound is played.
			mPlayer.start();
			// Each call creates its own player, which is released when its playback completes.
			mPlayer.setOnCompletionListener(new SoundCompletionReleaser(this));
		} catch (IOException e) {
			mPlayer.release();
			Log.e("Error:::", "prepare() failed");
		} catch (Exception e) {
			mPlayer.release();
			Log.e("Error:::", e + "");
		}
	}

}
