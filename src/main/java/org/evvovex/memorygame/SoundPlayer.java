/*
 * Plays a sound resource, given by id, on the music stream through a fresh MediaPlayer per call,
 * opening it with the context passed to the constructor.
 */
package org.evvovex.memorygame;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

public class SoundPlayer extends Activity {
	
	private Context context=null;
	public SoundPlayer(Context context)
	{
		this.context=context;
	}
	   /**
	    * Each call creates its own MediaPlayer, which PlaybackCompletionListener releases when
	    * playback ends; a player that fails to start is released at once.
	    */
	   public void playSound(int soundResID)
	   {
		   MediaPlayer mp = new MediaPlayer();
		   try{
			    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
			    Uri soundFileUri=Uri.parse("android.resource://com.learn.NumbersLite/" + soundResID);
				
			    mp.setDataSource(context, soundFileUri);
			    // prepare() is synchronous and blocks until the player is ready; its IOException
			    // is caught below.
			    mp.prepare();
			    mp.start();
			    
			    mp.setOnCompletionListener(new PlaybackCompletionListener(this));
			    
		    	
	        } catch (IOException e) {
			    	mp.release();
			    	Log.e("Error:::", "prepare() failed");
	        }catch(Exception e)
	        {
	        	mp.release();
	        	Log.e("Error:::", e + "");
	        }
	    }
}
