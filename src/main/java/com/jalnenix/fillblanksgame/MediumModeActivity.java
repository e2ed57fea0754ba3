package com.jalnenix.fillblanksgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.learn.NumbersLite.R;
import com.learn.utils.AdMobActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Medium game screen: three consecutive number labels with one blank, four option boxes, stars and
 * a score. Wrong answers cost a point, never going below zero. The points left are added to the
 * score when a correct answer is confirmed.
 */
public class MediumModeActivity extends Activity {

	private ImageView star1, star2, star3, star4, star5, smileIcon,
			smileImage1, smileImage2;
	private TextView option1Text, option2Text, option3Text, option4Text,
			blank1Text, blank2Text, blank3Text, incorrectAnswerText;
	private Button incorrectOkButton;
	private Animation frame1Animation, frame2Animation, frame3Animation,
			textAnimation;
	private int answerPosition = -1, blankChoice, questionIndex, blankPosition;
	/**
	 * Shared with the Medium listener classes, which add points to score and reset points to 3
	 * after each correct answer.
	 */
	final GameState gameState = new GameState();
	private ArrayList<Integer> choices;
	private String blankTag;
	private RelativeLayout frame1, frame2, frame3;
	private TextView correctAnswerText;
	private Button correctOkButton;
	private SoundPlayer soundPlayer;
	/**
	 * Cleared on a correct answer, so taps during the answer animation are ignored. The animation
	 * end listeners set it back to true.
	 */
	boolean firstAttempt = true;
	private boolean shuffleNext = true;
	Bundle dialogArgs;
	private LinearLayout adLayout;
	private AdView adView;
	private InterstitialAd interstitialAd;
	
	/* check for the correctness of the supplied options with that of the 
	 * selected blank.
	 * switch the blank to the corresponding pos based on its tag and start 
	 * the animation.*/
	private void checkAnswer(String tag, int ansPos) {
		// The option's tag, not its text, is compared with answerPosition. The option views' tags
		// must therefore be the string of their index in choices.
		if (tag.equals(Integer.toString(ansPos))) {
			firstAttempt = false;
			// blankTag comes from the blank view's tag and must parse to 0, 1 or 2; any other
			// value fills nothing.
			switch (Integer.parseInt(blankTag)) {
			case 0:
				blank1Text.startAnimation(textAnimation);
				blank1Text.setText(GameState.numberLabels[blankPosition]);
				// The filled label becomes the text of the correct answer dialog.
				dialogArgs.putString("text", (String) blank1Text.getText());
				// The listener is attached after startAnimation but still receives the end
				// callback, which shows dialog 22.
				textAnimation
						.setAnimationListener(new MediumAnswerAnimationListener(this));
				break;
			case 1:
				blank2Text.startAnimation(textAnimation);
				blank2Text.setText(GameState.numberLabels[blankPosition]);
				dialogArgs.putString("text", (String) blank2Text.getText());
				textAnimation
						.setAnimationListener(new MediumMiddleAnswerAnimationListener(this));
				break;
			case 2:
				blank3Text.startAnimation(textAnimation);
				blank3Text.setText(GameState.numberLabels[blankPosition]);
				dialogArgs.putString("text", (String) blank3Text.getText());
				textAnimation
						.setAnimationListener(new MediumLastAnswerAnimationListener(this));
				break;
			}
		} else if (firstAttempt) { // wrong answer
			// "one" makes onCreateDialog build the incorrect answer layout the first time dialog
			// 11 is created.
			dialogArgs.putString("text", "one");
			if (gameState.points > 0) {
				gameState.points -= 1;
			}
			showDialog(11, dialogArgs);
			playWrongSound();
		}
	}

	/* assigning various views and animations to corresponding variables.
	 * initializing stars, resetting the game state and preparing the
	 * first question.*/
	private void initViews() {
		blank1Text = (TextView) findViewById(R.id.text1);
		blank2Text = (TextView) findViewById(R.id.text2);
		blank3Text = (TextView) findViewById(R.id.text3);
		option1Text = (TextView) findViewById(R.id.opText1);
		option2Text = (TextView) findViewById(R.id.opText2);
		option3Text = (TextView) findViewById(R.id.opText3);
		option4Text = (TextView) findViewById(R.id.opText4);
		frame1 = (RelativeLayout) findViewById(R.id.frame1);
		frame2 = (RelativeLayout) findViewById(R.id.frame2);
		frame3 = (RelativeLayout) findViewById(R.id.frame3);
		textAnimation = AnimationUtils.loadAnimation(this, R.anim.text_anim);
		frame1Animation = AnimationUtils.loadAnimation(this,
				R.anim.rel_frame1_anim);
		frame2Animation = AnimationUtils.loadAnimation(this,
				R.anim.rel_frame2_anim);
		frame3Animation = AnimationUtils.loadAnimation(this,
				R.anim.rel_frame3_anim);
		initStars();
		choices = new ArrayList<Integer>();
		// reset must run before prepareQuestion, because nextQuestion reads the static question
		// pool that reset builds.
		gameState.reset();
		dialogArgs = new Bundle();
		prepareQuestion();
	}

	// initialize blank choice and question and populate choices.
	private void prepareQuestion() {
		// Only picks the question; onCreate renders it with showQuestion afterwards.
		blankChoice = gameState.randomBlankIndex();
		questionIndex = gameState.nextQuestion(this, "medium");
		choices = gameState.pickDistractors(questionIndex);
	}
	
	/* picking the next question and its choices, changing the background,
	 * showing the question and replaying the entry animations. */
	void newRound() {
		// When the pool is empty, nextQuestion starts ScoreActivity and returns 0.
		blankChoice = gameState.randomBlankIndex();
		questionIndex = gameState.nextQuestion(this, "medium");
		choices = gameState.pickDistractors(questionIndex);
		// start a new round
		setRandomBackground();
		// A fresh bundle, so no answer text from the previous round reaches the dialogs.
		dialogArgs = new Bundle();
		showQuestion(questionIndex, blankChoice, choices);
		startEntryAnimations();
	}

	// play the star sound and animate the three frames in
	private void startEntryAnimations() {
		playStarSound();
		frame1.startAnimation(frame1Animation);
		frame2.startAnimation(frame2Animation);
		frame3.startAnimation(frame3Animation);
	}

	// give all three frames the same random background
	private void setRandomBackground() {
		int[] frameBackgrounds = { R.drawable.fill_blnk_kite,
				R.drawable.fill_blnk_home, R.drawable.fill_blnk_star,
				R.drawable.fill_blnk_flower };
		int ub = frameBackgrounds.length;
		Random random = new Random();
		// One pick is shared by all three frames, so they always match.
		int pick = random.nextInt(ub);
		frame1.setBackgroundResource(frameBackgrounds[pick]);
		frame2.setBackgroundResource(frameBackgrounds[pick]);
		frame3.setBackgroundResource(frameBackgrounds[pick]);
	}

	// initializing stars.
	private void initStars() {
		star1 = (ImageView) findViewById(R.id.star1);
		star2 = (ImageView) findViewById(R.id.star2);
		star3 = (ImageView) findViewById(R.id.star3);
		star4 = (ImageView) findViewById(R.id.star4);
		star5 = (ImageView) findViewById(R.id.star5);
	}

	// playing a random sound for a correct answer.
	void playCorrectSound() {
		// Each sound fills three of the six slots, so both are picked with equal odds.
		int[] correctSound = new int[] { R.raw.hurray, R.raw.bingo,
				R.raw.hurray, R.raw.bingo, R.raw.hurray, R.raw.bingo };
		Random random = new Random();
		int index = random.nextInt(correctSound.length);
		soundPlayer.playSound(correctSound[index]);
	}

	// playing a random sound for a wrong answer.
	private void playWrongSound() {
		int[] wrongAnswerSound = new int[] { R.raw.try_again, R.raw.oops,
				R.raw.try_again, R.raw.oops, R.raw.try_again, R.raw.oops };
		Random random = new Random();
		int index = random.nextInt(wrongAnswerSound.length);
		soundPlayer.playSound(wrongAnswerSound[index]);
	}

	// setting number of stars
	void updateStars() {
		// Percentage against a fixed maximum of 72, using integer division. A score of 40 gives
		// 4000 / 72 = 55, which is level 2 and three stars.
		int maxScore = 72;
		int computedScore = (gameState.score * 100) / maxScore;
		// Values outside the listed bands, such as 25 or 45, leave level at 0 and light one star.
		int level = 0;
		
		TextView scoreText = (TextView) findViewById(R.id.scoreText);

		if ((computedScore >= 15) && (computedScore <= 20)) {
			level = 0;
		} else if ((computedScore >= 30) && (computedScore <= 40)) {
			level = 1;
		} else if ((computedScore >= 51) && (computedScore <= 60)) {
			level = 2;
		} else if ((computedScore >= 71) && (computedScore <= 80)) {
			level = 3;
		} else if (computedScore >= 91) {
			level = 4;
		}
		// Stars are only switched on here, never off, so the display keeps its highest count.
		switch (level) {
		case 0:
			star1.setImageResource(R.drawable.star_enable);
			scoreText.setText("Score:" + Integer.toString(computedScore) + "%");
			break;
		case 1:

			star1.setImageResource(R.drawable.star_enable);
			star2.setImageResource(R.drawable.star_enable);
			scoreText.setText("Score:" + Integer.toString(computedScore) + "%");
			break;
		case 2:

			star1.setImageResource(R.drawable.star_enable);
			star2.setImageResource(R.drawable.star_enable);
			star3.setImageResource(R.drawable.star_enable);
			// The interstitial is only attempted when three stars are reached.
			showInterstitial();
			scoreText.setText("Score:" + Integer.toString(computedScore) + "%");
			break;
		case 3:

			star1.setImageResource(R.drawable.star_enable);
			star2.setImageResource(R.drawable.star_enable);
			star3.setImageResource(R.drawable.star_enable);
			star4.setImageResource(R.drawable.star_enable);
			scoreText.setText("Score:" + Integer.toString(computedScore) + "%");
			break;
		case 4:

			star1.setImageResource(R.drawable.star_enable);
			star2.setImageResource(R.drawable.star_enable);
			star3.setImageResource(R.drawable.star_enable);
			star4.setImageResource(R.drawable.star_enable);
			star5.setImageResource(R.drawable.star_enable);
			scoreText.setText("Score:" + Integer.toString(computedScore) + "%");
			break;

		}
	}

	// create and start the sounds to be played with the specific effects
	private void playStarSound() {
		MediaPlayer sound = MediaPlayer.create(this, R.raw._star);
		sound.setOnCompletionListener(new SoundCompletionReleaser(soundPlayer));
		sound.start();
	}

	// create and start the sounds to be played with the specific effects
	private void playFillSound() {
		MediaPlayer sound = MediaPlayer.create(this,
				R.raw.fill_the_missin);
		sound.setOnCompletionListener(new SoundCompletionReleaser(soundPlayer));
		sound.start();
	}

	// loading ads
	private void loadAds() {
		final String adUnitID = "YOUR_BANNER_AD_UNIT_ID";
		adLayout = (LinearLayout) findViewById(R.id.adMobLayout);
		// A view can have only one parent, so an existing banner is detached from its old layout
		// before being added again.
		if (adView == null) {
			adView = new AdView(AdMobActivity.context);
		} else {
			LinearLayout parent = (LinearLayout) adView.getParent();
			parent.removeAllViews();
		}

		adView.setAdUnitId(adUnitID);
		
		boolean large = getResources().getBoolean(R.bool.is_large);
		// set banner size based on large screen
		if (large) {
			adView.setAdSize(AdSize.FULL_BANNER);
		} else {
			adView.setAdSize(AdSize.BANNER);
		}
		adLayout.addView(adView);
		// Requests from the emulator are marked as test requests.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
		adView.loadAd(adRequest);

	}
	
	// displaying fullScreen InterstitialAd
		private void showInterstitial() {
			// If the ad has not finished loading, nothing is shown and it is not requested again
			// here.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show(); // displaying ad
			}
		}
		
	
	/* extracted tag from blanks and alternating the options between
	 * shuffled and sorted order.
	 * depending on the 'blankChoice' random selection of the blank.
	 * adding the answer to the options and remembering its position.
	 * setting the options with respective numbers.*/
	private void showQuestion(int questionIndex, int blankChoice,
			ArrayList<Integer> choices) {
		
		String bTag1 = (String) blank1Text.getTag();
		String bTag2 = (String) blank2Text.getTag();
		String bTag3 = (String) blank3Text.getTag();
		// alternate between shuffled and sorted option order
		if (shuffleNext) {
			// choices holds the three distractors at this point. The answer is added below, giving
			// exactly the four values the options need.
			Collections.shuffle(choices);
			shuffleNext = !shuffleNext;
		} else {
			Collections.sort(choices);
			shuffleNext = !shuffleNext;
		}
		
		// Blank tags must be "0", "1" and "2" to match randomBlankIndex. If none matches, no
		// answer is added and choices.get(3) fails.
		if ((blankChoice) == (Integer.parseInt(bTag1))) {
			blank1Text.setText("_");
			blankTag = blank1Text.getTag().toString();
			// The blanks show questionIndex, +1 and +2. With questionIndex 4 and the first blank
			// chosen, they read "_", "6", "7" and the answer label is "5".
			blankPosition = questionIndex;
			blank2Text.setText(GameState.numberLabels[questionIndex + 1]);
			blank3Text.setText(GameState.numberLabels[questionIndex + 2]);
			choices.add(questionIndex);
			Collections.shuffle(choices);
			// Shuffled after the answer is added, so answerPosition (0 to 3) is looked up only
			// afterwards.
			answerPosition = choices.indexOf(questionIndex);
		} 
		else if ((blankChoice) == (Integer.parseInt(bTag2))) {
			blank2Text.setText("_");
			blankTag = blank2Text.getTag().toString();
			blankPosition = questionIndex+1;
			blank1Text.setText(GameState.numberLabels[questionIndex]);
			blank3Text.setText(GameState.numberLabels[questionIndex + 2]);
			choices.add(questionIndex + 1);
			Collections.shuffle(choices);
			answerPosition = choices.indexOf(questionIndex + 1);
		} 
		else if ((blankChoice) == (Integer.parseInt(bTag3))) {
			blank3Text.setText("_");
			blankTag = blank3Text.getTag().toString();
			blankPosition = questionIndex+2;
			blank1Text.setText(GameState.numberLabels[questionIndex]);
			blank2Text.setText(GameState.numberLabels[questionIndex + 1]);
			choices.add(questionIndex + 2);
			Collections.shuffle(choices);
			answerPosition = choices.indexOf(questionIndex + 2);
		}

		option1Text.setText(GameState.numberLabels[choices.get(0)]);
		option2Text.setText(GameState.numberLabels[choices.get(1)]);
		option3Text.setText(GameState.numberLabels[choices.get(2)]);
		option4Text.setText(GameState.numberLabels[choices.get(3)]);
	}

	/* called when the user clicks one of the option boxes and checking the value 
	 * with its corresponding position */
	public void clickMethod(View box) {
		// Any view id other than the four boxes is ignored.
		switch (box.getId()) {
		case R.id.box1:
			checkAnswer((String) option1Text.getTag(), answerPosition);
			break;
		case R.id.box2:
			checkAnswer((String) option2Text.getTag(), answerPosition);
			break;
		case R.id.box3:
			checkAnswer((String) option3Text.getTag(), answerPosition);
			break;
		case R.id.box4:
			checkAnswer((String) option4Text.getTag(), answerPosition);
			break;
		default:

			break;
		}
	}
	
	/* handling the activity when the player clicks the back button on the mobile.
	 * sending the activity values like 
	 *  score and point to the target activity. 
	 *  the score screen is started without keeping it in the history. */
	@Override
	public void onBackPressed() {
		// The superclass is not called, so this activity is not finished here. ScoreActivity opens
		// on top and is kept out of the history.
		dialogArgs = new Bundle();
		Intent intentForScoreActivity = (new Intent(MediumModeActivity.this,
				ScoreActivity.class));
		dialogArgs.putInt("score", gameState.score);
		dialogArgs.putInt("point", gameState.points);
		// "backpressed" with "backmed" makes ScoreActivity's yes button return to the medium mode.
		dialogArgs.putString("from_mode", "backpressed");
		dialogArgs.putString("back_mode", "backmed");
		intentForScoreActivity.putExtras(dialogArgs);
		intentForScoreActivity
				.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); // sets flag
		startActivity(intentForScoreActivity);
	}


	
	/* overriden methods */
	
	/* setting up the layout and the sound player, playing the intro sound,
	 * showing the first question and loading the banner and interstitial ads.*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_th_blanks_layout);
		soundPlayer = new SoundPlayer(this);
		playFillSound();
		// initViews must run before showQuestion: it finds the views and prepares the question
		// that showQuestion renders.
		initViews();
		showQuestion(questionIndex,
				blankChoice, choices);
		loadAds();
		// The interstitial is loaded once per activity creation and only shown from updateStars.
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/* creating the dialog to be shown: the incorrect answer dialog when the
	 * text is "one", otherwise the correct answer dialog. */
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = new Dialog(this);
		// Managed dialogs are created once per id and then reused, so the layout is chosen by the
		// text of the first showing. Id 11 always arrives with "one".
		String ddText = args.getString("text");
		if (ddText != null && ddText.equalsIgnoreCase("one")) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.answer_dialog);
			dialog.setCanceledOnTouchOutside(false);

			incorrectAnswerText = (TextView) dialog
					.findViewById(R.id.ansTextView);
			incorrectOkButton = (Button) dialog.findViewById(R.id.okBtn);
			smileIcon = (ImageView) dialog.findViewById(R.id.smileIconImg);
			smileImage1 = (ImageView) dialog.findViewById(R.id.smileImg1);
			smileImage2 = (ImageView) dialog.findViewById(R.id.smileImg2);
		} else {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.correct_ans_dialog);
			dialog.setCanceledOnTouchOutside(false);

			correctAnswerText = (TextView) dialog.findViewById(R.id.alphaText);
			correctOkButton = (Button) dialog.findViewById(R.id.crtOkButton);
		}
		return dialog;
	}

	// releasing the banner ad and detaching the interstitial listener.
	@Override
	protected void onDestroy() {
		adView.destroy();
		adLayout.removeView(adView); // removing view
		// With adView null, a later loadAds builds a new banner instead of re-parenting this one.
		adView = null;
		interstitialAd.setAdListener(null);
		super.onDestroy();
	}

	/* called just before the dialog is shown again.
	 * filling the dialog's views and setting the listener of its ok button.
	 * falling back to the game mode screen if anything fails. */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		// Runs on every showing, so the ok listeners are rebound to the reused dialog each time.
		super.onPrepareDialog(id, dialog, args);
		try {
			String text = args.getString("text");
			switch (id) {
			case 11:

				incorrectAnswerText.setText("Incorrect Answer");
				smileIcon.setImageResource(R.drawable.smiley_sad);
				smileImage1.setImageResource(R.drawable.smiley_sad);
				smileImage2.setImageResource(R.drawable.smiley_sad);
				incorrectOkButton.setOnClickListener(new DismissDialogListener(
						this, dialog));
				break;
			case 22:
				// Shows the label stored by checkAnswer, the number that filled the blank.
				correctAnswerText.setText(text);
				correctOkButton.setOnClickListener(new MediumCorrectOkListener(
						this, dialog));
				break;

			}
		} catch (Exception exception) {
			// Any failure while filling the dialog opens the game mode screen instead.
			startActivity(new Intent(this, GameModeActivity.class));
		}

	}

}
