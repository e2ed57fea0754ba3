/*
 * Plays one raw resource per call on a new MediaPlayer, addressed by an android.resource URI built
 * from the package name and the resource id. The player is prepared synchronously, started, then
 * released by ReleaseOnCompletion when playback ends; any failure releases it at once.
 */
package com.learn.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

public class SoundPlayer implements NumberResources {

    private final Context context;

    public SoundPlayer(Context c) {
        this.context = c;
    }

    public void playSound(int id) {

        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

            String uriString = "android.resource://" + "com.learn.NumbersLite" + "/" + id;

            Uri myUri = Uri.parse(uriString);
            mp.setDataSource(context, myUri);

            // prepare blocks the calling thread until the resource is ready to play.
            mp.prepare();
            mp.start();
            mp.setOnCompletionListener(new ReleaseOnCompletion(this));

        } catch (IOException e) {
            mp.release();
            Log.e("Error:::", "prepare() failed");
        } catch (Exception e) {
            // other playback errors are ignored; the player that failed is released
            mp.release();
        }
    }
}
