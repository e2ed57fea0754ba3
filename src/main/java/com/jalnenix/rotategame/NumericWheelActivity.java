/*
 * Runs a numbers quiz on a spinning wheel image, with answer labels from WheelData.numericLabels.
 * refreshWheel draws correctIndex and three distinct distractors into optionList. showOptions adds
 * the correct index, shuffles, labels the four buttons and stores the correct button position in
 * answerIndex, which checkAnswer compares with the pressed button's tag. findViews creates one
 * Random, one fade animation and one rotate animation that later calls reuse, so it must run
 * before any spin. The looping music player is replaced on each spin and released on destroy, and
 * one-shot sounds release themselves in onCompletion.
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
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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

public class NumericWheelActivity extends Activity implements
		SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener {

	ImageView wheelImage;
	Animation bounceAnimation;
	private InterstitialAd interstitialAd;
	private AdView adView;
	int correctIndex;
	private int spinDuration;
	private Button optionButton1;
	private Button optionButton2;
	private Button optionButton3;
	private Button optionButton4;
	/**
	 * Three distinct indices into numericLabels that differ from correctIndex, rebuilt by every
	 * refreshWheel.
	 */
	ArrayList optionList;
	/**
	 * Loaded once in findViews and reused by spinWheel. onStopTrackingTouch swaps in one with the
	 * seek-bar duration, so later spins also run at that duration.
	 */
	private Animation rotateAnimation;
	private LinearLayout optionsLayout;
	/**
	 * Correct button position 0 to 3 after showOptions shuffles; clickMethod hands it to
	 * checkAnswer.
	 */
	private int answerIndex;
	private RelativeLayout leftFrame;
	private RelativeLayout rightFrame;
	/**
	 * Static, so every instance of this activity shares the count and it lasts as long as the
	 * process.
	 */
	private static int clickCount = 0;
	/**
	 * Shared by pickRandomIndex and pickRandomOptions; it is null until findViews runs.
	 */
	private Random random;
	/**
	 * Loaded once and restarted on the options layout for every round.
	 */
	private Animation fadeAnimation;
	private LinearLayout adLayout;

	MediaPlayer player;

	@Override
	protected void onDestroy() {
		// Destroys and detaches the banner, clears the interstitial listener and releases the
		// music before the superclass call.
		adView.destroy();
		adLayout.removeView(adView);
		adView = null;
		interstitialAd.setAdListener(null);
		if (player != null)
			player.release();
		super.onDestroy();
	}

	/** Frees each answer and intro sound once it has played. */
	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}

	/**
	 * @param exceptThisIndex
	 *            index that must not be picked
	 * @return a list of three distinct random indices for the wheel options
	 */
	private ArrayList pickRandomOptions(int exceptThisIndex) {
		// Draws until it has three distinct values that are not exceptThisIndex, so numericLabels
		// needs at least four entries when that index is in range, or the loop never ends.
		int maxRange = WheelData.numericLabels.length;
		int i = 0;

		ArrayList options = new ArrayList();

		while (options.size() < 3) {
			i = random.nextInt(maxRange);
			if (!options.contains(i) && i != exceptThisIndex)
				options.add(i);
		}

		return options;
	}

	@SuppressLint("NewApi")
	private void findViews() {

		wheelImage = (ImageView) findViewById(R.id.spinWheelImg);
		optionsLayout = (LinearLayout) findViewById(R.id.optionsLinLay);
		optionsLayout.setVisibility(LinearLayout.INVISIBLE);

		leftFrame = (RelativeLayout) findViewById(R.id.leftFrame);
		rightFrame = (RelativeLayout) findViewById(R.id.rightFrame);

		// The hardware layer API exists only from Honeycomb on; the check and
		// @SuppressLint("NewApi") go together.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			wheelImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			leftFrame.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			rightFrame.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}

		optionButton1 = (Button) findViewById(R.id.optBtn1);
		optionButton2 = (Button) findViewById(R.id.optBtn2);
		optionButton3 = (Button) findViewById(R.id.optBtn3);
		optionButton4 = (Button) findViewById(R.id.optBtn4);

		optionList = new ArrayList();
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(this);

		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		bounceAnimation = AnimationUtils.loadAnimation(this,
				R.anim.bounce_rotate);

		// Set in code, so it takes the place of any interpolator given in the resource.
		bounceAnimation.setInterpolator(new BounceInterpolator());

		random = new Random();

		fadeAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_in_fade_out);

	}

	/**
	 * @param options
	 *            The options to display on buttons
	 * @param correctIndex
	 *            correct answer to add
	 */
	void showOptions(ArrayList options, int correctIndex) {

		// Changes the passed list. Example: [1, 8, 3] with correctIndex 6 becomes four entries; if
		// the shuffle gives [3, 6, 1, 8], button 2 shows the right label and answerIndex is 1.
		options.add(correctIndex);

		Collections.shuffle(options);

		// Any other size, such as a list that already received an answer and holds five, skips the
		// buttons and spins again.
		if (options.size() == 4) {

			optionButton1.setText(WheelData.numericLabels[(int) options.get(0)]);
			optionButton2.setText(WheelData.numericLabels[(int) options.get(1)]);
			optionButton3.setText(WheelData.numericLabels[(int) options.get(2)]);
			optionButton4.setText(WheelData.numericLabels[(int) options.get(3)]);
			answerIndex = options.indexOf(correctIndex);

			optionsLayout.startAnimation(fadeAnimation);
			optionsLayout.setVisibility(LinearLayout.VISIBLE);

		} else {

			spinWheel();

			optionsLayout.setVisibility(LinearLayout.INVISIBLE);

		}

		// Runs after either branch, so the wheel ends up clickable even after the else branch's
		// spinWheel disabled it.
		wheelImage.setClickable(true);
	}

	/**
	 * @param tag
	 *            tag of the button passed
	 * @param correctIndex
	 *            correct answer
	 */
	private void checkAnswer(String tag, int correctIndex) {

		// Every answer counts, correct or not, so the 10th and 20th answers attempt the
		// interstitial.
		clickCount++;

		if (clickCount % 10 == 0) {
			showInterstitial();
		}

		// correctIndex here is the button position passed by clickMethod and shadows the field.
		// With a position of 3, only a button tagged "3" is right.
		if (tag.equals(Integer.toString(correctIndex))) {
			Animation crctAnwsAnim = AnimationUtils.loadAnimation(this,
					R.anim.crt_incrt_ans_anim);
			leftFrame.startAnimation(crctAnwsAnim);
			MediaPlayer bingo = MediaPlayer.create(this, R.raw.bingo);
			bingo.setOnCompletionListener(this);
			bingo.start();
			// A right answer rolls straight into a new round; a wrong one leaves the options up.
			spinWheel();

		} else {
			Animation incrtAnwsAnim = AnimationUtils.loadAnimation(this,
					R.anim.crt_incrt_ans_anim);
			this.rightFrame.startAnimation(incrtAnwsAnim);
			MediaPlayer tryAgain = MediaPlayer.create(this, R.raw.try_again);
			tryAgain.setOnCompletionListener(this);
			tryAgain.start();

		}

	}

	private void refreshWheel() {

		// Picked before the distractors so that pickRandomOptions can exclude it.
		correctIndex = pickRandomIndex();
		optionList = pickRandomOptions(correctIndex);
	}

	/**
	 * Hides the options, picks a new answer and spins the wheel; the wheel
	 * can not be clicked while it spins
	 */
	final void spinWheel() {

		optionsLayout.setVisibility(LinearLayout.INVISIBLE);

		refreshWheel();

		// The wheel stays unclickable until showOptions enables it again.
		wheelImage.setClickable(false);

		// Frees the previous native player before the field is overwritten; the new one is not
		// started here.
		if (player != null)
			player.release();
		player = MediaPlayer.create(this, R.raw.rotate_whl_music);

		wheelImage.setImageResource(WheelData.numericImages[0]);

		wheelImage.startAnimation(rotateAnimation);
		// Since rotateAnimation is shared, this replaces the listener left by the previous spin or
		// seek.
		rotateAnimation
				.setAnimationListener(new NumericWheelSpinStartListener(this));

	}

	/**
	 * @return returns a random number between 0 and the length of the resources
	 *         array
	 */
	private int pickRandomIndex() {

		// Yields 0 to numericImages.length - 1, and correctIndex later indexes numericLabels, so
		// that array must be at least as long.
		int randomRotationIndex = random
				.nextInt(WheelData.numericImages.length);
		return randomRotationIndex;
	}

	private void showInterstitial() {
		// Shows nothing until the ad has loaded.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	private void loadBannerAd() {

		adLayout = (LinearLayout) findViewById(R.id.adMobLayout);

		if (adView == null) {
			adView = new AdView(AdMobActivity.context);

		} else {
			// A reused adView must leave its old parent first, because a View can have only one
			// parent.
			LinearLayout parent = (LinearLayout) adView.getParent();
			parent.removeAllViews();
				
		}

		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		// Large screens get the 468x60 full banner; other screens get the 320x50 banner.
		if (getResources().getBoolean(R.bool.is_large)) {
			adView.setAdSize(AdSize.FULL_BANNER);

		} else {
			adView.setAdSize(AdSize.BANNER);

		}

		adLayout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)

				.build();

		adView.loadAd(adRequest);

	}

	/**
	 * Matches the public View signature that android:onClick needs. Each option button forwards
	 * its tag and answerIndex to checkAnswer, and unknown ids do nothing.
	 */
	public void clickMethod(View v) {

		switch (v.getId()) {
		case R.id.optBtn1:
			checkAnswer((String) optionButton1.getTag(), answerIndex);
			break;

		case R.id.optBtn2:
			checkAnswer((String) optionButton2.getTag(), answerIndex);
			break;

		case R.id.optBtn3:
			checkAnswer((String) optionButton3.getTag(), answerIndex);
			break;

		case R.id.optBtn4:
			checkAnswer((String) optionButton4.getTag(), answerIndex);
			break;

		}

	}

	@Override
	public void onBackPressed() {
		// Stops the music before going back; releasing it happens in onDestroy.
		if (player != null)
			player.stop();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheel_rotate_layout);

		// Runs after setContentView so that the ad layout can be found.
		loadBannerAd();

		MediaPlayer tap = MediaPlayer.create(this, R.raw.tap_wheel_sound);
		tap.setOnCompletionListener(this);
		tap.start();
		// Must run before anything touches wheelImage, random or the shared animations.
		findViews();
		wheelImage.setOnClickListener(new NumericWheelClickListener(this));

		// Built on the application context instead of the activity.
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);

		Toast toast = Toast.makeText(this, "Tap on the Wheel",
				Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// Each step picks a fresh answer. Progress 5 gives 5000 ms, and 0 makes the next spin
		// zero-length.
		refreshWheel();

		spinDuration = progress * 1000;

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The old player is released before being replaced, so two loops never overlap.
		if (player != null)
			player.release();
		player = MediaPlayer.create(this, R.raw.rotate_whl_music);
		player.start();
		player.setLooping(true);
		// This new animation replaces the shared field, so spinWheel reuses its duration from now
		// on.
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		rotateAnimation.setDuration(spinDuration);
		wheelImage.startAnimation(rotateAnimation);
		rotateAnimation
				.setAnimationListener(new NumericWheelResultListener(this));

	}

}
