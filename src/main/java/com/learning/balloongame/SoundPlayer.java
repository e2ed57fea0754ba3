package com.learning.balloongame;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * Plays raw resources, using a new MediaPlayer for each call.
 */
public class SoundPlayer extends Activity
{
    // Worker variables
    private Context context = null;

    /**
     * Create the player
     * 
     * @param appContext
     */
    public SoundPlayer(Context appContext)
    {
        context = appContext;
    }

    /**
     * Play the requested resource
     * 
     * @param resourceId
     */
    public void playSound(int resourceId)
    {
        MediaPlayer player = new MediaPlayer();
        try
        {
            
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            
            // The URI is this package name followed by the numeric resource id.
            Uri path = Uri.parse("android.resource://com.learn.NumbersLite/" + resourceId);
            player.setDataSource(context, path);
            player.prepare();
            player.start();
            // The completion listener releases this player once its sound ends, so each call
            // cleans up after itself.
            player.setOnCompletionListener(new ReleaseOnCompletionListener(this));
        } catch (IOException e)
        {
            // Failures are only logged, and the caller is never told a sound failed. A player
            // that fails to start is released.
            player.release();
            Log.e("Error:::", "prepare() failed");
        }catch(Exception e)
        {
        	player.release();
        	Log.e("Error:::", e + "");
        }
    }
    
}
