/*
 * Plays a video bundled as a raw resource and, once it ends, offers to replay it or close.
 * onCreate points the VideoView at the resource and registers this activity for prepared and
 * completion events. Playback starts in onPrepared, and onCompletion opens dialog 0, whose buttons
 * are handled by VideoDialogListener and CloseClickListener. A banner ad, sized for the screen, is
 * set up in onCreate and destroyed in onDestroy.
 */
package com.learn.NumbersLite;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.learn.utils.AdMobActivity;

public class SingWithMeActivity extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener{

	VideoView videoView;

	private MediaPlayer mediaPlayer;

	/**
	 * An android.resource URI that names a raw resource, so its package segment must match the
	 * app's package for the video to resolve.
	 */
	static final Uri videoUri = Uri.parse("android.resource://com.learn.NumbersLite/raw/newx");

	///admob objects
	private AdView adView;
	private LinearLayout adContainer;

	// remove and destroy the first WebView child of the given group
	private void destroyWebViews(ViewGroup parent) {

		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i) instanceof WebView) {
				WebView webView = (WebView) parent.getChildAt(i);
				parent.removeView(webView);
				webView.destroy();
				break;
			}
		}
	}
	// setup ad banner on the activity
	private void setupAd() {
		adContainer = (LinearLayout) findViewById(R.id.adMobLayout);
		if (adView == null) {

			adView = new AdView(AdMobActivity.context);
		} else {

			LinearLayout parent = (LinearLayout) adView.getParent();
			parent.removeAllViews();
		}

		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// The is_large boolean resource picks the wider full banner over the standard banner.
		if (getResources().getBoolean(R.bool.is_large))
			adView.setAdSize(AdSize.FULL_BANNER);
		else adView.setAdSize(AdSize.BANNER);

		adContainer.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().
				addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
				build();

		adView.loadAd(adRequest);


	}

	/**
	 * The parameter hides the field, so this stops and resets the player that just finished.
	 * showDialog(0) builds the dialog through onCreateDialog the first time and shows the kept
	 * instance after that.
	 */
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) 
	{
		if(mediaPlayer!=null)
		{
			mediaPlayer.stop();
			mediaPlayer.reset();
		}
		showDialog(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sing_with_me);

		videoView = (VideoView)findViewById(R.id.singVideoView);
		videoView.setOnCompletionListener(this);
		videoView.setOnPreparedListener(this);

		videoView.setKeepScreenOn(true);
		videoView.setVideoURI(videoUri);

		setupAd();
	}
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = new Dialog(this);
		switch(id){

			case 0:
			{

				// requestWindowFeature has to come before setContentView, or the dialog throws.
				// Touches outside are ignored, so the viewer must pick a button. Other ids return
				// an empty Dialog.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.replay_dialog);
				dialog.setCanceledOnTouchOutside(false);

				Button okBtn2 = (Button)dialog.findViewById(R.id.okBtn2);
				Button cancelBtn = (Button)dialog.findViewById(R.id.cancelBtn); 

				okBtn2.setOnClickListener(new VideoDialogListener(this, dialog));
				cancelBtn.setOnClickListener(new CloseClickListener(this));
				break;

			}

			default: break;

		}

		return dialog;
	}

	@Override
	protected void onDestroy() {

		if(mediaPlayer!=null)
		{
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer = null;
		}

		// Call destroy on a View whenever you want to discard it.
		adView.destroy();
		destroyWebViews(adView);
		ViewGroup parent = ((ViewGroup) adView.getParent());

		parent.removeView(adView);
		adContainer.removeView(adView);
		adView = null;

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if(mediaPlayer!=null)
		{
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer = null;
		}
		super.onPause();
	}

	@Override
	public void onPrepared(MediaPlayer mp) 
	{  
		videoView.start(); 
		mp.start();
	}
}
