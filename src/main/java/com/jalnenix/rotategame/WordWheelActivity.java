/*
 * Runs a word quiz around a spinning wheel: each spin picks a random target index and then shows
 * its word on one of four buttons, mixed with three other random words. A tap on the wheel goes
 * through spin, and a seek-bar release spins for a chosen time. The WordWheel listeners set the
 * target image, stop the music and call showOptions, which makes the wheel clickable again.
 * targetIndex, optionList, spinMusic and bounceAnimation are shared with those listeners.
 */
package com.jalnenix.rotategame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.learn.NumbersLite.R;
import com.learn.utils.AdMobActivity;
import com.jalnenix.data.WheelData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class WordWheelActivity extends Activity implements OnSeekBarChangeListener,
		MediaPlayer.OnCompletionListener {

	ImageView			wheelImage;
	LinearLayout		optionsLayout;

	/**
	 * Index into both WheelData.wheelImages and WheelData.words for the current round, set by
	 * prepareRound.
	 */
	int 				targetIndex;
	/**
	 * After showOptions, this is a button position from zero to three, not a word index.
	 */
	private int 		correctIndex;

	private Animation 	spinAnimation;
	Animation 		bounceAnimation;
	MediaPlayer 	spinMusic;

	private Button 				optionButton1, optionButton2, optionButton3, optionButton4;
	/**
	 * Holds the three distractor indices from pickOptions, and showOptions then appends the target
	 * and shuffles the list in place.
	 */
	ArrayList 					optionList;
	private RelativeLayout 		leftFrame, rightFrame;
	/**
	 * Spin length in milliseconds, read only by the seek-bar spin.
	 */
	private int spinDuration;

	private InterstitialAd interstitialAd;

	private AdView adView;
	private LinearLayout adMobLayout;

	/**
	 * Draws random indices below words.length, and redraws any duplicate or any match with
	 * correctIndex, until it has three. words therefore needs at least four entries, or the loop
	 * never ends.
	 */
	private ArrayList pickOptions(int correctIndex)
	{
		int numberOfWords = WheelData.words.length;
		
		Random rand = new Random();
		ArrayList optionList = new ArrayList();
		
		// 3 more options besides correctIndex
		while(optionList.size()<3)
		{
			int newIndex = rand.nextInt(numberOfWords);
			
			if(optionList.contains(newIndex)==false && newIndex!=correctIndex)
				optionList.add(newIndex);
		}	
		
		return optionList;
		
	}

	/**
	 * Static, so the answer count carries across instances of this activity.
	 */
	private static int clickCount = 0;
	
	private void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * The interstitial is shown on every tenth answer across all rounds (the 10th, the 20th, and
	 * so on), but only if one has loaded. An answer is right when the tag equals the decimal text
	 * of correctIndex: for example, position 2 matches the tag "2". Each outcome animates its own
	 * frame and plays a sound that onCompletion releases.
	 */
	private void checkAnswer(String answer,int correctIndex)
	{
		clickCount++;
		if(clickCount%10==0)
			showInterstitial();

		if(answer.equals(Integer.toString(correctIndex)))
		{
			Animation correctAnswerAnim = AnimationUtils.loadAnimation(this, R.anim.crt_incrt_ans_anim);
			leftFrame.startAnimation(correctAnswerAnim);
			final MediaPlayer bingo = MediaPlayer.create(this, R.raw.bingo);
			bingo.setOnCompletionListener(this);
			bingo.start();
		}
		else{
			Animation invalidAnswerAnim = AnimationUtils.loadAnimation(this, R.anim.crt_incrt_ans_anim);
			rightFrame.startAnimation(invalidAnswerAnim);
			final MediaPlayer tryagain = MediaPlayer.create(this, R.raw.try_again);
			tryagain.setOnCompletionListener(this);
			tryagain.start();
		}
	}



	/**
	 * The buttons are filled only when the list holds exactly four entries after the append. Any
	 * other size, such as a list that already got the target in an earlier call, starts a new spin
	 * instead. Example: [5, 9, 1] with target 3 may shuffle to [9, 3, 5, 1], which gives
	 * correctIndex 1.
	 */
	void showOptions(ArrayList optionList,int correctIndex)
	{
		optionList.add(correctIndex);
		Collections.shuffle(optionList);

		if(optionList.size()==4)
		{
			optionButton1.setText(WheelData.words[(Integer) optionList.get(0)]);
			optionButton2.setText(WheelData.words[(Integer) optionList.get(1)]);
			optionButton3.setText(WheelData.words[(Integer) optionList.get(2)]);
			optionButton4.setText(WheelData.words[(Integer) optionList.get(3)]);

			// position of the right answer among the four buttons
			this.correctIndex = optionList.indexOf(correctIndex);

			Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_fade_out);
			optionsLayout.startAnimation(animFadeIn);
			optionsLayout.setVisibility(View.VISIBLE);

		}
		else
		{
			spin();
			optionsLayout.setVisibility(View.INVISIBLE);
		}
		wheelImage.setClickable(true);
	}

	/**
	 * The SDK check guards setLayerType, which the suppressed lint warning is about. The options
	 * stay hidden until the first spin ends.
	 */
	@SuppressLint("NewApi")
	private void bindViews()
	{
		wheelImage		= (ImageView) findViewById(R.id.spinWheelImg);

		optionsLayout	= (LinearLayout) findViewById(R.id.optionsLinLay);
		optionsLayout.setVisibility(android.view.View.INVISIBLE);

		wheelImage.setImageResource(WheelData.wheelImages[0]);

		leftFrame   	= (RelativeLayout) findViewById(R.id.leftFrame);
		rightFrame   	= (RelativeLayout) findViewById(R.id.rightFrame);

		optionButton1 = (Button) findViewById(R.id.optBtn1);
		optionButton2 = (Button) findViewById(R.id.optBtn2);			
		optionButton3 = (Button) findViewById(R.id.optBtn3);
		optionButton4 = (Button) findViewById(R.id.optBtn4);

		optionList 		= new ArrayList();

		((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(this);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			wheelImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			leftFrame.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			rightFrame.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
	}

	/**
	 * Replaces the list instead of clearing it.
	 */
	private void prepareRound(){
		targetIndex = pickRandomIndex();
		optionList = pickOptions(targetIndex);
	}

	/**
	 * Loads fresh spin and bounce animations and blocks clicks on the wheel until showOptions
	 * enables them again. The listener can be attached after startAnimation because the animation
	 * only begins when the view next draws.
	 */
	final void spin(){
		optionsLayout.setVisibility(View.INVISIBLE);
		prepareRound();
		spinAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		wheelImage.setClickable(false);
		// Creates a new player for each spin, releasing the last one. WordWheelSpinStartListener
		// starts it and WordWheelBounceListener stops it.
		if(spinMusic!=null) spinMusic.release();
		spinMusic = MediaPlayer.create(this, R.raw.rotate_whl_music);

		wheelImage.setImageResource(WheelData.wheelImages[0]);


		bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate);

		wheelImage.startAnimation(spinAnimation);

		spinAnimation.setAnimationListener(new WordWheelSpinStartListener(this));


	}

	private int pickRandomIndex()
	{
		Random rand = new Random();
		// The target is bounded by the number of wheel images, and showOptions also uses it as an
		// index into words.
		return rand.nextInt(WheelData.wheelImages.length);
	}

	/**
	 * An existing banner is reused: the layout holding it is emptied first, because a view can
	 * have only one parent. Screens flagged by the is_large resource get the full banner size.
	 */
	private void loadAds() {

		adMobLayout = (LinearLayout) findViewById(R.id.adMobLayout);

		if(adView == null) {
			adView = new AdView(AdMobActivity.context);
		} else {
			LinearLayout parent = (LinearLayout) adView.getParent();
			parent.removeAllViews();
		}

		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		if(getResources()
				.getBoolean(R.bool.is_large))
			adView.setAdSize(AdSize.FULL_BANNER);
		else
			adView.setAdSize(AdSize.BANNER);

		adMobLayout.addView(adView);

		AdRequest adRequest = new AdRequest
				.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();

		adView.loadAd(adRequest);
	}

	/**
	 * Each option button passes its own tag and the stored position to checkAnswer, and any other
	 * view only shows a toast.
	 */
	public void clickMethod(View view){

		switch (view.getId()) {
		case R.id.optBtn1:
			checkAnswer((String) optionButton1.getTag(), correctIndex);
			break;
		case R.id.optBtn2:
			checkAnswer((String) optionButton2.getTag(), correctIndex);
			break;
		case R.id.optBtn3:
			checkAnswer((String) optionButton3.getTag(), correctIndex);
			break;
		case R.id.optBtn4:
			checkAnswer((String) optionButton4.getTag(), correctIndex);
			break;
		default:
			Toast.makeText(this, "Error in switch-case", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onBackPressed() {

		if(spinMusic!=null)
			spinMusic.stop();

		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheel_rotate_layout);

		final MediaPlayer tap = MediaPlayer.create(this, R.raw.tap_wheel_sound);
		tap.setOnCompletionListener(this);
		tap.start();

		bindViews();
		wheelImage.setOnClickListener(new WordWheelClickListener(this));

		loadAds();

		interstitialAd = new InterstitialAd(getApplicationContext());
		
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest ar = new AdRequest.Builder().build();

		interstitialAd.loadAd(ar);
		
		String touchTheWheelMsg = "Tap on the Wheel";

		Toast tapTheWheelToast = Toast.makeText(this, touchTheWheelMsg, Toast.LENGTH_LONG);
		tapTheWheelToast.setGravity(Gravity.CENTER, 0, 0);
		tapTheWheelToast.show();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		adMobLayout.removeView(adView);
		adView = null;
		
		interstitialAd.setAdListener(null);

		if(spinMusic!=null)
			spinMusic.release();
		
		super.onDestroy();
	}

	/**
	 * Frees each answer and intro sound once it has played.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// Every change, from the user or from code, picks a new round, so the round spun on
		// release comes from the last change.
		prepareRound();

		// Progress is in seconds: a progress of 3 gives 3000 ms, and a progress of 0 gives a spin
		// of zero length.
		spinDuration = progress*1000;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Spins for spinDuration with looping music, and WordWheelResultListener then stops the music
	 * and shows the options.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		// Releases the previous player so its sound does not overlap the new loop.
		if(spinMusic!=null) spinMusic.release();
		spinMusic = MediaPlayer.create(this, R.raw.rotate_whl_music);

		spinMusic.start();
		spinMusic.setLooping(true);

		spinAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		// set the duration here
		spinAnimation.setDuration(spinDuration);

		wheelImage.startAnimation(spinAnimation);

		spinAnimation.setAnimationListener(new WordWheelResultListener(this));

	}
}
