package com.learning.balloongame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.learn.NumbersLite.R;
import com.learn.utils.AdMobActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class FindLargerNumActivity extends Activity {
	Animation slideAnimation, scaleInAnimation;

	int score, correctPosition;
	int remainingBalloons, setIndex, correctValue, remainingAnswers;
	MediaPlayer backgroundPlayer;
	private MediaPlayer retryPlayer, popPlayer, starPlayer;
	
	private ImageView starImage1, starImage2, starImage3, starImage4,
			starImage5;

	private TextView answerText1, answerText2, answerText3, answerText4,
			answerText5, starText;

	/* Dialog pop up */
	LinearLayout dialogLayout, gameOverRoot;
	RelativeLayout dialogRoot, frame;
	private ImageView trophyImage, viewAssessmentImage, yesImage, noImage,
			dialogStar5, dialogStar4, dialogStar3, dialogStar2, dialogStar1;
	private ImageView smileyView, popupStar5, popupStar4, popupStar3,
			popupStar2, popupStar1;

	private Button okButton, yesButton, noButton, viewAssessButton;

	/* Custom Fonts */
	private Typeface typeface;

	private final ArrayList balloonViews = new ArrayList();

	private final ArrayList answerTexts = new ArrayList();
	ArrayList numberList; 
	private final ArrayList correctBackgrounds = new ArrayList();
	String mode; 
	private final ArrayList balloonBackgrounds = new ArrayList();

	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	private LinearLayout adContainer;
	private RelativeLayout balloon1, balloon2, balloon3, balloon4, balloon5;

	/**
	 * Count of wrong answers
	 */
	private int wrongCount = 0;
	
	/**
	 * Looks up the five star views again, then shows every one of them as disabled.
	 */
	final void resetStars() {
		starImage1 = (ImageView) this.findViewById(R.id.star1);
		starImage2 = (ImageView) findViewById(R.id.star2);
		starImage3 = (ImageView) findViewById(R.id.star3);
		starImage4 = (ImageView) findViewById(R.id.star4);
		starImage5 = (ImageView) findViewById(R.id.star5);
		/**
		* Resetting all the stars to disable state
		*/
		starImage1.setImageResource(R.drawable.star_disable);
		starImage2.setImageResource(R.drawable.star_disable);
		starImage3.setImageResource(R.drawable.star_disable);
		starImage4.setImageResource(R.drawable.star_disable);
		starImage5.setImageResource(R.drawable.star_disable);
	}

	/**
	 * Creating Result Dialog Window
	 */
	final void createResultDialog() {
		// Rebinds the trophy and dialog star fields to a new result layout with all stars hidden.
		Dialog resultDialog = new Dialog(FindLargerNumActivity.this);
		resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		resultDialog.setContentView(R.layout.dialog_fragment);
		
		/* Star ImageView */
		dialogStar5 = (ImageView) resultDialog.findViewById(R.id.star_5);
		dialogStar4 = (ImageView) resultDialog.findViewById(R.id.star_4);
		dialogStar3 = (ImageView) resultDialog.findViewById(R.id.star_3);
		dialogStar2 = (ImageView) resultDialog.findViewById(R.id.star_2);
		dialogStar1 = (ImageView) resultDialog.findViewById(R.id.star_1);

		/* Trophy ImageView */
		trophyImage = (ImageView) resultDialog.findViewById(R.id.trophy);
		
		/**
		 * Smiley Image
		 */
		trophyImage.setImageResource(R.drawable.smiley);
		dialogStar5.setVisibility(View.INVISIBLE);
		dialogStar4.setVisibility(View.INVISIBLE);

		dialogStar3.setVisibility(View.INVISIBLE);
		dialogStar2.setVisibility(View.INVISIBLE);
		dialogStar1.setVisibility(View.INVISIBLE);

	}
	public void clickView(View v) {
		switch (v.getId()) {
		// Each balloon passes the tag of its own label, and all of them compare it against the
		// same correctPosition.
		case R.id.balloon1:
			checkAnswer((String) answerText1.getTag(), correctPosition, v);
			break;
		case R.id.balloon2:
			checkAnswer((String) answerText2.getTag(), correctPosition, v);
			break;
		case R.id.balloon3:
			checkAnswer((String) answerText3.getTag(), correctPosition, v);
			break;
		case R.id.balloon4:
			checkAnswer((String) answerText4.getTag(), correctPosition, v);
			break;
		case R.id.balloon5:
			checkAnswer((String) answerText5.getTag(), correctPosition, v);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		final Bundle args = new Bundle();
		// The "dialog1" key with value 100 makes onCreateDialog build the result layout.
		args.putInt("dialog1", 100);

		// Score bands of four map to dialog ids 0 to 5. For example, a score of 13 gives id 3, the
		// bronze trophy, and any negative score falls back to id 0.
		if (score >= 0 && score < 4) {
			showDialog(0, args);
		} else if (score >= 4 && score < 8) {
			showDialog(1, args);
		} else if (score >= 8 && score < 12) {
			showDialog(2, args);
		} else if (score >= 12 && score < 16) {
			showDialog(3, args);
		} else if (score >= 16 && score < 20) {
			showDialog(4, args);
		} else if (score >= 20) {
			showDialog(5, args);
		} else {
			showDialog(0, args);
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		/* Custom Font */
		typeface = Typeface.createFromAsset(getAssets(), "mvboli.ttf");
		
		/**
		 * Setting Background Front
		 */

		((RelativeLayout)findViewById(R.id.mainRootLayt)).setBackgroundResource(R.drawable.find_large_back);
		
		/*
		 * Receiving information about the mode to be played.
		 */
		
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras, or getExtras returns null and this line throws.
		// A null or unrecognized mode falls through to hard mode.
		mode = extras.getString("mode");

		/* Loading Balloon Views */
		loadBalloonViews();

		/* Loading Animation */
		slideAnimation = AnimationUtils.loadAnimation(this, R.anim.translate);

		/**
		 * Control the game flow as per the mode.
		 */

		if (mode != null && mode.equalsIgnoreCase("easy")) {
			startEasyMode();
		} else if (mode != null && mode.equalsIgnoreCase("medium")) {
			startMediumMode();
		} else {
			startHardMode();
		}

		// Sound for the background
		backgroundPlayer = MediaPlayer.create(this,
				R.raw.background_sound);
		backgroundPlayer.start();
		backgroundPlayer.setLooping(true);

		// This method responsible for loading ad
		loadBannerAd();

		// Initialize Interstitial Ad
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialAdRequest);
	}

	private void setChoiceLabels(String choice1, String choice2, String choice3, String choice4,
			String choice5) {
		answerText1.setText(choice1);
		answerText2.setText(choice2);
		answerText3.setText(choice3);
		answerText4.setText(choice4);
		answerText5.setText(choice5);
	}

	/**
	 * Adds the correct value to the list, shuffles it, shows the labels of
	 * the chosen set on the balloons and stores the position of the correct
	 * value.
	 */
	void populateChoices(ArrayList valueList, int correctValue,
			int randomIndex) {

		Log.i("inside setText()", "inside setText()");

		// The list arrives with four indices because the prepare step removed the largest. Adding
		// it back makes five again, one per balloon, and the shuffle places it in a random slot.
		valueList.add(correctValue);
		Collections.shuffle(valueList);
		String[] pickedNumbers = null;
		if (randomIndex == 0) {
			pickedNumbers = GameData.numberSet0;
		} else if (randomIndex == 1) {
			pickedNumbers = GameData.numberSet1;
		} else if (randomIndex == 2) {
			pickedNumbers = GameData.numberSet2;
		} else if (randomIndex == 3) {
			pickedNumbers = GameData.numberSet3;
		} else if (randomIndex == 4) {
			pickedNumbers = GameData.numberSet4;
		}
		if (pickedNumbers != null) {
			// Each shuffled index picks a label from the chosen set, in balloon order 1 to 5.
			// Every index must be below the length of that set, which holds because they come from
			// pickDistinctIndices for the same set.
			setChoiceLabels(pickedNumbers[(Integer) valueList.get(0)],
					pickedNumbers[(Integer) valueList.get(1)],
					pickedNumbers[(Integer) valueList.get(2)],
					pickedNumbers[(Integer) valueList.get(3)],
					pickedNumbers[(Integer) valueList.get(4)]);
		}
		// Position of the correct value after the shuffle, 0 to 4, which is the balloon slot
		// holding the answer. For example, the indices 4,6,7,5,9 lose 9 in the prepare step, get
		// it back here, and may shuffle to 7,9,4,5,6, giving position 1.
		correctPosition = valueList.indexOf(correctValue);
	}

	/**
	 * prepareEasyRound will generate a unique random index for each set using
	 * Random().nextInt() and will select 5 unique random values and
	 * corresponding label from the given set, highest value in the corresponding
	 * list will be the correct 'answer' and the rest of them will be the
	 * incorrect answer(tag).
	 */

	final void prepareEasyRound() {
		Log.i("mGetEasyValues()", "inside mGetEasyValues()");

		/* Find out the set index first */
		setIndex = randomSetIndex();

		/*
		 * Select 5 unique random values from the 'setIndex' set and generate
		 * the balloon label and form the given set
		 */
		numberList = pickDistinctIndices(setIndex);

		int size = numberList.size();

		/* Now find the highest value of the 'set' */

		int maxValue = (Integer) Collections.max(numberList);

		/* Remove the index of that 'maxValue' int the list */
		if (size > 0) {
			// indexOf returns an int, so this calls remove by position and takes out exactly one
			// entry holding the largest value. Passing maxValue itself would also remove by
			// position, not by value.
			numberList.remove(numberList.indexOf(maxValue));

		}
		/* Now find the correct set value */
		correctValue = maxValue;
	}
	/*
	 * The randomSetIndex is used to find out the random set index. It will be a
	 * value between 0 or 4.
	 */
	private int randomSetIndex() {
		return new Random().nextInt(5);
	}

	/**
	 * Calls prepareEasyRound(), loadBalloonBackgrounds(),
	 * applyBalloonBackgrounds() and in turn populateChoices().
	 * 
	 * Action to be performed here:
	 * 
	 * - Generate the assessment list - Load balloon background - Apply balloon
	 * background - Perform the actual mechanism
	 */

	final void startEasyMode() {
		prepareEasyRound();
		loadBalloonBackgrounds();
		applyBalloonBackgrounds();
		/*
		 * Passing the numberList, correctValue,setIndex which will
		 * initiate(handle) the corresponding action
		 */
		populateChoices(numberList, correctValue, setIndex);
	}
	final void prepareMediumRound() {
		/**
		 * Find out the set index first using randomMediumSetIndex which returns a
		 * random number within the range of 0 and 4
		 */

		setIndex = randomMediumSetIndex();

		/**
		 * Select 5 unique random values from the 'setIndex' set and generate the
		 * balloon label(i.e. index value) form the given set Select the index
		 * values randomly and based upon the balloonLabel text value
		 */

		numberList = pickDistinctIndices(setIndex);

		/**
		 * Now find the highest value of the 'set' if the valueList =
		 * 4,6,7,5,9=>9
		 */

		int maxValue = (Integer) Collections.max(numberList);

		/**
		 * Remove the index of that 'maxValue' in the list
		 */
		if (numberList.size() > 0) {
			numberList.remove(numberList.indexOf(maxValue));
		}
		/**
		 * Now find the correct set value
		 */
		correctValue = maxValue;
	}

	/**
	 * startRound() sets the balloon backgrounds and prepares the choices of a
	 * new round.
	 */

	private void startRound() {
		/* Loading Background Color */
		loadBalloonBackgrounds();
		applyBalloonBackgrounds();
		prepareMediumRound();
		populateChoices(numberList, correctValue, setIndex);
	}

	final void startMediumMode() {
		startRound();
	}
	final void startHardMode() {
		// Clears any running slide before a new round so that animateFrame starts it again from
		// the beginning.
		frame.clearAnimation();
		startRound();
		animateFrame();
	}
	/**
	 * Load Animation for Frame Layout
	 */
	private void animateFrame() {
		frame.startAnimation(slideAnimation);
		// The listener receives the slide animation's callbacks for this activity.
		slideAnimation
				.setAnimationListener(new LargerNumAnimationListener(this));
	}
	/**
	 * Returns a random set index between 0 and 4.
	 */

	private int randomMediumSetIndex() {
		return new Random().nextInt(5);
	}
	/*
	 * In loadBalloonBackgrounds() we will fetch the different Balloon background
	 * images and add them to the ArrayList named balloonBackgrounds.
	 */

	final void loadBalloonBackgrounds() {
		balloonBackgrounds.clear();
		balloonBackgrounds.add(GameData.balloonDrawables[0]);
		balloonBackgrounds.add(GameData.balloonDrawables[1]);
		balloonBackgrounds.add(GameData.balloonDrawables[2]);
		balloonBackgrounds.add(GameData.balloonDrawables[3]);
		balloonBackgrounds.add(GameData.balloonDrawables[4]);

	}   
	final void applyBalloonBackgrounds() {
		balloon1.setBackgroundResource((Integer) balloonBackgrounds.get(0));
		balloon2.setBackgroundResource((Integer) balloonBackgrounds.get(1));
		balloon3.setBackgroundResource((Integer) balloonBackgrounds.get(2));
		balloon4.setBackgroundResource((Integer) balloonBackgrounds.get(3));
		balloon5.setBackgroundResource((Integer) balloonBackgrounds.get(4));
	}
	

	private void loadBalloonViews() {
		
		frame = (RelativeLayout) findViewById(R.id.frame);

		balloon1 = (RelativeLayout) findViewById(R.id.balloon1);
		balloon2 = (RelativeLayout) findViewById(R.id.balloon2);
		balloon3 = (RelativeLayout) findViewById(R.id.balloon3);
		balloon4 = (RelativeLayout) findViewById(R.id.balloon4);
		balloon5 = (RelativeLayout) findViewById(R.id.balloon5);

		answerText1 = (TextView) findViewById(R.id.textview1);
		answerText2 = (TextView) findViewById(R.id.textview2);
		answerText3 = (TextView) findViewById(R.id.textview3);
		answerText4 = (TextView) findViewById(R.id.textview4);
		answerText5 = (TextView) findViewById(R.id.textview5);

		/* Star ImageView */

		starImage1 = (ImageView) findViewById(R.id.star1);
		starImage2 = (ImageView) findViewById(R.id.star2);
		starImage3 = (ImageView) findViewById(R.id.star3);
		starImage4 = (ImageView) findViewById(R.id.star4);
		starImage5 = (ImageView) findViewById(R.id.star5);
		
		ImageView titleImage = (ImageView) findViewById(R.id.title_image);
		titleImage.setImageResource(R.drawable.title_lar_num);
		numberList = new ArrayList();
		// Both counters start at 20, and each drops by one per correct answer.
		remainingBalloons = 20;
		remainingAnswers = 20;
		/**
		 * Initialize Score
		 */
		score = 0;

		/* Balloon Label */
		answerText1.setTypeface(typeface);
		answerText2.setTypeface(typeface);
		answerText3.setTypeface(typeface);
		answerText4.setTypeface(typeface);
		answerText5.setTypeface(typeface);
	}
	
	private void loadCorrectBackgrounds() {
		correctBackgrounds.add(GameData.burstDrawables[0]);
		correctBackgrounds.add(GameData.burstDrawables[1]);
		correctBackgrounds.add(GameData.burstDrawables[2]);
		correctBackgrounds.add(GameData.burstDrawables[3]);
		correctBackgrounds.add(GameData.burstDrawables[4]);
	}
	private void collectBalloonViews() {
		{
			balloonViews.clear();
			balloonViews.add(balloon1);
			balloonViews.add(balloon2);
			balloonViews.add(balloon3);
			balloonViews.add(balloon4);
			balloonViews.add(balloon5);
		}
	}

	private void collectAnswerTexts() {
		{
			answerTexts.add(answerText1);
			answerTexts.add(answerText2);
			answerTexts.add(answerText3);
			answerTexts.add(answerText4);
			answerTexts.add(answerText5);
		}

	}
	/**
	 * Fade out Animation For a Balloon
	 */
	private void fadeView(View view) {

		Animation animation = AnimationUtils.loadAnimation(FindLargerNumActivity.this, R.anim.fade);
		view.startAnimation(animation);
		// Every faded balloon gets its own animation instance and its own listener.
		animation.setAnimationListener(new LargerNumFadeListener(this));

	}private void destroyWebView(ViewGroup adViewGroup) {
		// Only the first WebView child is removed and destroyed, after which the loop stops.
		for (int i = 0; i < adViewGroup.getChildCount(); i++) {
			if (adViewGroup.getChildAt(i) instanceof WebView) {
				WebView adWebView = (WebView) adViewGroup.getChildAt(i);
				adViewGroup.removeView(adWebView);
				adWebView.destroy();
				break;
			}
		}

	}

	/**
	 * METHODS FOR LOADING AD START
	 */
	private void loadBannerAd() {
		adContainer = (LinearLayout) this.findViewById(R.id.adMobLayout);
		// A banner that already exists is reused after clearing its old parent, so it is never
		// added to two containers.
		if (bannerAd == null) {
			bannerAd = new AdView(AdMobActivity.context);
		} else {
			((LinearLayout) bannerAd.getParent()).removeAllViews();
		}
		bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		boolean isLarge = getResources().getBoolean(R.bool.is_large);

		// Screens whose resources set is_large get the wider full banner.
		if (isLarge) {
			bannerAd.setAdSize(AdSize.FULL_BANNER);

		} else {
			bannerAd.setAdSize(AdSize.BANNER);
		}

		adContainer.addView(bannerAd);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		bannerAd.loadAd(adRequest);

	}

	private void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	/**
	 * METHODS FOR LOADING AD END
	 */


	/**
	 * checkAnswer(), the first parameter tagValue will hold the correct/incorrect
	 * balloon tag value(i.e. correct/incorrect answer) and the second parameter
	 * will hold the correct 'index' value.
	 * 
	 * popPlayer, retryPlayer and starPlayer act as sound effects, wrongCount
	 * counts the wrong answers.
	 */
	private void checkAnswer(String tagValue, int correctPosition, View v) {
		String rightAnswerString;

		final Bundle args = new Bundle();

		args.putInt("dialog2", 200);

		rightAnswerString = Integer.toString(correctPosition);

		// The tag of the tapped label must equal the correct position written as a decimal
		// string for the answer to count.
		if (tagValue.equals(rightAnswerString)) {

			// These calls append five entries on every correct answer without clearing. Only
			// indexes 0 to 4 are read, and those always hold the first five entries.
			loadCorrectBackgrounds();

			collectAnswerTexts();

			score++;

			RelativeLayout view = (RelativeLayout) v.findViewWithTag(tagValue);
			// The correct balloon stops taking taps, so one answer cannot be scored twice.
			view.setClickable(false);

			/*
			 * Setting the correct backgrounds, for each 'set'
			 */

			view.setBackgroundResource((Integer) correctBackgrounds
					.get(correctPosition));
			// Looks up the label at the correct position and clears it, so the number vanishes
			// with the popped balloon.
			TextView textview = (TextView) findViewById(((View) answerTexts
					.get(correctPosition)).getId());
			textview.setText(null);
			// The previous answer's player is released before a new one takes its place.
			if (popPlayer != null) {
				popPlayer.release();
			}
			popPlayer = MediaPlayer.create(this, R.raw.burstballoon);
			popPlayer.start();
			// score rises by one from 0 on each correct answer, so every fourth correct answer
			// lands on one of these cases. Case 4 shows dialog 21 and case 20 shows dialog 25.
			switch (score) {
				case 4:
					starImage1.setImageResource(R.drawable.star_enable);
					// starPlayer is created only when score reaches 4. Later cases reuse it, which
					// works because score passes 4 before it can reach 8, 12, 16 or 20. The player
					// of a game played before this one is released first.
					if (starPlayer != null) {
						starPlayer.release();
					}
					starPlayer = MediaPlayer.create(this, R.raw._star);
					starPlayer.start();
					showDialog(21, args);
					break;
				case 8:
					starImage1.setImageResource(R.drawable.star_enable);
					starImage2.setImageResource(R.drawable.star_enable);
					starPlayer.start();
					showDialog(22, args);
					break;
				case 12:
					starImage1.setImageResource(R.drawable.star_enable);
					starImage2.setImageResource(R.drawable.star_enable);
					starImage3.setImageResource(R.drawable.star_enable);
					// The interstitial shows only at score 12, and only if it finished loading.
					showInterstitial();
					starPlayer.start();
					showDialog(23, args);
					break;
				case 16:
					starImage1.setImageResource(R.drawable.star_enable);
					starImage2.setImageResource(R.drawable.star_enable);
					starImage3.setImageResource(R.drawable.star_enable);
					starImage4.setImageResource(R.drawable.star_enable);
					starPlayer.start();
					showDialog(24, args);
					break;
				case 20:
					setAllStars(R.drawable.star_enable);
					starPlayer.start();
					showDialog(25, args);
					break;
				default:
					starImage1.setBackgroundResource(R.drawable.star_disable);
					starImage2.setBackgroundResource(R.drawable.star_disable);
					starImage3.setBackgroundResource(R.drawable.star_disable);
					starImage4.setBackgroundResource(R.drawable.star_disable);
					starImage5.setBackgroundResource(R.drawable.star_disable);
					break;
			}
			collectBalloonViews();
			// Everything left in the list is faded, so the correct balloon is removed first to
			// keep it in view.
			balloonViews.remove(view); // preventing the correct ballon
			for (Object viewObject : balloonViews) {
				View balloonView = (View) viewObject;
				fadeView(balloonView);
			}
			remainingBalloons--;
			remainingAnswers--;
			Toast.makeText(this, "Correct Ans", Toast.LENGTH_SHORT).show();
		} else {   
			/* tryagain */
			RelativeLayout view = (RelativeLayout) v.findViewWithTag(tagValue);
			// A wrong balloon also stops taking taps, so repeated taps on it add nothing more to
			// wrongCount. enableBalloons makes all five tappable again.
			view.setClickable(false);
			wrongCount++;

			if (retryPlayer != null) {
				retryPlayer.release();
			}
			retryPlayer = MediaPlayer.create(this, R.raw.try_again);
			retryPlayer.start();
			Toast.makeText(this, "Wrong Ans", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Set all the stars to same state
	 */
	private void setAllStars(int id) {
		starImage1.setImageResource(id);
		starImage2.setImageResource(id);
		starImage3.setImageResource(id);
		starImage4.setImageResource(id);
		starImage5.setImageResource(id);
	}
	
	final void goToAssessment() {
		Intent myIntent = new Intent(FindLargerNumActivity.this, LargeNumAssessmentActivity.class);
		Bundle arg = new Bundle();
		arg.putInt("score", score);
		myIntent.putExtras(arg);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(myIntent);
		finish();
		// The players are released after finish, which only schedules the activity to close.
		releasePlayers();
	}

	final void enableBalloons() {
		balloon1.setClickable(true);
		balloon2.setClickable(true);
		balloon3.setClickable(true);
		balloon4.setClickable(true);
		balloon5.setClickable(true);
	}


	@Override
	protected void onPause() {
		super.onPause();
		try { 
			// A player that is null or already released is skipped. An IllegalStateException from
			// a player in a bad state is ignored.
			if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
				backgroundPlayer.pause();
			}
		} catch (IllegalStateException e) {

		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			// backgroundPlayer is null after releasePlayers, so music does not restart once the
			// activity has moved to the assessment screen.
			if (backgroundPlayer != null && !backgroundPlayer.isPlaying()) {
				backgroundPlayer.start();
			}
		} catch (IllegalStateException e) {

		}
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before it is detached. The second removeView finds nothing left
		// to remove and has no effect.
		bannerAd.destroy();
		destroyWebView(bannerAd);
		((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
		adContainer.removeView(bannerAd);
		bannerAd = null;
		interstitialAd.setAdListener(null);
		// A screen closed without the assessment path, e.g. by rotation, still frees its players.
		releasePlayers();
		super.onDestroy();
	}

	final void releasePlayers() {
		try {
			// Each player is set to null after release, so a repeated call skips the ones already
			// freed.
			if (backgroundPlayer != null) {
				backgroundPlayer.stop();
				backgroundPlayer.release();
				backgroundPlayer = null;
			}
			if (popPlayer != null) {
				popPlayer.stop();
				popPlayer.release();
				popPlayer = null;
			}
			if (retryPlayer != null) {
				retryPlayer.stop();
				retryPlayer.release();
				retryPlayer = null;
			}
			if (starPlayer != null) {
				starPlayer.stop();
				starPlayer.release();
				starPlayer = null;
			}
		} catch (IllegalStateException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = new Dialog(FindLargerNumActivity.this,
				R.style.DialogAnim);
		// Keys missing from the bundle read as 0. The "dialog1" value 100 selects the result
		// layout and the "dialog2" value 200 selects the star popup. The game-over layout is built
		// only when neither of those values is present.
		int dialogFlag = args.getInt("dialog1");
		int starDialog = args.getInt("dialog2");
		int gameOverDialog = args.getInt("gameOverDialog");

		// The Activity keeps one dialog per id, so this method runs once per id. onPrepareDialog
		// runs before every showing and sets up the parts that change.
		scaleInAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_in);

		/* Complete Dialog */
		if(dialogFlag == 100) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_fragment);
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			dialogRoot = (RelativeLayout) dialog
					.findViewById(R.id.dialogRootRel);

			/* Trophy ImageView */
			trophyImage = (ImageView) dialog.findViewById(R.id.trophy);

			viewAssessmentImage = (ImageView) dialog
					.findViewById(R.id.viewAssessment);
			yesImage = (ImageView) dialog.findViewById(R.id.yes);
			noImage = (ImageView) dialog.findViewById(R.id.no);

			/* Star ImageView */
			dialogStar5 = (ImageView) dialog.findViewById(R.id.star_5);
			dialogStar4 = (ImageView) dialog.findViewById(R.id.star_4);
			dialogStar3 = (ImageView) dialog.findViewById(R.id.star_3);
			dialogStar2 = (ImageView) dialog.findViewById(R.id.star_2);
			dialogStar1 = (ImageView) dialog.findViewById(R.id.star_1);
		} else if (starDialog == 200) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_dialog_popup);
			dialog.setCanceledOnTouchOutside(false);

			smileyView = (ImageView) dialog.findViewById(R.id.smileyImage);
			popupStar1 = (ImageView) dialog.findViewById(R.id.s1);
			popupStar2 = (ImageView) dialog.findViewById(R.id.s2);
			popupStar3 = (ImageView) dialog.findViewById(R.id.s3);
			popupStar4 = (ImageView) dialog.findViewById(R.id.s4);
			popupStar5 = (ImageView) dialog.findViewById(R.id.s5);

			okButton = (Button) dialog.findViewById(R.id.okBtn);

			starText = (TextView) dialog.findViewById(R.id.starText);
		} else if ((gameOverDialog == 300 && dialogFlag == 0) || starDialog == 0) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.game_over_dialog);
			dialog.setCanceledOnTouchOutside(false);

			gameOverRoot = (LinearLayout) dialog
					.findViewById(R.id.rootGameOvrDlgLayt);
			yesButton = (Button) dialog.findViewById(R.id.go_yesBtn);
			noButton = (Button) dialog.findViewById(R.id.go_noBtn);
			viewAssessButton = (Button) dialog
					.findViewById(R.id.go_viewAssesBtn);
		}
		return dialog;
	}


	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		int dialogFlag = args.getInt("dialog1");
		int starDialog = args.getInt("dialog2");

		final Bundle bundle = new Bundle();

		super.onPrepareDialog(id, dialog, args);

		if (dialogFlag == 100) {

			yesImage.setOnClickListener(new LargerNumDialogDismissListener(this, dialog));
			noImage.setOnClickListener(new LargerNumQuitListener(this));

			viewAssessmentImage.setOnClickListener(new LargerNumNextListener(this));
		} else if (starDialog == 200) {

			okButton.setOnClickListener(new LargerNumGameOverListener(this, dialog, bundle));
		}
		// For ids 0 to 5, the id equals the number of stars left visible, counted down from
		// star_5. For example, id 3 hides star_2 and star_1 and leaves star_5, star_4 and star_3.
		switch (id) {
		case 0:
			trophyImage.setImageResource(R.drawable.smiley);
			dialogStar5.setVisibility(View.INVISIBLE);
			dialogStar4.setVisibility(View.INVISIBLE);
			dialogStar3.setVisibility(View.INVISIBLE);
			dialogStar2.setVisibility(View.INVISIBLE);
			dialogStar1.setVisibility(View.INVISIBLE);
			break;
		case 1:
			trophyImage.setImageResource(R.drawable.smiley);
			dialogStar4.setVisibility(View.INVISIBLE);
			dialogStar3.setVisibility(View.INVISIBLE);
			dialogStar2.setVisibility(View.INVISIBLE);
			dialogStar1.setVisibility(View.INVISIBLE);

			break;
		case 2:
			trophyImage.setImageResource(R.drawable.smiley);
			dialogStar3.setVisibility(View.INVISIBLE);
			dialogStar2.setVisibility(View.INVISIBLE);
			dialogStar1.setVisibility(View.INVISIBLE);
			break;
		case 3:
			/*
			 * Bronze Cup Earned
			 */
			trophyImage.setImageResource(R.drawable.trophy_bronze);
			dialogStar2.setVisibility(View.INVISIBLE);
			dialogStar1.setVisibility(View.INVISIBLE);
			break;
		case 4:
			/*
			 * Silver Cup Earned
			 */
			trophyImage.setImageResource(R.drawable.trophy_silver);
			dialogStar1.setVisibility(View.INVISIBLE);
			break;
		case 5:
			/*
			 * Gold Cup Earned
			 */
			trophyImage.setImageResource(R.drawable.trophy_gold);
			break;
		case 21:
			smileyView.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 1 star");
			// The popup grows its stars outward from the middle. One star shows s3, two show s2
			// and s3, three show s2 to s4, four show s1 to s4, and five show all of them.
			popupStar1.setVisibility(View.INVISIBLE);
			popupStar2.setVisibility(View.INVISIBLE);
			popupStar3.setVisibility(View.VISIBLE);
			popupStar4.setVisibility(View.INVISIBLE);
			popupStar5.setVisibility(View.INVISIBLE);
			break;
		case 22:
			smileyView.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 2 star");
			popupStar1.setVisibility(View.INVISIBLE);
			popupStar2.setVisibility(View.VISIBLE);
			popupStar3.setVisibility(View.VISIBLE);
			popupStar4.setVisibility(View.INVISIBLE);
			popupStar5.setVisibility(View.INVISIBLE);
			break;
		case 23:
			smileyView.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 3 star");
			popupStar1.setVisibility(View.INVISIBLE);
			popupStar2.setVisibility(View.VISIBLE);
			popupStar3.setVisibility(View.VISIBLE);
			popupStar4.setVisibility(View.VISIBLE);
			popupStar5.setVisibility(View.INVISIBLE);
			break;
		case 24:
			smileyView.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 4 star");
			popupStar1.setVisibility(View.VISIBLE);
			popupStar2.setVisibility(View.VISIBLE);
			popupStar3.setVisibility(View.VISIBLE);
			popupStar4.setVisibility(View.VISIBLE);
			popupStar5.setVisibility(View.INVISIBLE);
			break;
		case 25:
			smileyView.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 5 star");
			popupStar1.setVisibility(View.VISIBLE);
			popupStar2.setVisibility(View.VISIBLE);
			popupStar3.setVisibility(View.VISIBLE);
			popupStar4.setVisibility(View.VISIBLE);
			popupStar5.setVisibility(View.VISIBLE);
			break;
		case 31:

			/* Yes plays the level again, No exits the Game */
			yesButton.setOnClickListener(new LargerNumLevelListener(this, dialog));
			noButton.setOnClickListener(new LargerNumExitListener(this, dialog));
			viewAssessButton.setOnClickListener(new LargerNumOptionListener(
					this));
			break;
		}
	}

	private ArrayList pickDistinctIndices(int numberSet) {
		ArrayList numbers = new ArrayList();
		Random rd = new Random();
		int arrSize = 0;
		switch (numberSet) {
			case 0:
				arrSize = GameData.numberSet0.length;
				break;
			case 1:
				arrSize = GameData.numberSet1.length;
				break;
			case 2:
				arrSize = GameData.numberSet2.length;
				break;
			case 3:
				arrSize = GameData.numberSet3.length;
				break;
			case 4:
				arrSize = GameData.numberSet4.length;
				break;
			default:
		}
		// Draws until five distinct indices are found, so the chosen set must hold at least five
		// labels or the loop never ends. A set index outside 0 to 4 leaves arrSize at 0, and
		// nextInt(0) throws IllegalArgumentException.
		while (numbers.size() < 5) {
			int index = rd.nextInt(arrSize);
			// contains and add both box the int to Integer, so the duplicate check compares
			// values.
			if (!numbers.contains(index)) {
				numbers.add(index);
			}
		}
		return numbers;
	}
}
