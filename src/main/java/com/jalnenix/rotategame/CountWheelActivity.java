/*
 * Runs a counting quiz on a spinning wheel image, with answer labels from WheelData.countLabels.
 * Each round refreshWheel draws a correct index (correctIndex) and three distinct distractors
 * (optionList). showOptions adds the correct index to the distractors, shuffles the four, labels
 * the buttons and stores the correct button position in answerIndex. checkAnswer then compares
 * that position with the pressed button's tag. Looping wheel music lives in player, which each
 * spin or seek releases and replaces, and one-shot sounds free themselves in onCompletion. Banner
 * and interstitial ads are set up in onCreate and torn down in onDestroy.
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

public class CountWheelActivity extends Activity implements
		SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener {

	ImageView wheelImage;
	Animation bounceAnimation;
	private InterstitialAd interstitialAd;
	private int spinDuration;
	/**
	 * Three distinct indices into countLabels, none equal to correctIndex; refreshWheel replaces
	 * the list whenever it picks a new answer.
	 */
	ArrayList optionList;
	private Animation rotateAnimation;
	/**
	 * Button position 0 to 3 of the correct label after shuffling; showOptions sets it and
	 * clickMethod passes it to checkAnswer.
	 */
	private int answerIndex;
	private RelativeLayout leftFrame;
	private RelativeLayout rightFrame;
	private Button optionButton1;
	private Button optionButton2;
	private AdView adView;
	private Button optionButton3;
	private Button optionButton4;
	private LinearLayout optionsLayout;
	/**
	 * Drawn from the range of countImages but used to index countLabels, so countLabels must be at
	 * least as long as countImages.
	 */
	int correctIndex;
	/**
	 * Static, so the answer count is shared by every instance of this activity and outlives the
	 * screen while the process lives.
	 */
	private static int clickCount = 0;
	private LinearLayout adLayout;

	/**
	 * Holds the looping wheel music so that spins, back navigation and onDestroy can reach the
	 * current instance.
	 */
	MediaPlayer player;

	/**
	 * Tears down what onCreate set up: the banner is destroyed and detached, the interstitial
	 * listener is cleared and the music player is released, all before the superclass call.
	 */
	@Override
	protected void onDestroy() {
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
		// The loop keeps drawing until it has three distinct values other than exceptThisIndex.
		// countLabels therefore needs at least four entries when exceptThisIndex is in range, or
		// the loop never ends. Autoboxed Integers make contains compare by value.
		int maxRange = WheelData.countLabels.length;
		int i = 0;

		Random rand = new Random();
		ArrayList options = new ArrayList();

		while (options.size() < 3) {
			i = rand.nextInt(maxRange);
			if (!options.contains(i) && i != exceptThisIndex)
				options.add(i);
		}

		return options;
	}

	private void showInterstitial() {
		// If the ad has not finished loading, nothing is shown and the answer goes on as usual.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * @param tag
	 *            tag of the button passed
	 * @param correctIndex
	 *            correct answer
	 */
	private void checkAnswer(String tag, int correctIndex) {

		// Counts every answer, right or wrong, before the check, so the 10th and 20th answers try
		// to show the interstitial.
		clickCount++;

		if (clickCount % 10 == 0) {
			showInterstitial();
		}

		// The parameter is answerIndex from clickMethod, a button position, not the correctIndex
		// field it shadows. With answerIndex 2, only a button whose tag is the string "2" counts
		// as right.
		if (tag.equals(Integer.toString(correctIndex))) {
			Animation crctAnwsAnim = AnimationUtils.loadAnimation(this,
					R.anim.crt_incrt_ans_anim);
			leftFrame.startAnimation(crctAnwsAnim);

			MediaPlayer bingo = MediaPlayer.create(this, R.raw.bingo);
			bingo.setOnCompletionListener(this);
			bingo.start();
			// A right answer starts the next round at once and hides the options. A wrong one
			// leaves them showing for another try.
			spinWheel();

		} else {
			Animation incrtAnwsAnim = AnimationUtils.loadAnimation(this,
					R.anim.crt_incrt_ans_anim);
			
			rightFrame.startAnimation(incrtAnwsAnim);

			MediaPlayer tryAgain = MediaPlayer.create(this, R.raw.try_again);
			tryAgain.setOnCompletionListener(this);
			tryAgain.start();

		}

	}

	/**
	 * @param options
	 *            The options to display on buttons
	 * @param correctIndex
	 *            correct answer to add
	 */
	void showOptions(ArrayList options, int correctIndex) {

		// Changes the caller's list. Example: [5, 2, 9] with correctIndex 7 becomes [5, 2, 9, 7]
		// and might shuffle to [9, 7, 5, 2]. Buttons 1 to 4 then show those labels in order, and
		// answerIndex becomes 1.
		options.add(correctIndex);

		Collections.shuffle(options);

		// Any other size, such as a list that already got its answer once and now holds five,
		// skips the buttons and spins again.
		if (options.size() == 4) {

			optionButton1.setText(WheelData.countLabels[(int) options.get(0)]);
			optionButton2.setText(WheelData.countLabels[(int) options.get(1)]);
			optionButton3.setText(WheelData.countLabels[(int) options.get(2)]);
			optionButton4.setText(WheelData.countLabels[(int) options.get(3)]);
			answerIndex = options.indexOf(correctIndex);

			Animation fadeAnimation = AnimationUtils.loadAnimation(this,
					R.anim.fade_in_fade_out);
			optionsLayout.startAnimation(fadeAnimation);
			optionsLayout.setVisibility(LinearLayout.VISIBLE);

		} else {

			spinWheel();

			optionsLayout.setVisibility(LinearLayout.INVISIBLE);
		}

		// Runs after both branches, so the wheel ends up clickable even when the else branch's
		// spinWheel had turned clicking off.
		wheelImage.setClickable(true);
	}

	@SuppressLint("NewApi")
	private void findViews() {
		wheelImage = (ImageView) findViewById(R.id.spinWheelImg);
		optionsLayout = (LinearLayout) findViewById(R.id.optionsLinLay);
		optionsLayout.setVisibility(LinearLayout.INVISIBLE);
		wheelImage.setImageResource(WheelData.countImages[0]);
		leftFrame = (RelativeLayout) findViewById(R.id.leftFrame);
		rightFrame = (RelativeLayout) findViewById(R.id.rightFrame);

		optionButton1 = (Button) findViewById(R.id.optBtn1);
		optionButton2 = (Button) findViewById(R.id.optBtn2);
		optionButton3 = (Button) findViewById(R.id.optBtn3);
		optionButton4 = (Button) findViewById(R.id.optBtn4);

		optionList = new ArrayList();
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(this);

		// Hardware layers need API 11 (Honeycomb); this check guards the calls, and
		// @SuppressLint("NewApi") silences lint for them.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			wheelImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			leftFrame.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			rightFrame.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
	}

	private void refreshWheel() {

		// The answer must be picked first so that the distractors can exclude it.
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
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);

		// Taps on the wheel stay blocked until showOptions makes it clickable again.
		wheelImage.setClickable(false);

		// Releasing before the reference is overwritten frees the native player of the previous
		// spin. The new player is created here but not started.
		if (player != null)
			player.release();
		player = MediaPlayer.create(this, R.raw.rotate_whl_music);

		wheelImage.setImageResource(WheelData.countImages[0]);
		// Reloaded on each spin but not started by this method.
		bounceAnimation = AnimationUtils.loadAnimation(this,
				R.anim.bounce_rotate);
		wheelImage.startAnimation(rotateAnimation);
		rotateAnimation.setAnimationListener(new CountWheelSpinStartListener(
				this));

	}

	/**
	 * @return returns a random number between 0 and the length of the resources
	 *         array
	 */
	private int pickRandomIndex() {
		// Returns 0 to countImages.length - 1, for example 0 to 4 for five images. A new Random is
		// built on every call.
		Random rand = new Random();
		int randomRotationIndex = rand
				.nextInt(WheelData.countImages.length);
		return randomRotationIndex;
	}

	private void loadBannerAd() {

		// Depends on setContentView having run, or the lookup finds no layout.
		adLayout = (LinearLayout) findViewById(R.id.adMobLayout);

		// A View can have only one parent, so a reused adView is detached from its old container
		// before addView below.
		if (adView == null) {
			adView = new AdView(AdMobActivity.context);


		} else {
			LinearLayout parent = (LinearLayout) adView.getParent();
			parent.removeAllViews();

		}

		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		// The is_large resource picks the 468x60 full banner; otherwise the 320x50 standard banner
		// is used.
		if (getResources().getBoolean(R.bool.is_large)) {
			adView.setAdSize(AdSize.FULL_BANNER);

		} else {
			adView.setAdSize(AdSize.BANNER);

		}

		adLayout.addView(adView);

		// Emulators are registered as test devices so they are served test ads.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)

				.build();

		adView.loadAd(adRequest);

	}

	/**
	 * Public with a single View parameter, the signature that a layout's android:onClick requires.
	 * Each option button passes its tag and answerIndex to checkAnswer; other ids are ignored.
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
		// Only stops the music here; releasing it is left to onDestroy.
		if (player != null)
			player.stop();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheel_rotate_layout);

		// Each one-shot sound registers this activity as its completion listener so that
		// onCompletion frees it.
		MediaPlayer tap = MediaPlayer.create(this, R.raw.tap_wheel_sound);
		tap.setOnCompletionListener(this);
		tap.start();

		// Must come before the wheel's click listener is set, because findViews assigns
		// wheelImage.
		findViews();
		wheelImage.setOnClickListener(new CountWheelClickListener(this));

		loadBannerAd();

		// Built with the application context rather than the activity.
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

		// Every progress step picks a new answer and new distractors. spinDuration is in
		// milliseconds: progress 4 gives 4000 ms, and 0 gives a zero-length spin.
		refreshWheel();

		spinDuration = progress * 1000;

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The previous player is released first, or its looping music would keep playing
		// unreferenced.
		if (player != null)
			player.release();
		player = MediaPlayer.create(this, R.raw.rotate_whl_music);
		player.start();
		player.setLooping(true);
		// A fresh rotate animation carries the duration set by the seek bar, and the result
		// listener is attached to it.
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		rotateAnimation.setDuration(spinDuration);
		wheelImage.startAnimation(rotateAnimation);
		rotateAnimation
				.setAnimationListener(new CountWheelResultListener(this));

	}

}
