/*
 * Runs the easy fill-in-the-blank round: three number labels sit in a row, one is replaced by "_",
 * and the player taps one of four option boxes. onCreate builds the sound player, then initViews
 * binds views, loads animations, resets gameData and calls loadGameData, which picks the blank
 * position, the starting label index and three distractors. setupRound writes the labels, shuffles
 * the answer into the options and records its position in selectedIndex. clickMethod passes the
 * tapped box's tag to checkAnswer, which animates the filled blank on a match or shows dialog 11
 * and deducts a point on a miss; startNewRound and updateScore are package-visible so other
 * package classes can call them.
 */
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

public class EasyModeActivity extends Activity
{
	private TextView questionText1;
	private TextView questionText2;
	private TextView questionText3;

	private TextView optionText1;
	private TextView optionText2;
	private TextView optionText3;
	private TextView optionText4;
	private TextView scoreTextView;
	private ImageView starImage1;
	private ImageView starImage2;
	private ImageView starImage3;
	private ImageView starImage4;
	private ImageView starImage5;
	/**
	 * Position of the correct answer within optionValues after setupRound's final shuffle; -1
	 * until the first round is set up.
	 */
	private int selectedIndex = -1;
	/**
	 * Raw list of Integer indexes into GameState.numberLabels; the option views cast each entry
	 * back to Integer.
	 */
	private ArrayList optionValues;
	/**
	 * Index of the first of the three consecutive labels shown; the visible labels are stage,
	 * stage+1 and stage+2.
	 */
	private int stage;
	/**
	 * Blank position, compared with the numeric tags of the three question views; only
	 * loadGameData assigns it, so startNewRound keeps the blank at the same position.
	 */
	private int progress;
	final GameState gameData = new GameState();
	/**
	 * Tag of the view currently showing "_", parsed in checkAnswer to pick which view to fill and
	 * which listener to attach.
	 */
	private String blankTag;
	/**
	 * numberLabels index of the missing label, e.g. stage 4 with the middle blank gives 5.
	 */
	private int answerIndex;
	private TextView ansTextView;
	private Button okButton;
	private TextView alphaTextView;
	private ImageView smileIconImage;
	private ImageView smileImage1;
	private ImageView smileImage2;
	private Button correctOkButton;
	/**
	 * While true, a wrong tap costs a point and opens the incorrect-answer dialog; a correct tap
	 * sets it false and later wrong taps do nothing. This class never sets it back to true, but it
	 * is package-visible.
	 */
	boolean firstAttempt = true;
	private SoundPlayer soundPlayer;
	/**
	 * Carries the "text" value read by the dialogs: "one" selects the incorrect-answer layout,
	 * otherwise it holds the revealed label.
	 */
	Bundle resultBundle;

	private RelativeLayout frame1Layout;
	private RelativeLayout frame2Layout;
	private RelativeLayout frame3Layout;
	private Animation textAnimation;
	private Animation frame1Animation;
	private Animation frame2Animation;
	private Animation frame3Animation;
	private InterstitialAd interstitialAd;
	
	private LinearLayout adMobLayout;
	private AdView adView;

	private void initViews() {
		questionText1 = (TextView) findViewById(R.id.text1);
		questionText2 = (TextView) findViewById(R.id.text2);
		questionText3 = (TextView) findViewById(R.id.text3);

		optionText1 = (TextView) findViewById(R.id.opText1);
		optionText2 = (TextView) findViewById(R.id.opText2);
		optionText3 = (TextView) findViewById(R.id.opText3);
		optionText4 = (TextView) findViewById(R.id.opText4);

		frame1Layout = (RelativeLayout)findViewById(R.id.frame1);
		frame2Layout = (RelativeLayout)findViewById(R.id.frame2);
		frame3Layout = (RelativeLayout)findViewById(R.id.frame3);

		textAnimation = AnimationUtils.loadAnimation(this,
				R.anim.text_anim);
		frame1Animation = AnimationUtils.loadAnimation(this, R.anim.rel_frame1_anim);
		frame2Animation = AnimationUtils.loadAnimation(this, R.anim.rel_frame2_anim);
		frame3Animation = AnimationUtils.loadAnimation(this, R.anim.rel_frame3_anim);
		
		initStarViews();

		scoreTextView = (TextView) findViewById(R.id.scoreText);

		// Replaced by loadGameData below; gameData is reset first so the round starts from fresh
		// state.
		optionValues = new ArrayList();
		gameData.reset();	
		resultBundle = new Bundle();
		loadGameData();
	}

	private void setupRound(int indx, int blankIndex, ArrayList opList) {
		// Each question view's tag must be a numeric string, since it is parsed and compared with
		// blankIndex.
		String tag1 = (String) questionText1.getTag();
		String tag2 = (String) questionText2.getTag();
		String tag3 = (String) questionText3.getTag();
		Collections.shuffle(opList);

		if (blankIndex == Integer.parseInt(tag1)) {
			
			questionText1.setText("_");
			blankTag = questionText1.getTag().toString();
			answerIndex = indx ;
			questionText2.setText(GameState.numberLabels[indx + 1]);
			questionText3.setText(GameState.numberLabels[indx + 2]);
			// Callers pass three distractors; adding the answer makes the four entries the option
			// views read at positions 0 to 3.
			opList.add(indx);
			// Shuffling after the add puts the answer at a random position; indexOf then records
			// it, returning the first match, so the distractors must not already contain the
			// answer value.
			Collections.shuffle(opList);
			selectedIndex = opList.indexOf(indx);

		} else if (blankIndex == Integer.parseInt(tag2)) {
			
			questionText2.setText("_");
			blankTag = questionText2.getTag().toString();
			answerIndex = indx + 1 ;
			questionText1.setText(GameState.numberLabels[indx]);
			questionText3.setText(GameState.numberLabels[indx + 2]);
			opList.add(indx + 1);
			Collections.shuffle(opList);
			selectedIndex = opList.indexOf(indx + 1);
		} else if (blankIndex == Integer.parseInt(tag3)) {
			
			blankTag = questionText3.getTag().toString();
			questionText3.setText("_");
			answerIndex = indx + 2 ;
			questionText1.setText(GameState.numberLabels[indx]);
			questionText2.setText(GameState.numberLabels[indx + 1]);
			opList.add(indx + 2);
			Collections.shuffle(opList);
			selectedIndex = opList.indexOf(indx + 2);
		}

		// The labels appear in list order, so option view n shows entry n-1 of the shuffled list.
		optionText1.setText(GameState.numberLabels[(Integer) opList.get(0)]);
		optionText2.setText(GameState.numberLabels[(Integer) opList.get(1)]);
		optionText3.setText(GameState.numberLabels[(Integer) opList.get(2)]);
		optionText4.setText(GameState.numberLabels[(Integer) opList.get(3)]);

	}

	private void checkAnswer(String selectedAnswer, int crctIndex) {

		// Works only when each option view's tag is its list position as a string; e.g. with the
		// answer shuffled to position 2, only the box whose tag is "2" matches selectedIndex 2.
		if (selectedAnswer.equals(Integer.toString(crctIndex))) {
			
			firstAttempt = false;
			int blankReplace = Integer.parseInt(blankTag);

			// Each blank position gets its own listener class, each given this activity, which
			// runs when the fill animation ends.
			switch (blankReplace) {

			case 0:
				questionText1.startAnimation(textAnimation);
				questionText1.setText(GameState.numberLabels[answerIndex]);
				// The revealed label is stored for the correct-answer dialog.
				resultBundle.putString("text", (String) questionText1.getText());
				textAnimation.setAnimationListener(new EasyAnswerAnimationListener(this));
				break;

			case 1:
				questionText2.startAnimation(textAnimation);
				questionText2.setText(GameState.numberLabels[answerIndex]);
				resultBundle.putString("text", (String) questionText2.getText());
				textAnimation.setAnimationListener(new EasyMiddleAnswerAnimationListener(this));
				break;

			case 2:
				questionText3.startAnimation(textAnimation);
				questionText3.setText(GameState.numberLabels[answerIndex]);
				resultBundle.putString("text", (String) questionText3.getText());
				textAnimation.setAnimationListener(new EasyLastAnswerAnimationListener(this));
				break;
			}
		} else {
			if (firstAttempt) {
				
				// A fresh bundle drops any label stored earlier, so the "one" text makes
				// onCreateDialog choose the incorrect-answer layout.
				resultBundle = new Bundle();
				resultBundle.putString("text", "one");
					// The framework builds a dialog for id 11 only once through onCreateDialog and
					// afterwards only calls onPrepareDialog, so the layout choice is fixed at the
					// first miss.
					showDialog(11,resultBundle);
				// Points never drop below zero.
				if(gameData.points >0)
				{
					gameData.points = gameData.points -1;					
				}
				playFailSound();
			}
		}
	}

	private void loadGameData() {		
		// Order matters: nextQuestion chooses stage before pickDistractors builds options around
		// it.
		progress = gameData.randomBlankIndex();
		stage = gameData.nextQuestion(this, "easy");
		optionValues = gameData.pickDistractors(stage);	
	}

	/**
	 * Starts a following round at the same blank position: new question and distractors, a new
	 * background, a cleared bundle, then the views are refilled and the frames animated.
	 */
	final void startNewRound() {

		stage = gameData.nextQuestion(this, "easy");
		optionValues = gameData.pickDistractors(stage);

		setRandomBackground();
		resultBundle = new Bundle();
		setupRound(stage, progress, optionValues);
		playFrameAnimations();
		
	}

	private void initStarViews() {
		starImage1 = (ImageView)findViewById(R.id.star1);
		starImage2 = (ImageView)findViewById(R.id.star2);
		starImage3 = (ImageView)findViewById(R.id.star3);
		starImage4 = (ImageView)findViewById(R.id.star4);
		starImage5 = (ImageView)findViewById(R.id.star5);
		
	}

	private void playFrameAnimations() {
		playStarSound();
		frame1Layout.startAnimation(frame1Animation);
		frame2Layout.startAnimation(frame2Animation);
		frame3Layout.startAnimation(frame3Animation);
	}

	private void setRandomBackground() {
		// nextInt(4) yields 0 to 3, and all three frames get the same image.
		int[] randomImg = { R.drawable.fill_blnk_kite, R.drawable.fill_blnk_home, 
				R.drawable.fill_blnk_star, R.drawable.fill_blnk_flower};
		int x = randomImg.length;
		Random generator = new Random();
		int i = generator.nextInt(x);
		frame1Layout.setBackgroundResource(randomImg[i]);
		frame2Layout.setBackgroundResource(randomImg[i]);
		frame3Layout.setBackgroundResource(randomImg[i]);

	}

	final void playSuccessSound() {
		// Six entries alternating two clips give each clip an even one-in-two chance per call; the
		// fail sounds below work the same way.
		int[] successSounds = {R.raw.hurray,R.raw.bingo,R.raw.hurray,R.raw.bingo,
				R.raw.hurray,R.raw.bingo};
		int x = successSounds.length;
		Random generator = new Random();
		int i = generator.nextInt(x);
		int sndPlay = successSounds[i]; 
		soundPlayer.playSound(sndPlay);
	}

	private void playFailSound() {

		int[] failSounds = {R.raw.try_again,R.raw.oops,R.raw.try_again,R.raw.oops,
				R.raw.try_again,R.raw.oops};
		int x = failSounds.length;
		Random generator = new Random();
		int i = generator.nextInt(x);
		int sndPlay = failSounds[i]; 
		soundPlayer.playSound(sndPlay);

	}

	private void playStarSound() {

		// Each call creates a fresh MediaPlayer; its completion listener is given the shared
		// soundPlayer.
		MediaPlayer starPlayer = MediaPlayer.create(
				EasyModeActivity.this, R.raw._star);		
		starPlayer.setOnCompletionListener(new SoundCompletionReleaser(soundPlayer));
		starPlayer.start();

	}
	
	
	private void playFillSound() {

		MediaPlayer fillPlayer = MediaPlayer.create(
				EasyModeActivity.this, R.raw.fill_the_missin);		
		fillPlayer.setOnCompletionListener(new SoundCompletionReleaser(soundPlayer));
		fillPlayer.start();

	}
	
	private void showInterstitial() {
		// If the interstitial has not finished loading, nothing is shown and nothing is retried.
		if(interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
		
	}
	
	final void updateScore() {		
		int orgScore;
		// Integer percentage of 72; e.g. score 40 gives 4000/72 = 55, the three-star band, and
		// score 25 gives 34, two stars.
		orgScore = (gameData.score *100) /72;
		scoreTextView = (TextView)findViewById(R.id.scoreText);

		int i;
		// Values between the bands, such as 21 to 29 or 41 to 50, fall through to the one-star
		// case.
		if(orgScore >= 15 && orgScore <= 20)
			i = 0;
		else if(orgScore >= 30 && orgScore <= 40)
			i = 1;
		else if(orgScore >= 51 && orgScore <= 60)
			i = 2;
		else if(orgScore >= 71 && orgScore <= 80)
			i = 3;
		else if(orgScore >= 91)
			i = 4;
		else
			i = 0;
		
		// Stars are only switched on, never off, so stars lit by an earlier call stay lit even if
		// the percentage later drops.
		switch(i)
		{
		case 0:
			starImage1.setImageResource(R.drawable.star_enable);			
			scoreTextView.setText("Score:"+Integer.toString(orgScore)+"%");
			break;
		
		case 1:
			starImage1.setImageResource(R.drawable.star_enable);
			starImage2.setImageResource(R.drawable.star_enable);
			scoreTextView.setText("Score:"+Integer.toString(orgScore)+"%");
			break;
		
		case 2:
			starImage1.setImageResource(R.drawable.star_enable);
			starImage2.setImageResource(R.drawable.star_enable);
			starImage3.setImageResource(R.drawable.star_enable);
			// Every update landing in the 51 to 60 band tries to show the interstitial.
			showInterstitial();
			scoreTextView.setText("Score:"+Integer.toString(orgScore)+"%");
			break;
			
		case 3:
			starImage1.setImageResource(R.drawable.star_enable);
			starImage2.setImageResource(R.drawable.star_enable);
			starImage3.setImageResource(R.drawable.star_enable);
			starImage4.setImageResource(R.drawable.star_enable);
			scoreTextView.setText("Score:"+Integer.toString(orgScore)+"%");
			break;			
						
		case 4:			
			starImage1.setImageResource(R.drawable.star_enable);
			starImage2.setImageResource(R.drawable.star_enable);
			starImage3.setImageResource(R.drawable.star_enable);
			starImage4.setImageResource(R.drawable.star_enable);
			starImage5.setImageResource(R.drawable.star_enable);
			scoreTextView.setText("Score:"+Integer.toString(orgScore)+"%");
			break;			
		}		

	}
		
	private void loadBannerAd()
	{
		adMobLayout = (LinearLayout) this.findViewById(R.id.adMobLayout);
		// On a repeat call the existing banner is taken out of its parent before being added
		// again, so it never has two parents.
		if(adView == null)
		{
			// The banner is built from AdMobActivity.context rather than this activity.
			adView = new AdView(AdMobActivity.context);
		}
		else
		{
			LinearLayout parent = (LinearLayout)adView.getParent();
			parent.removeAllViews();
		}
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// The is_large resource picks the wider full banner size.
		if (getResources().getBoolean(R.bool.is_large))
		{
			adView.setAdSize(AdSize.FULL_BANNER);
		}
		else
		{
			adView.setAdSize(AdSize.BANNER);
		}
		adMobLayout.addView(adView);
		// The request registers the emulator as a test device.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
	}

	/**
	 * Maps each of the four boxes to its option view's tag; every box is checked against the same
	 * selectedIndex, and other ids are ignored.
	 */
	public void clickMethod(View v) {	

		switch (v.getId()) {
		case R.id.box1:
			checkAnswer((String) optionText1.getTag(), selectedIndex);
			break;
		case R.id.box2:
			checkAnswer((String) optionText2.getTag(), selectedIndex);
			break;
		case R.id.box3:
			checkAnswer((String) optionText3.getTag(), selectedIndex);
			break;
		case R.id.box4:
			checkAnswer((String) optionText4.getTag(), selectedIndex);
			break;
		}
	}

	/**
	 * super is not called, so this activity is not finished here; the score screen gets score,
	 * points and the easy-mode back markers.
	 */
	public void onBackPressed() {

		Bundle bund = new Bundle();
		Intent intent = new Intent(this,ScoreActivity.class);
		bund.putInt("score", gameData.score);
		bund.putInt("point", gameData.points);
		bund.putString("from_mode","backpressed");
		bund.putString("back_mode","easyback");
		intent.putExtras(bund);
		// With no-history set, the score screen does not stay on the back stack once the user
		// leaves it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(intent);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_th_blanks_layout);
		
		// The sound player must exist before playFillSound and the round setup use it.
		soundPlayer = new SoundPlayer(this); 
		playFillSound();
		initViews();
		// initViews must run first, since it fills stage, progress and optionValues through
		// loadGameData.
		setupRound(stage, progress, optionValues);
		loadBannerAd();
		//Intitalizing interstitial ad
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		//End of interstitial ad
	}

	protected Dialog onCreateDialog(int itemId, Bundle bundle) {
		Dialog dialog = new Dialog(this);
		
		// A text of "one", in any case, selects the incorrect-answer layout; any other text,
		// including a label, selects the correct-answer layout.
		String dlgTitle = bundle.getString("text");
		
		if(dlgTitle != null && dlgTitle.equalsIgnoreCase("one"))
		{
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);			
			dialog.setContentView(R.layout.answer_dialog);
			dialog.setCanceledOnTouchOutside(false);			
			
			// The dialog's views are kept in fields so onPrepareDialog can fill them each time the
			// dialog is shown.
			ansTextView = (TextView)dialog.findViewById(R.id.ansTextView);
			okButton = (Button)dialog.findViewById(R.id.okBtn);
			smileIconImage = (ImageView)dialog.findViewById(R.id.smileIconImg);
			smileImage1 = (ImageView)dialog.findViewById(R.id.smileImg1);
			smileImage2 = (ImageView)dialog.findViewById(R.id.smileImg2);			
		}

		else
		{
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.correct_ans_dialog);
			dialog.setCanceledOnTouchOutside(false);	
			alphaTextView = (TextView)dialog.findViewById(R.id.alphaText);
			correctOkButton =(Button) dialog.findViewById(R.id.crtOkButton);
		}
		return dialog;

	}
	
	protected void onDestroy()
	{
		// The banner is destroyed before being detached and dropped, and the interstitial's
		// listener is cleared before the activity goes.
		adView.destroy();
		adMobLayout.removeView(adView);
		adView = null;
		interstitialAd.setAdListener(null);
		super.onDestroy();
	}
	
	/**
	 * Fills the cached dialog for each show: id 11 gets the sad-face incorrect text, id 22 shows
	 * the bundle's label; any exception instead opens the game-mode screen.
	 */
	protected void onPrepareDialog(int id, Dialog dialog,Bundle bundle) {
		super.onPrepareDialog(id, dialog, bundle);
		try
		{
			String diplayed = bundle.getString("text");
			
			switch(id)
			{
			case 11:
				
				ansTextView.setText("Incorrect Answer");
				smileIconImage.setImageResource(R.drawable.smiley_sad);
				smileImage1.setImageResource(R.drawable.smiley_sad);	
				smileImage2.setImageResource(R.drawable.smiley_sad);
				okButton.setOnClickListener(new EasyDismissListener(this,dialog));			
				break;
			
			case 22:	
				
				alphaTextView.setText(diplayed);				
				correctOkButton.setOnClickListener(new EasyCorrectOkListener(this,dialog));
				break;
			}
		}
		catch(Exception e)
		{
			Intent intent = new Intent(this,GameModeActivity.class);
			startActivity(intent);
		}
	}
	
}
