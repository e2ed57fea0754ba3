/*
 * Runs a balloon round: a number from 0 to 19 is drawn without repeats, and its prompt image and
 * sound are shown. Five balloons carry its word plus four distinct wrong words. A balloon click is
 * checked against the shuffled slot of the correct word. A hit bursts that balloon, fades the
 * others and counts toward stars; a miss is logged and only that balloon is disabled. Every fourth
 * hit raises a star popup, and the back key opens a summary dialog chosen by the hit count.
 * Dialogs use the platform's managed-dialog calls, so views bound in onCreateDialog become shared
 * fields that onPrepareDialog and the listener classes read later.
 */
package com.learning.balloongame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.learn.NumbersLite.R;
import com.learn.utils.AdMobActivity;
import com.learn.utils.NumberResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MainActivity extends Activity {

    private SoundPlayer soundHelper;
	private Random random;
	/**
	 * Number asked in the current question, 0 to 19; it indexes the number arrays and has already
	 * been removed from numberPool when drawn.
	 */
	int correctAnswer;
	/**
	 * Slot of the correct word after shuffling, 0 to 4; it is compared with the tag of the clicked
	 * balloon's text.
	 */
	private int correctIndex;
	private TextView showText;
	/**
	 * Raw list of the numbers not yet asked this game; initNumberPool fills it with 0 to 19, and
	 * each draw removes one.
	 */
	ArrayList numberPool;

    private InterstitialAd interstitialAd;

    Animation translateAnimation;
	private Animation fadeAnimation;

	RelativeLayout frameLayout, balloonLayout1, balloonLayout2, balloonLayout3,
			balloonLayout4, balloonLayout5;

	private TextView answerText1, answerText2, answerText3, answerText4,answerText5;

	private ImageView star1,star2,star3,star4,star5;

	MediaPlayer backgroundPlayer;
	private MediaPlayer burstPlayer, tryAgainPlayer, starPlayer;

	/**
	 * The four wrong numbers from buildChoices; setupQuestion then appends the correct one, making
	 * five.
	 */
	ArrayList<Integer> choices = new ArrayList<Integer>();

	private final ArrayList<Integer> balloonColors = new ArrayList<Integer>();

	/**
	 * Hits so far. Each multiple of four lights a star and picks the star popup, and its band of
	 * four picks the back-key dialog.
	 */
	int correctCount = 0;

	private int wrongCount = 0;

	private final ArrayList<View> balloonViews = new ArrayList<View>();
	private final ArrayList<View> answerViews = new ArrayList<View>();

	private final ArrayList<Integer> answerColors = new ArrayList<Integer>();

	/**
	 * Both lists are handed to the assessment screen in openAssessment under the keys wrongList
	 * and correctList.
	 */
	private final ArrayList<String> wrongList = new ArrayList<String>();

	private final ArrayList<String> correctList = new ArrayList<String>();

	private Typeface typeface;

	/**
	 * Assigned only in onCreateDialog; the dialog click listeners play it on dialogRootLayout.
	 */
	Animation scaleInAnimation;

	/**
	 * Bound in onCreateDialog from whichever dialog layout was inflated; the listener classes read
	 * dialogRootLayout directly.
	 */
	LinearLayout dialogLayout, gameOverLayout;
	RelativeLayout dialogRootLayout;

	private ImageView trophyImage, viewAssessmentImage, yesImage, noImage, smileyImage,
			smileyStar1, smileyStar2, smileyStar3,smileyStar4, smileyStar5, dialogStar1, dialogStar2,
			dialogStar3, dialogStar4, dialogStar5;

	private Button okButton, goYesButton, goNoButton, goViewAssessButton;
	private TextView starText;
	private AdView adView;
	private String wrongAnswer;
	private String correctAnswerText;

	/**
	 * Draws until four distinct numbers in 0 to 19 are found, skipping repeats and the correct
	 * one; since nineteen values qualify, the loop always ends. E.g. correct 7 and draws 3, 7, 3,
	 * 12 keep only 3 and 12 so far.
	 */
	private ArrayList<Integer> buildChoices(int correct) {

		ArrayList<Integer> choices = new ArrayList<Integer>();

		while (choices.size() < 4) {
			int c = random.nextInt(20);
			if (!choices.contains(c) && c != correct) {
				choices.add(c);
			}
		}
		return choices;
	}

    /**
     * Shows the interstitial only if it has finished loading; otherwise the call does nothing.
     */
    private void showInterstitial()
    {
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }

    }


	/**
	 * Changes the given list: the correct number is appended, the five are shuffled, and
	 * correctIndex records where the correct one landed. E.g. [3, 12, 0, 18] with correct 7 might
	 * shuffle to [12, 7, 0, 3, 18], giving correctIndex 1 and the word for 7 on the second
	 * balloon.
	 */
	void setupQuestion(ArrayList<Integer> choices, int correct) {

		choices.add(correct);
		Collections.shuffle(choices);

		// Every value is 0 to 19 and is used directly as an index into the NumberResources and GameData arrays.
		answerText1.setText(NumberResources.numberWords[choices.get(0)]);
		answerText2.setText(NumberResources.numberWords[choices.get(1)]);
		answerText3.setText(NumberResources.numberWords[choices.get(2)]);
		answerText4.setText(NumberResources.numberWords[choices.get(3)]);
		answerText5.setText(NumberResources.numberWords[choices.get(4)]);

		// The prompt image and the sound follow the correct number, not its slot.
		showText.setBackgroundResource(GameData.showTextBackgrounds[correct]);
		correctIndex = choices.indexOf(correct);


		// do sound
		soundHelper.playSound(NumberResources.numberSounds[correct]);

		answerText1.setTypeface(typeface);
		answerText2.setTypeface(typeface);
		answerText3.setTypeface(typeface);
		answerText4.setTypeface(typeface);
		answerText5.setTypeface(typeface);

	}

	/**
	 * Appends whatever wrongAnswer holds, so that field must be set first.
	 */
	private void recordWrongAnswer ()
	{
		wrongList.add(wrongAnswer);
	}

	/**
	 * Appends correctAnswerText, which handleBalloonClick sets from the burst balloon's word just
	 * before calling this.
	 */
	private void recordCorrectAnswer()
	{
		correctList.add(correctAnswerText);
	}

	/**
	 * Resets the pool to the twenty numbers 0 to 19 and greys all five progress stars; the star
	 * views must already be bound.
	 */
	void initNumberPool() {
		numberPool = new ArrayList();
		for (int i = 0; i < 20; i++) {
			numberPool.add(i);
		}

		star1.setImageResource(R.drawable.star_disable);
		star2.setImageResource(R.drawable.star_disable);
		star3.setImageResource(R.drawable.star_disable);
		star4.setImageResource(R.drawable.star_disable);
		star5.setImageResource(R.drawable.star_disable);
	}

	/**
	 * Appends the five balloon drawables in order; setBalloonColors reads entries 0 to 4, so this
	 * must run first.
	 */
	void initBalloonColors ()  {
		
		balloonColors.add(GameData.balloonDrawables[0]);
		balloonColors.add(GameData.balloonDrawables[1]);
		balloonColors.add(GameData.balloonDrawables[2]);
		balloonColors.add(GameData.balloonDrawables[3]);
		balloonColors.add(GameData.balloonDrawables[4]);

	}


	/**
	 * Must follow setContentView so the lookups find the layout. It also loads the two animations,
	 * the random source and the asset font that later steps rely on.
	 */
	void bindViews ()  {

		frameLayout = (RelativeLayout) findViewById(R.id.frame);

		balloonLayout1 = (RelativeLayout) findViewById(R.id.balloon1);
		balloonLayout2 = (RelativeLayout) findViewById(R.id.balloon2);
		balloonLayout3 = (RelativeLayout) findViewById(R.id.balloon3);
		balloonLayout4 = (RelativeLayout) findViewById(R.id.balloon4);
		balloonLayout5 = (RelativeLayout) findViewById(R.id.balloon5);

		answerText1 = (TextView) findViewById(R.id.textview1);
		answerText2 = (TextView) findViewById(R.id.textview2);
		answerText3 = (TextView) findViewById(R.id.textview3);
		answerText4 = (TextView) findViewById(R.id.textview4);
		answerText5 = (TextView) findViewById(R.id.textview5);

		showText = (TextView) findViewById(R.id.showText);

		star1 = (ImageView) findViewById(R.id.star1);
		star2 = (ImageView) findViewById(R.id.star2);
		star3 = (ImageView) findViewById(R.id.star3);
		star4 = (ImageView) findViewById(R.id.star4);
		star5 = (ImageView) findViewById(R.id.star5);

		translateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate);
		fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);

		random = new Random();

		typeface = Typeface.createFromAsset(getAssets(), "mvboli.ttf");

	}

	/**
	 * The question number is drawn first because buildChoices must exclude it.
	 */
	void pickQuestion() {
		correctAnswer = pickRandomNumber();
		choices = buildChoices(correctAnswer);
	}

	void startIntroAnimation() {
		frameLayout.startAnimation(translateAnimation);
		Bundle dialogBundle = new Bundle();
		translateAnimation.setAnimationListener(new MainAnimationListener(this,dialogBundle));
	}

	/**
	 * Removes a random entry, so no number repeats within a game. E.g. a full pool of 20 and a
	 * draw of 5 removes and returns the sixth entry. On an empty pool it returns 0 and removes
	 * nothing.
	 */
	private int pickRandomNumber() {
		int index = 0;
		if (numberPool.size() > 0)
			index = random.nextInt(numberPool.size());
		return !numberPool.isEmpty() ? ((Integer) numberPool.remove(index))
				.intValue() : index;
	}

	/**
	 * Each balloon gets the drawable at its own position in balloonColors.
	 */
	void setBalloonColors() {

		balloonLayout1.setBackgroundResource(balloonColors.get(0));
		balloonLayout2.setBackgroundResource(balloonColors.get(1));
		balloonLayout3.setBackgroundResource(balloonColors.get(2));
		balloonLayout4.setBackgroundResource(balloonColors.get(3));
		balloonLayout5.setBackgroundResource(balloonColors.get(4));
	}

	/**
	 * Refills the list with the five balloons on every call.
	 */
	private void collectBalloons()
	{
		balloonViews.clear();
		balloonViews.add(balloonLayout1);
		balloonViews.add(balloonLayout2);
		balloonViews.add(balloonLayout3);
		balloonViews.add(balloonLayout4);
		balloonViews.add(balloonLayout5);

	}

	/**
	 * Appends the five answer texts in balloon order; handleBalloonClick reads only entries 0 to
	 * 4, which are always these five views.
	 */
	private void collectAnswerViews ()
	{
		answerViews.add(answerText1);
		answerViews.add(answerText2);
		answerViews.add(answerText3);
		answerViews.add(answerText4);
		answerViews.add(answerText5);
	}


	/**
	 * Appends the burst drawables in balloon order, so entry i pairs with entry i of
	 * balloonColors.
	 */
	private void collectAnswerColors()
	{
		answerColors.add(GameData.burstDrawables[0]);
		answerColors.add(GameData.burstDrawables[1]);
		answerColors.add(GameData.burstDrawables[2]);
		answerColors.add(GameData.burstDrawables[3]);
		answerColors.add(GameData.burstDrawables[4]);

	}


	/**
	 * Every call shares one fade animation. When it ends, the attached listener hides the whole
	 * frame layout, not just this view.
	 */
	private void fadeOutView(View view)
	{
		view.startAnimation(fadeAnimation);
		fadeAnimation.setAnimationListener(new HideViewAnimationListener(this));
	}


	/**
	 * Packs both answer lists and the hit count into the intent. CLEAR_TOP clears activities above
	 * an existing assessment screen, and NO_HISTORY drops that screen from the back stack once it
	 * is left.
	 */
	void openAssessment() {
		Intent intent = new Intent(MainActivity.this, Assessment.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("wrongList",wrongList);
		bundle.putStringArrayList("correctList",correctList);
		bundle.putInt("assessCount",correctCount);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        finish();
		stopAllSounds();

	}

	/**
	 * Only backgroundPlayer is set to null after release. An IllegalStateException from any stop
	 * call is caught and printed, and the players after it in this order are skipped.
	 */
	void stopAllSounds() {
		try {
			if (backgroundPlayer != null) {
				backgroundPlayer.stop();
				backgroundPlayer.release();
				backgroundPlayer = null;
			}
			if (burstPlayer != null) {
				burstPlayer.stop();
				burstPlayer.release();
			}
			if (tryAgainPlayer != null) {
				tryAgainPlayer.stop();
				tryAgainPlayer.release();
			}
			if (starPlayer != null) {
				starPlayer.stop();
				starPlayer.release();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the banner once. On later calls the banner is detached from its current parent
	 * before being added again, since a view can have only one parent.
	 */
	private void loadBannerAd() {
		LinearLayout adMobLayout = (LinearLayout) findViewById(R.id.adMobLayout);
		if (adView == null) {
			adView = new AdView(AdMobActivity.context);
		} else {
			((LinearLayout) adView.getParent()).removeAllViews();
		}
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Layouts flagged large get the full banner size; all others get the standard banner.
		if (getResources().getBoolean(R.bool.is_large)) {
			adView.setAdSize(AdSize.FULL_BANNER);
		} else {
			adView.setAdSize(AdSize.BANNER);
		}
		adMobLayout.addView(adView);
		// The request marks the emulator as a test device.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
	}

    // Handles clicks on the five balloons

	public void clickView(View view) {

		// Passes the tag of the text inside the clicked balloon; a click on any other view id does
		// nothing.
		switch (view.getId()) {
		case R.id.balloon1:
			handleBalloonClick((String) answerText1.getTag(), correctIndex,
					view);
			break;
		case R.id.balloon2:
			handleBalloonClick((String) answerText2.getTag(), correctIndex,
					view);
			break;
		case R.id.balloon3:
			handleBalloonClick((String) answerText3.getTag(), correctIndex,
					view);
			break;
		case R.id.balloon4:
			handleBalloonClick((String) answerText4.getTag(), correctIndex,
					view);
			break;
		case R.id.balloon5:
			handleBalloonClick((String) answerText5.getTag(), correctIndex,
					view);
			break;
		default:
			break;

		}

	}

	/**
	 * correctIndex is the position of the correct word (0 to 4). The balloon inside balloonView is
	 * found by the same tag string.
	 */
	private void handleBalloonClick(String actualAnswer,int correctIndex,View balloonView) {
		Bundle starDialogBundle = new Bundle();
		// The dialog2 value 200 makes onCreateDialog inflate the star popup and makes
		// onPrepareDialog attach its OK listener.
		starDialogBundle.putInt("dialog2", 200);
		// It is a hit only when the tag text equals the correct slot number; e.g. correctIndex 3
		// matches only the tag "3".
		if (actualAnswer.equals(Integer.toString(correctIndex))) {
			// Refills the lookup lists that are indexed by correctIndex below.
			collectAnswerColors();
			collectAnswerViews();
			correctCount += 1;
			// The clicked layout or a descendant with the same tag is found and made unclickable,
			// so it cannot be scored twice.
			RelativeLayout balloon = (RelativeLayout) balloonView.findViewWithTag(actualAnswer);
			balloon.setClickable(false);
			balloon.setBackgroundResource(answerColors.get(correctIndex));
			// Re-finds the text by id; its word is saved for the assessment and then cleared from
			// the balloon.
			TextView answerView = (TextView) findViewById(answerViews.get(correctIndex).getId());
			correctAnswerText = answerView.getText()
					.toString();
			recordCorrectAnswer();
			answerView.setText(null);

			// The previous answer's player is released before a new one takes its place.
			if (burstPlayer != null) {
				burstPlayer.release();
			}
			burstPlayer = MediaPlayer.create(MainActivity.this, R.raw.burstballoon);

			burstPlayer.start();
			// Every fourth hit lights one more star and opens dialog 20 plus count over four. E.g.
			// 12 hits light three stars, try the interstitial and show dialog 23.
			switch (correctCount) {
			case 4:
				star1.setImageResource(R.drawable.star_enable);
				// starPlayer is created only here. Because the count rises by one each time, case
				// 4 always runs before cases 8 to 20 reuse it. The player of a game played before
				// this one is released first.
				if (starPlayer != null) {
					starPlayer.release();
				}
				starPlayer = MediaPlayer.create(MainActivity.this, R.raw._star);
				starPlayer.start();
				showDialog(21,starDialogBundle);
				break;
			case 8:
				star1.setImageResource(R.drawable.star_enable);
				star2.setImageResource(R.drawable.star_enable);
				starPlayer.start();
                showDialog(22,starDialogBundle);
				break;
			case 12:
				star1.setImageResource(R.drawable.star_enable);
				star2.setImageResource(R.drawable.star_enable);
				star3.setImageResource(R.drawable.star_enable);
                showInterstitial();
                starPlayer.start();
                showDialog(23,starDialogBundle);
				break;
			case 16:
				star1.setImageResource(R.drawable.star_enable);
				star2.setImageResource(R.drawable.star_enable);
				star3.setImageResource(R.drawable.star_enable);
				star4.setImageResource(R.drawable.star_enable);
				starPlayer.start();
				showDialog(24,starDialogBundle);
				break;
			case 20:
				star1.setImageResource(R.drawable.star_enable);
				star2.setImageResource(R.drawable.star_enable);
				star3.setImageResource(R.drawable.star_enable);
				star4.setImageResource(R.drawable.star_enable);
				star5.setImageResource(R.drawable.star_enable);
				starPlayer.start();
				showDialog(25,starDialogBundle);
				break;
			// Other counts set only the star backgrounds; star images that are already lit stay
			// lit.
			default:
				star1.setBackgroundResource(R.drawable.star_disable);
				star2.setBackgroundResource(R.drawable.star_disable);
				star3.setBackgroundResource(R.drawable.star_disable);
				star4.setBackgroundResource(R.drawable.star_disable);
				star5.setBackgroundResource(R.drawable.star_disable);
				break;

			}

			// Rebuilds the five-balloon list, removes the burst balloon and fades the remaining
			// four.
			collectBalloons();
			balloonViews.remove(balloon);
			for (View otherBalloon : balloonViews) {
                fadeOutView(otherBalloon);
			}
			Toast.makeText(this, "Correct Ans", Toast.LENGTH_SHORT).show();

		} else {
			// A miss disables only the clicked balloon, so the user can keep trying the others.
			RelativeLayout balloon = (RelativeLayout) balloonView.findViewWithTag(actualAnswer);
			balloon.setClickable(false);
			// The logged value is correctAnswer plus one as text, e.g. a question on 6 logs "7",
			// whichever balloon was tapped.
			wrongAnswer = String.valueOf(correctAnswer + 1);
			recordWrongAnswer();
			wrongCount += 1;
			// As with the burst sound, the previous player is released before a new one is
			// created.
			if (tryAgainPlayer != null) {
				tryAgainPlayer.release();
			}
			tryAgainPlayer = MediaPlayer.create(MainActivity.this, R.raw.try_again);
			tryAgainPlayer.start();
			Toast.makeText(this, "Wrong Ans", Toast.LENGTH_SHORT).show();
		}
	}

	// Dialog on back pressed click

	@Override
	public void onBackPressed() {
		Bundle dialogBundle = new Bundle();
		// The dialog1 value 100 selects the summary layout in both dialog callbacks.
		dialogBundle.putInt("dialog1", 100);
		// Each band of four hits picks one dialog id, e.g. 9 hits gives id 2; onPrepareDialog then
		// shows that many stars.
		if (correctCount >= 0 && correctCount < 4) {
			showDialog(0, dialogBundle);
		} else if (correctCount >= 4 && correctCount < 8) {
			showDialog(1,dialogBundle);
		} else if (correctCount >= 8 && correctCount < 12) {
			showDialog(2,dialogBundle);
		} else if (correctCount >= 12 && correctCount < 16) {
			showDialog(3,dialogBundle);
		} else if (correctCount >= 16 && correctCount < 20) {
			showDialog(4,dialogBundle);
		} else if (correctCount >= 20) {
			showDialog(5,dialogBundle);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Created before setupQuestion, which plays the number's sound through it.
		soundHelper = new SoundPlayer(this);

		// bind all the views

		bindViews();

		// Banner Ad initialization

		loadBannerAd();

		// Initialization performed here

		initNumberPool();

		// Order matters here: setBalloonColors reads what initBalloonColors adds, pickQuestion
		// needs the random source from bindViews and the pool from initNumberPool, and
		// setupQuestion needs the choices that pickQuestion builds.
		initBalloonColors();

		// setup the balloon colors

		setBalloonColors();

		// get the number for 1st question
		pickQuestion();

		// setup sounds and text answers

		setupQuestion(choices, correctAnswer);

		// Play the title animation

		startIntroAnimation();

        // Main Background Sound player

		backgroundPlayer = MediaPlayer.create(MainActivity.this,
				R.raw.background_sound);
		// The track loops; onPause and onResume pause and restart it, and stopAllSounds releases
		// it.
		backgroundPlayer.start();
		backgroundPlayer.setLooping(true);

		// Interstitial Ad setup

        interstitialAd = new InterstitialAd(this);
        // Loading starts here so showInterstitial can display the ad at twelve hits if it has
        // finished loading by then.
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

	}

	// Dialog initialization according to the flags in the bundle

	@Override
	protected Dialog onCreateDialog(int id,Bundle args) {
		// Under the managed-dialog calls this runs once per dialog id. It binds the chosen
		// layout's views into fields that onPrepareDialog and the listener classes read.
		final Dialog dialog = new Dialog(this, R.style.DialogAnim);

		// Absent keys read as 0, so a bundle that sets neither dialog1 nor dialog2 falls into the
		// game-over branch through starDialog == 0.
		int dialogFlag = args.getInt("dialog1");
		int starDialog = args.getInt("dialog2");
		int gameOverDialog = args.getInt("gameOverDialog");

        scaleInAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_in);

		if(dialogFlag == 100)
		{
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_fragment);

			// Taps outside the dialog do not close it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			// Bind all the views in this section

			dialogRootLayout = (RelativeLayout) dialog.findViewById(R.id.dialogRootRel);

			trophyImage = (ImageView) dialog.findViewById(R.id.trophy);
			viewAssessmentImage = (ImageView) dialog.findViewById(R.id.viewAssessment);
			yesImage = (ImageView) dialog.findViewById(R.id.yes);
			noImage = (ImageView) dialog.findViewById(R.id.no);

			dialogStar5 = (ImageView) dialog.findViewById(R.id.star_5);
			dialogStar4 = (ImageView) dialog.findViewById(R.id.star_4);
			dialogStar3 = (ImageView) dialog.findViewById(R.id.star_3);
			dialogStar2 = (ImageView) dialog.findViewById(R.id.star_2);
			dialogStar1 = (ImageView) dialog.findViewById(R.id.star_1);
		}
		else if(starDialog == 200)
		{

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_dialog_popup);

			dialog.setCanceledOnTouchOutside(false);

			smileyImage = (ImageView) dialog.findViewById(R.id.smileyImage);
			smileyStar1 = (ImageView) dialog.findViewById(R.id.s1);
			smileyStar2 = (ImageView) dialog.findViewById(R.id.s2);
			smileyStar3 = (ImageView) dialog.findViewById(R.id.s3);
			smileyStar4 = (ImageView) dialog.findViewById(R.id.s4);
			smileyStar5 = (ImageView) dialog.findViewById(R.id.s5);
			okButton = (Button) dialog.findViewById(R.id.okBtn);

			starText = (TextView) dialog.findViewById(R.id.starText);
		}
		else if((gameOverDialog == 300 && dialogFlag == 0) || starDialog == 0) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.game_over_dialog);

			dialog.setCanceledOnTouchOutside(false);
			gameOverLayout = (LinearLayout) dialog.findViewById(R.id.rootGameOvrDlgLayt);

			goYesButton = (Button) dialog.findViewById(R.id.go_yesBtn);
			goNoButton = (Button) dialog.findViewById(R.id.go_noBtn);
			goViewAssessButton = (Button) dialog.findViewById(R.id.go_viewAssesBtn);
		}

		return dialog;
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
        interstitialAd.setAdListener(null);
		// A screen closed without the assessment path, e.g. by rotation, still frees its players.
		stopAllSounds();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Only the background track is paused, and an IllegalStateException from its player is
			// ignored.
			if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
				backgroundPlayer.pause();
			}
		} catch (IllegalStateException e) {

		}
	}



    //	Dialog details according to the correct answer count

	@Override
	protected void onPrepareDialog(int id, Dialog dialog,final Bundle args) {
		// Runs on every showDialog, after onCreateDialog for that id, so listeners and star counts
		// are applied each time the dialog is shown.
		final int dialogFlag = args.getInt("dialog1");
		int starDialog = args.getInt("dialog2");
		// This empty bundle is handed to the star popup's OK listener.
		final Bundle bundle = new Bundle();
		super.onPrepareDialog(id, dialog,args);

		if(dialogFlag == 100)
		{
			yesImage.setOnClickListener(new DialogDismissListener(this,dialog));
			noImage.setOnClickListener(new ExitClickListener(this));
			viewAssessmentImage.setOnClickListener(new ViewAssessmentClickListener(this));
		}
		else if(starDialog == 200)
		{
			okButton.setOnClickListener(new StarDialogClickListener(this, dialog,bundle));
		}

		// Ids 0 to 5 are summary dialogs that show id-many stars by hiding the rest. E.g. id 3
		// hides stars 1 and 2, leaving 3, 4 and 5 beside a bronze trophy. Ids 21 to 25 are star
		// popups.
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
			trophyImage.setImageResource(R.drawable.trophy_bronze);
			dialogStar2.setVisibility(View.INVISIBLE);
			dialogStar1.setVisibility(View.INVISIBLE);
			break;
		case 4:
			trophyImage.setImageResource(R.drawable.trophy_silver);
			dialogStar1.setVisibility(View.INVISIBLE);
			break;
		case 5:
			trophyImage.setImageResource(R.drawable.trophy_gold);
			break;
		// A single star uses the middle slot s3; two and three stars grow around it before s1 and
		// then s5 are used.
		case 21:
			smileyImage.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 1 star");
			smileyStar1.setVisibility(View.INVISIBLE);
			smileyStar2.setVisibility(View.INVISIBLE);
			smileyStar3.setVisibility(View.VISIBLE);
			smileyStar4.setVisibility(View.INVISIBLE);
			smileyStar5.setVisibility(View.INVISIBLE);
			break;
		case 22:
			smileyImage.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 2 star");
			smileyStar1.setVisibility(View.INVISIBLE);
			smileyStar2.setVisibility(View.VISIBLE);
			smileyStar3.setVisibility(View.VISIBLE);
			smileyStar4.setVisibility(View.INVISIBLE);
			smileyStar5.setVisibility(View.INVISIBLE);
			break;
		case 23:
			smileyImage.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 3 star");
			smileyStar1.setVisibility(View.INVISIBLE);
			smileyStar2.setVisibility(View.VISIBLE);
			smileyStar3.setVisibility(View.VISIBLE);
			smileyStar4.setVisibility(View.VISIBLE);
			smileyStar5.setVisibility(View.INVISIBLE);
			break;
		case 24:
			smileyImage.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 4 star");
			smileyStar1.setVisibility(View.VISIBLE);
			smileyStar2.setVisibility(View.VISIBLE);
			smileyStar3.setVisibility(View.VISIBLE);
			smileyStar4.setVisibility(View.VISIBLE);
			smileyStar5.setVisibility(View.INVISIBLE);
			break;
		case 25:
			smileyImage.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 5 star");
			smileyStar1.setVisibility(View.VISIBLE);
			smileyStar2.setVisibility(View.VISIBLE);
			smileyStar3.setVisibility(View.VISIBLE);
			smileyStar4.setVisibility(View.VISIBLE);
			smileyStar5.setVisibility(View.VISIBLE);
			break;
		// Id 31 attaches listeners to the three game-over buttons, passing the dialog to the first
		// two.
		case 31:
			goYesButton.setOnClickListener(new RestartClickListener(this, dialog));
			goNoButton.setOnClickListener(new GameOverExitListener(this,dialog));
			goViewAssessButton.setOnClickListener(new MainButtonClickListener(this));

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Restarts the background track if it is paused; nothing happens once stopAllSounds
			// has set it to null.
			if (backgroundPlayer != null && !backgroundPlayer.isPlaying())
				backgroundPlayer.start();

		} catch (IllegalStateException e) {

		}

	}

}
