/*
 * Runs one screen of a balloon-popping number game: five balloons show entries picked at random
 * from one of five number sets, and a tap counts as correct only on the balloon holding the entry
 * at the lowest picked index. onCreate binds views and sounds, sets up a round with prepareRound
 * or prepareEasyRound followed by shuffleAnswers or shuffleOptions, and loads ads. Taps arrive in
 * clickView, which passes the tapped slot's text view tag and the shared answerIndex to
 * handleBalloonClick. A correct tap bursts the balloon, raises correctCount and, at every fourth
 * correct answer, opens a star dialog through showDialog. The Android dialog callbacks choose a
 * layout from flags in the args bundle and attach listener classes built with this activity, and
 * openAssessment passes correctCount on as the score.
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
import android.util.Log;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Balloon game in which the player pops the balloon that shows the smallest
 * number of the five on screen.
 *
 * <p>In "easy" mode the numbers come from the easy number sets; in "medium"
 * and any other mode they come from the regular number sets, and outside of
 * "medium" the whole frame also plays the translate animation on start.</p>
 *
 * <p>A star is earned every 4 correct answers (up to 20); an interstitial ad
 * is shown at 12.</p>
 *
 * @see LargeNumAssessmentActivity   Assessment screen that receives the score.
 */
public class FindSmallerNumActivity extends Activity {

	RelativeLayout frameLayout;
	/**
	 * Picked set indices. After prepareRound this is the same list object as randomIndices, with
	 * the lowest index taken out; after shuffleAnswers or shuffleOptions it holds all five indices
	 * in display order.
	 */
	ArrayList choiceIndices;
	// balloon background drawables
	private final ArrayList balloonColors = new ArrayList(5);
	/**
	 * Looping music started in bindViews, paused in onPause and restarted in onResume.
	 */
	MediaPlayer backgroundPlayer;
	private MediaPlayer burstPlayer;
	private MediaPlayer wrongPlayer;
	private MediaPlayer starPlayer;
	// identify for correct answer
	int smallestNum;
	/**
	 * Which of the five number sets (0 to 4) the current round draws from; it is passed to
	 * shuffleAnswers or shuffleOptions as s.
	 */
	int randomIndex;
	/**
	 * Display position (0 to 4) of smallestNum after the shuffle; handleBalloonClick compares each
	 * tapped balloon's tag against it.
	 */
	private int answerIndex;
	/** Number of correctly answered rounds in the current game (drives star display). */
	int correctCount = 0;
	/** Number of wrongly tapped balloons in the current game. */
	private int wrongCount = 0;

	private RelativeLayout balloon1Layout;
	private RelativeLayout balloon2Layout;
	private RelativeLayout balloon3Layout;
	private RelativeLayout balloon4Layout;
	private RelativeLayout balloon5Layout;
	/** All five balloon views – used for bulk fade-out animation after a correct answer. */
	private final ArrayList balloonViews = new ArrayList(5);
	private TextView numberText1;
	private TextView numberText2;
	private TextView numberText3;
	private TextView numberText4;
	private TextView numberText5;
	/** All five number text views – used to clear the text of a popped balloon. */
	private final ArrayList numberTextViews = new ArrayList(5);
	/** Drawable resource IDs for each balloon slot's background. */
	private final ArrayList balloonBackgrounds = new ArrayList(5);
	/** Scoreboard stars – lit as {@code star_enable} when milestones are reached. */
	private ImageView star1View;
	private ImageView star2View;
	private ImageView star3View;
	private ImageView star4View;
	private ImageView star5View;
	/**
	 * Both counters start at 20, and each drops by one per correct tap in handleBalloonClick.
	 */
	int pendingAnswers = 20;
	int pendingNumbers = 20;
	String gameMode;
	Animation translateAnimation;
	private InterstitialAd interstitialAd;
	Animation fadeAnimation;
	private AdView adView;
	private LinearLayout adLayout;

	/**
	 * Shared by the set choice and the index picks.
	 */
	private final Random random = new Random();
	/**
	 * Reused buffer: both pick methods clear and refill it and return this same object, so each
	 * new round overwrites the list that choiceIndices points to.
	 */
	private final ArrayList randomIndices = new ArrayList();
	/**
	 * Args for the star dialogs; handleBalloonClick puts dialog2 = 200 in it so onCreateDialog
	 * chooses the star popup layout.
	 */
	private final Bundle dialogArgs = new Bundle();
	final Bundle pendingDialogArgs = new Bundle();
	// star dialog
	private ImageView smileyImage;
	private ImageView smallStar1;
	private ImageView smallStar2;
	private ImageView smallStar3;
	private ImageView smallStar4;
	private ImageView smallStar5;
	private Button okButton;
	private TextView starText;

	Animation scaleInAnimation;

	// end dialog
	LinearLayout dialogLayout;
	LinearLayout gameOverRootLayout;
	private Button gameOverYesButton;
	private Button gameOverNoButton;
	private Button gameOverViewButton;

	/**
	 * Views of the summary dialog built when dialog1 is 100. onCreateDialog fills these fields and
	 * onPrepareDialog reads them, so they point to the views of the most recently created dialog
	 * of that kind.
	 */
	RelativeLayout dialogRootLayout;
	private ImageView trophyImage;
	private ImageView viewAssessmentButton;
	private ImageView yesButton;
	private ImageView noButton;
	private ImageView dialogStar5;
	private ImageView dialogStar4;
	private ImageView dialogStar3;
	private ImageView dialogStar2;
	private ImageView dialogStar1;

	 /**
	  * Chooses five distinct random indices into number set s, drawing until the list holds five
	  * and redrawing any duplicate. The set must hold at least five entries for the loop to end.
	  * An s outside 0 to 4 leaves length at 0, which makes nextInt throw IllegalArgumentException;
	  * randomSetIndex only returns 0 to 4.
	  */
	 private ArrayList pickRandomIndices(
			int s) {
		randomIndices.clear();
		int length = 0;
		switch (s) {
		case 0:
			length = GameData.numberSet0.length;
			break;

		case 1:
			length = GameData.numberSet1.length;
			break;
		case 2:
			length = GameData.numberSet2.length;
			break;
		case 3:
			length = GameData.numberSet3.length;
			break;
		case 4:
			length = GameData.numberSet4.length;
			break;

		}

		while (true) {
			if (randomIndices.size() < 5) {
				int r = random.nextInt(length);
				if (!randomIndices.contains(r)) {
					randomIndices.add(r);
				}
			} else {
				break;
			}
		}
		return randomIndices;
	}

	/**
	 * The listener is built with this activity. The animation is loaded before any round is set up
	 * because onCreate may start it on the frame right after the round is ready.
	 */
	private void loadTranslateAnimation() {
		translateAnimation = AnimationUtils
				.loadAnimation(this, R.anim.translate);
		translateAnimation
				.setAnimationListener(new SmallerNumAnimationListener(this));
	}

	/**
	 * Null players are skipped; both openAssessment and onDestroy reach this through
	 * releaseAllPlayers.
	 */
	void releasePlayer(MediaPlayer player) {
		if (player != null) {
			// stop() can throw IllegalStateException in some player states. The player is then
			// released all the same.
			try {
				player.stop();
				player.release();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				player.release();
			}
		}
	}

	/**
	 * Judges one tap. tag is the tapped slot's text view tag, and the tap counts as correct only
	 * when tag equals correctIndex as a decimal string; for example, answerIndex 2 matches the tag
	 * "2". A correct tap shows the burst drawable, clears the number, raises correctCount, handles
	 * star milestones and fades the other four balloons. A wrong tap only disables that balloon
	 * and raises wrongCount, so the player can still try the rest.
	 */
	private void handleBalloonClick(String tag, int correctIndex, View v) {
		// Set before any showDialog call so the args select the star popup in both onCreateDialog
		// and onPrepareDialog.
		dialogArgs.putInt("dialog2", 200);
		if (tag.equals(Integer.toString(correctIndex))) {
			loadBalloonBackgroundIds();
			fillNumberTextViews();
			correctCount++;
			// findViewWithTag checks v itself before its children, so this returns the tapped
			// balloon when the layout carries the same tag as its text view.
			RelativeLayout layout = (RelativeLayout) v.findViewWithTag(tag);
			layout.setClickable(false);
			// Burst drawables are indexed by display position, so the burst image matches the slot
			// that was tapped.
			layout.setBackgroundResource((Integer) balloonBackgrounds.get(correctIndex));
			// The first five entries of numberTextViews are the slots in order, so the position
			// picks the tapped balloon's text view.
			TextView textview = (TextView) findViewById(((View) numberTextViews
					.get(correctIndex)).getId());
			textview.setText(null);
			burstPlayer.start();
			// Each milestone lights the stars earned so far and opens the star dialog with id 20
			// plus the star count; for example, the 8th correct tap opens id 22 with two stars
			// lit.
			switch (correctCount) {
			case 4:
				star1View.setImageResource(R.drawable.star_enable);
				starPlayer.start();
				showDialog(21, dialogArgs);
				break;
			case 8:
				star1View.setImageResource(R.drawable.star_enable);
				star2View.setImageResource(R.drawable.star_enable);
				starPlayer.start();
				showDialog(22, dialogArgs);
				break;
			case 12:
				star1View.setImageResource(R.drawable.star_enable);
				star2View.setImageResource(R.drawable.star_enable);
				star3View.setImageResource(R.drawable.star_enable);
				showInterstitial();
				starPlayer.start();
				showDialog(23, dialogArgs);
				break;
			case 16:
				star1View.setImageResource(R.drawable.star_enable);
				star2View.setImageResource(R.drawable.star_enable);
				star3View.setImageResource(R.drawable.star_enable);
				star4View.setImageResource(R.drawable.star_enable);
				starPlayer.start();
				showDialog(24, dialogArgs);
				break;
			case 20:
				setStarImages(R.drawable.star_enable);
				starPlayer.start();
				showDialog(25, dialogArgs);
				break;
			default:
				// Stars already earned stay lit. Before the first milestone, as in a new game after
				// Yes on game over, all five are shown disabled.
				if (correctCount < 4) {
					setStarImages(R.drawable.star_disable);
				}
				break;
			}

			// The list is rebuilt from all five slots and the popped one is removed, so only the
			// four remaining balloons fade; those four stay in the list afterwards for
			// setBalloonsClickable.
			fillBalloonViews();
			balloonViews.remove(layout);
			for (Object balloonObject : balloonViews) {
				View balloon = (View) balloonObject;
				balloon.startAnimation(fadeAnimation);
			}
			pendingNumbers--;
			pendingAnswers--;
			Toast.makeText(FindSmallerNumActivity.this, "Correct Ans",
					Toast.LENGTH_SHORT).show();
		} else {
			// Only the wrongly tapped balloon is disabled; answerIndex and the other balloons stay
			// as they are.
			RelativeLayout layout = (RelativeLayout) v.findViewWithTag(tag);
			layout.setClickable(false);
			wrongCount++;
			wrongPlayer.start();
			Toast
					.makeText(FindSmallerNumActivity.this, "Wrong Ans",
							Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Puts the removed lowest index back, shuffles the five indices, shows set s's entries in that
	 * order and records where the lowest index landed. Example: arrayList [7, 9, 4, 11] with num 2
	 * may shuffle to [9, 2, 11, 7, 4]; the second balloon then shows entry 2 of the set, and
	 * answerIndex becomes 1.
	 */
	void shuffleAnswers(ArrayList arrayList, int num,
			int s) {
		arrayList.add(Integer.valueOf(num));
		Collections.shuffle(arrayList);
		if (s == 0) {
			setNumberTexts(GameData.numberSet0, arrayList);
		} else if (s == 1) {
			setNumberTexts(GameData.numberSet1, arrayList);
		} else if (s == 2) {
			setNumberTexts(GameData.numberSet2, arrayList);
		} else if (s == 3) {
			setNumberTexts(GameData.numberSet3, arrayList);
		} else if (s == 4) {
			setNumberTexts(GameData.numberSet4, arrayList);
		}
		// indexOf takes an Object, so num is boxed to an Integer and matched by value rather than
		// used as a position.
		answerIndex = arrayList.indexOf(num);
	}

	/**
	 * Acts on whatever balloonViews holds, and the list stays empty until fillBalloonViews first
	 * runs.
	 */
	void setBalloonsClickable(boolean clickable) {
		for (Object balloonObject : balloonViews) {
			View balloon = (View) balloonObject;
			balloon.setClickable(clickable);
		}
	}

	/**
	 * Takes five View visibility constants in star_1 to star_5 order; the summary dialog's views
	 * must already be bound by onCreateDialog.
	 */
	private void setDialogStarsVisibility(int[] visibilities) {
		dialogStar1.setVisibility(visibilities[0]);
		dialogStar2.setVisibility(visibilities[1]);
		dialogStar3.setVisibility(visibilities[2]);
		dialogStar4.setVisibility(visibilities[3]);
		dialogStar5.setVisibility(visibilities[4]);
	}

	/**
	 * Each of the first five entries of index is a position in numberArray, shown on balloons one
	 * to five in order, so the list must hold at least five entries.
	 */
	private void setNumberTexts(String[] numberArray, ArrayList index) {
		numberText1.setText(numberArray[(Integer) index.get(0)]);
		numberText2.setText(numberArray[(Integer) index.get(1)]);
		numberText3.setText(numberArray[(Integer) index.get(2)]);
		numberText4.setText(numberArray[(Integer) index.get(3)]);
		numberText5.setText(numberArray[(Integer) index.get(4)]);
	}

	/**
	 * If the interstitial has not finished loading, this milestone passes without an ad.
	 */
	private void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	private void setStarImages(int r) {
		star1View.setImageResource(r);
		star2View.setImageResource(r);
		star3View.setImageResource(r);
		star4View.setImageResource(r);
		star5View.setImageResource(r);
	}

	/**
	 * Same steps as shuffleAnswers, but it reads the easy sets, which matches the indices drawn by
	 * pickEasyIndices.
	 */
	final void shuffleOptions(ArrayList arrayList, int num,
			int s) {
		arrayList.add(Integer.valueOf(num));
		Collections.shuffle(arrayList);
		if (s == 0) {
			setNumberTexts(GameData.easyNumberSet0, arrayList);
		} else if (s == 1) {
			setNumberTexts(GameData.easyNumberSet1, arrayList);
		} else if (s == 2) {
			setNumberTexts(GameData.easyNumberSet2, arrayList);
		} else if (s == 3) {
			setNumberTexts(GameData.easyNumberSet3, arrayList);
		} else if (s == 4) {
			setNumberTexts(GameData.easyNumberSet4, arrayList);
		}
		answerIndex = arrayList.indexOf(num);
	}

	/**
	 * Same pattern as setDialogStarsVisibility, applied to the star popup's s1 to s5 views.
	 */
	private void setSmallStarsVisibility(int[] visibilities) {
		smallStar1.setVisibility(visibilities[0]);
		smallStar2.setVisibility(visibilities[1]);
		smallStar3.setVisibility(visibilities[2]);
		smallStar4.setVisibility(visibilities[3]);
		smallStar5.setVisibility(visibilities[4]);
	}

	/**
	 * Rebuilt from scratch so the list holds exactly five drawable IDs in slot order, as
	 * setBalloonBackgrounds expects.
	 */
	private void loadBalloonColors() {
		balloonColors.clear();
		balloonColors.add(Integer.valueOf(GameData.balloonDrawables[0]));
		balloonColors.add(Integer.valueOf(GameData.balloonDrawables[1]));
		balloonColors.add(Integer.valueOf(GameData.balloonDrawables[2]));
		balloonColors.add(Integer.valueOf(GameData.balloonDrawables[3]));
		balloonColors.add(Integer.valueOf(GameData.balloonDrawables[4]));
	}

	/**
	 * Must run before the rest of the setup, because later steps read these view and player
	 * fields; it also starts the looping background music.
	 */
	private void bindViews() {
		frameLayout = (RelativeLayout) findViewById(R.id.frame);
		balloon1Layout = (RelativeLayout) findViewById(R.id.balloon1);
		balloon2Layout = (RelativeLayout) findViewById(R.id.balloon2);
		balloon3Layout = (RelativeLayout) findViewById(R.id.balloon3);
		balloon4Layout = (RelativeLayout) findViewById(R.id.balloon4);
		balloon5Layout = (RelativeLayout) findViewById(R.id.balloon5);
		numberText1 = (TextView) findViewById(R.id.textview1);
		numberText2 = (TextView) findViewById(R.id.textview2);
		numberText3 = (TextView) findViewById(R.id.textview3);
		numberText4 = (TextView) findViewById(R.id.textview4);
		numberText5 = (TextView) findViewById(R.id.textview5);
		star1View = (ImageView) findViewById(R.id.star1);
		star2View = (ImageView) findViewById(R.id.star2);
		star3View = (ImageView) findViewById(R.id.star3);
		star4View = (ImageView) findViewById(R.id.star4);
		star5View = (ImageView) findViewById(R.id.star5);
		ImageView titleView = (ImageView) findViewById(R.id.title_image);
		titleView.setImageResource(R.drawable.title_smallr_num);

		// Loaded from the app's assets and shared by all five number views.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "mvboli.ttf");
		numberText1.setTypeface(typeface);
		numberText2.setTypeface(typeface);
		numberText3.setTypeface(typeface);
		numberText4.setTypeface(typeface);
		numberText5.setTypeface(typeface);

		wrongPlayer = MediaPlayer.create(this, R.raw.try_again);
		burstPlayer = MediaPlayer.create(this, R.raw.burstballoon);
		starPlayer = MediaPlayer.create(this, R.raw._star);

		backgroundPlayer = MediaPlayer.create(FindSmallerNumActivity.this,
				R.raw.background_sound);
		backgroundPlayer.setLooping(true);
		backgroundPlayer.start();

		// Replaced by the pick list as soon as a round is prepared.
		choiceIndices = new ArrayList(5);

	}

	/**
	 * Draws a set and five distinct indices, then moves the lowest index out of the list into
	 * smallestNum so the shuffle step can add it back as the answer. Example: picks [7, 2, 9, 4,
	 * 11] leave [7, 9, 4, 11] in the list and set smallestNum to 2.
	 */
	final void prepareRound() {

		randomIndex = randomSetIndex();
		choiceIndices = pickRandomIndices(randomIndex);
		int size = choiceIndices.size();
		int min = (Integer) Collections.min(choiceIndices);
		if (size > 0) {
			// indexOf returns a position, so remove(int) takes out the entry at that position
			// rather than the value.
			int idx = choiceIndices.indexOf(min);
			choiceIndices.remove(idx);
		}
		smallestNum = min;

	}

	/**
	 * The bound of 5 keeps the result inside the cases handled by pickRandomIndices.
	 */
	private int randomSetIndex() {
		return random.nextInt(5);
	}

	/**
	 * Needs loadBalloonColors to have filled all five entries first.
	 */
	final void setBalloonBackgrounds() {
		balloon1Layout.setBackgroundResource((Integer) balloonColors.get(0));
		balloon2Layout.setBackgroundResource((Integer) balloonColors.get(1));
		balloon3Layout.setBackgroundResource((Integer) balloonColors.get(2));
		balloon4Layout.setBackgroundResource((Integer) balloonColors.get(3));
		balloon5Layout.setBackgroundResource((Integer) balloonColors.get(4));
	}

	/**
	 * Clearing first keeps the list at exactly five before handleBalloonClick removes the popped
	 * balloon.
	 */
	void fillBalloonViews() {
		balloonViews.clear();
		balloonViews.add(balloon1Layout);
		balloonViews.add(balloon2Layout);
		balloonViews.add(balloon3Layout);
		balloonViews.add(balloon4Layout);
		balloonViews.add(balloon5Layout);
	}

	/**
	 * Appends the five text views in slot order; handleBalloonClick reads only the first five
	 * entries by position.
	 */
	private void fillNumberTextViews() {
		numberTextViews.add(numberText1);
		numberTextViews.add(numberText2);
		numberTextViews.add(numberText3);
		numberTextViews.add(numberText4);
		numberTextViews.add(numberText5);
	}

	/**
	 * Burst images in slot order; the list is cleared first so positions 0 to 4 always map to the
	 * five slots.
	 */
	private void loadBalloonBackgroundIds() {
		balloonBackgrounds.clear();
		balloonBackgrounds.add(Integer.valueOf(GameData.burstDrawables[0]));
		balloonBackgrounds.add(Integer.valueOf(GameData.burstDrawables[1]));
		balloonBackgrounds.add(Integer.valueOf(GameData.burstDrawables[2]));
		balloonBackgrounds.add(Integer.valueOf(GameData.burstDrawables[3]));
		balloonBackgrounds.add(Integer.valueOf(GameData.burstDrawables[4]));
	}

	/**
	 * Hands correctCount to LargeNumAssessmentActivity as the score extra. setFlags replaces any
	 * earlier flags with CLEAR_TOP, and NO_HISTORY keeps the assessment screen out of the back
	 * stack once the user leaves it. This screen then finishes and frees its sound players.
	 */
	final void openAssessment() {
		Intent intent = new Intent(FindSmallerNumActivity.this,
				LargeNumAssessmentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("score", correctCount);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(intent);

		finish();
		releaseAllPlayers();
	}

	private void loadFadeAnimation() {
		fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
		fadeAnimation.setAnimationListener(new SmallerNumFadeListener(this));
	}

	/**
	 * Easy counterpart of prepareRound: the set index chooses one of the easy sets, and the
	 * indices come from pickEasyIndices.
	 */
	final void prepareEasyRound() {

		randomIndex = randomEasySetIndex();
		choiceIndices = pickEasyIndices();
		int size = choiceIndices.size();
		int min = (Integer) Collections.min(choiceIndices);
		if (size > 0) {
			int idx = choiceIndices.indexOf(min);
			choiceIndices.remove(idx);
		}
		smallestNum = min;

	}

	private int randomEasySetIndex() {
		return random.nextInt(5);
	}

	/**
	 * Bounds every draw by the length of easyNumberSet0, whichever easy set the round uses, so
	 * each easy set read in shuffleOptions must be at least that long. That length must also be at
	 * least five for the loop to end.
	 */
	private ArrayList pickEasyIndices() {
		randomIndices.clear();
		int l = GameData.easyNumberSet0.length;
		while (true) {
			if (randomIndices.size() < 5) {
				int n = random.nextInt(l);
				if (!randomIndices.contains(n)) {
					randomIndices.add(n);
				}
			} else {
				break;
			}
		}
		return randomIndices;
	}

	/**
	 * A reused banner is first detached by clearing its parent, because addView throws
	 * IllegalStateException for a view that still has a parent. The size follows the is_large
	 * boolean resource: a full banner on large screens and a standard banner otherwise.
	 */
	private void loadAd() {
		adLayout = (LinearLayout) findViewById(R.id.adMobLayout);
		if (adView == null) {
			adView = new AdView(AdMobActivity.context);
		} else {
			// Remove the banner from its parent
			((LinearLayout) adView.getParent()).removeAllViews();
		}

		// Set the ad unit ID and desired AdSize.
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		if (getResources().getBoolean(R.bool.is_large)) {
			adView.setAdSize(AdSize.FULL_BANNER);
		} else {
			adView.setAdSize(AdSize.BANNER);
		}

		// Add the AdView to the view hierarchy.
		// The view will have no size until the ad is loaded.
		adLayout.addView(adView);

		// Start loading the ad in the background.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();

		adView.loadAd(adRequest);

	}

	/**
	 * Frees all four sound players; releasePlayer null-checks each one.
	 */
	final void releaseAllPlayers() {
		releasePlayer(backgroundPlayer);
		releasePlayer(burstPlayer);
		releasePlayer(wrongPlayer);
		releasePlayer(starPlayer);
	}

	/**
	 * Click handler for the five balloon layouts. Each case passes the tag of its own slot's text
	 * view, so balloon three is judged by numberText3's tag, and any other id is ignored.
	 */
	public void clickView(View view) {
		switch (view.getId()) {
		case R.id.balloon1:
			handleBalloonClick((String) numberText1.getTag(), answerIndex, view);
			break;
		case R.id.balloon2:
			handleBalloonClick((String) numberText2.getTag(), answerIndex, view);
			break;
		case R.id.balloon3:
			handleBalloonClick((String) numberText3.getTag(), answerIndex, view);
			break;
		case R.id.balloon4:
			handleBalloonClick((String) numberText4.getTag(), answerIndex, view);
			break;
		case R.id.balloon5:
			handleBalloonClick((String) numberText5.getTag(), answerIndex, view);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the summary dialog for the current tier of four correct answers; for example,
	 * correctCount 9 shows id 2, and 20 or more shows id 5. The flag dialog1 = 100 selects its
	 * layout, and a negative count also gets id 0.
	 */
	@Override
	public void onBackPressed() {
		Bundle bundle = new Bundle();
		bundle.putInt("dialog1", 100);
		if (correctCount >= 0 && correctCount < 4) {
			showDialog(0, bundle);
		} else if (correctCount >= 4 && correctCount < 8) {
			showDialog(1, bundle);
		} else if (correctCount >= 8 && correctCount < 12) {
			showDialog(2, bundle);
		} else if (correctCount >= 12 && correctCount < 16) {
			showDialog(3, bundle);
		} else if (correctCount >= 16 && correctCount < 20) {
			showDialog(4, bundle);
		} else if (correctCount >= 20) {
			showDialog(5, bundle);
		} else {
			showDialog(0, bundle);
		}

	}

	/**
	 * Requires a launching intent with extras. Its mode string chooses the round type, and a
	 * missing mode falls to the last branch like any value other than easy or medium.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.mainRootLayt);
		relativeLayout.setBackgroundResource(R.drawable.find_small_back);
		gameMode = getIntent().getExtras().getString("mode");

		bindViews();
		loadBalloonColors();
		setBalloonBackgrounds();
		loadTranslateAnimation();
		loadFadeAnimation();
		// equalsIgnoreCase means "Easy" or "EASY" also selects easy mode.
		if (this.gameMode != null
				&& this.gameMode.equalsIgnoreCase("easy")) {
			prepareEasyRound();
			shuffleOptions(choiceIndices, smallestNum, randomIndex);
		} else if (this.gameMode != null
				&& this.gameMode.equalsIgnoreCase("medium")) {
			prepareRound();
			shuffleAnswers(choiceIndices, smallestNum, randomIndex);
		} else {
			prepareRound();
			shuffleAnswers(choiceIndices, smallestNum, randomIndex);
			frameLayout.startAnimation(translateAnimation);
		}
		// The interstitial has to exist before the twelfth correct tap calls showInterstitial.
		loadAd();
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Chooses the layout from flags in args rather than from id. Branches are tried in order, and
	 * a missing key reads as 0. Because && binds tighter than ||, the game-over layout is chosen
	 * when gameOverDialog is 300 and dialog1 is absent, or when dialog2 is absent or 0. If no
	 * branch matches, a plain themed dialog is returned.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		final Dialog dialog = new Dialog(this, R.style.DialogAnim);
		int dialogFlag = args.getInt("dialog1");
		int starDialog = args.getInt("dialog2");
		int gameOverDialog = args.getInt("gameOverDialog");
		scaleInAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_in);
		if (dialogFlag == 100) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_fragment);
			dialog.setCanceledOnTouchOutside(false);
			// A transparent window background leaves only the layout's own artwork visible.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialogRootLayout = (RelativeLayout) dialog.findViewById(R.id.dialogRootRel);
			trophyImage = (ImageView) dialog.findViewById(R.id.trophy);
			viewAssessmentButton = (ImageView) dialog.findViewById(R.id.viewAssessment);
			yesButton = (ImageView) dialog.findViewById(R.id.yes);
			noButton = (ImageView) dialog.findViewById(R.id.no);
			dialogStar5 = (ImageView) dialog.findViewById(R.id.star_5);
			dialogStar4 = (ImageView) dialog.findViewById(R.id.star_4);
			dialogStar3 = (ImageView) dialog.findViewById(R.id.star_3);
			dialogStar2 = (ImageView) dialog.findViewById(R.id.star_2);
			dialogStar1 = (ImageView) dialog.findViewById(R.id.star_1);
		} else if (starDialog == 200) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_dialog_popup);
			dialog.setCanceledOnTouchOutside(false);
			smileyImage = (ImageView) dialog.findViewById(R.id.smileyImage);
			smallStar1 = (ImageView) dialog.findViewById(R.id.s1);
			smallStar2 = (ImageView) dialog.findViewById(R.id.s2);
			smallStar3 = (ImageView) dialog.findViewById(R.id.s3);
			smallStar4 = (ImageView) dialog.findViewById(R.id.s4);
			smallStar5 = (ImageView) dialog.findViewById(R.id.s5);
			okButton = (Button) dialog.findViewById(R.id.okBtn);
			starText = (TextView) dialog.findViewById(R.id.starText);
		} else if (gameOverDialog == 300 && dialogFlag == 0 || starDialog == 0) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.game_over_dialog);
			dialog.setCanceledOnTouchOutside(false);
			gameOverRootLayout = (LinearLayout) dialog.findViewById(R.id.rootGameOvrDlgLayt);
			gameOverYesButton = (Button) dialog.findViewById(R.id.go_yesBtn);
			gameOverNoButton = (Button) dialog.findViewById(R.id.go_noBtn);
			gameOverViewButton = (Button) dialog.findViewById(R.id.go_viewAssesBtn);
		}
		return dialog;
	}

	/**
	 * Destroys the banner before detaching it, then drops the reference so a later loadAd would
	 * build a new one.
	 */
	@Override
	protected void onDestroy() {
		adView.destroy();
		adLayout.removeView(adView);
		adView = null;
		interstitialAd.setAdListener(null);
		// A screen closed without the assessment path, e.g. by rotation, still frees its players.
		releaseAllPlayers();
		super.onDestroy();
	}

	/**
	 * Pauses the music only while it is playing. isPlaying throws IllegalStateException on a
	 * released player, for example after openAssessment, and that exception is swallowed here.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
				backgroundPlayer.pause();
			}
		} catch (IllegalStateException e) {
			// ignore
		}
	}

	/**
	 * Runs on every showDialog call, after onCreateDialog has built the dialog for that id the
	 * first time, so listeners and star states are set again on each showing. The same flags as in
	 * onCreateDialog decide which buttons get listeners, and the switch then fills in the content
	 * for the id.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		int dialogFlag = args.getInt("dialog1");
		int starDialog = args.getInt("dialog2");
		Bundle bundle = new Bundle();
		super.onPrepareDialog(id, dialog, args);
		if (dialogFlag == 100) {
			yesButton.setOnClickListener(new SmallerNumDialogDismissListener(
					this, dialog));
			noButton.setOnClickListener(new SmallerNumQuitListener(this));
			viewAssessmentButton
					.setOnClickListener(new SmallerNumNextListener(this));

		} else if (starDialog == 200) {
			okButton.setOnClickListener(new SmallerNumGameOverListener(this,
					dialog, bundle));
		}

		// For ids 1..4, stars are hidden from star_1 upward, so id 3 leaves star_3..star_5 shown.
		switch (id) {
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

		// Id 5 hides nothing, so all five stars show with the gold trophy.
		case 5:
			trophyImage.setImageResource(R.drawable.trophy_gold);
			break;

		// Id 0 hides all five stars.
		case 0:
			trophyImage.setImageResource(R.drawable.smiley);
			setDialogStarsVisibility(new int[] { View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
					View.INVISIBLE, View.INVISIBLE });
			break;

		// The popup builds the earned stars out from the centre: one star uses s3, two add s2,
		// three add s4, four add s1, and five show all of them.
		case 21:
			smileyImage.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 1 star");
			setSmallStarsVisibility(new int[] { View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
					View.INVISIBLE, View.INVISIBLE });
			break;

		case 22:
			smileyImage.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 2 star");
			setSmallStarsVisibility(new int[] { View.INVISIBLE, View.VISIBLE, View.VISIBLE,
					View.INVISIBLE, View.INVISIBLE });
			break;

		case 23:
			smileyImage.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 3 star");
			setSmallStarsVisibility(new int[] { View.INVISIBLE, View.VISIBLE, View.VISIBLE,
					View.VISIBLE, View.INVISIBLE });
			break;

		case 24:
			smileyImage.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 4 star");
			setSmallStarsVisibility(new int[] { View.VISIBLE, View.VISIBLE, View.VISIBLE,
					View.VISIBLE, View.INVISIBLE });
			break;

		case 25:
			smileyImage.setImageResource(R.drawable.smiley);
			starText.setText("You have earned 5 star");
			setSmallStarsVisibility(new int[] { View.VISIBLE, View.VISIBLE, View.VISIBLE,
					View.VISIBLE, View.VISIBLE });
			break;

		// Attaches the game-over buttons; onCreateDialog binds those views only in its game-over
		// branch.
		case 31:
			gameOverYesButton
					.setOnClickListener(new SmallerNumReplayListener(this,
							dialog));
			gameOverNoButton.setOnClickListener(new SmallerNumExitListener(this,
					dialog));
			gameOverViewButton
					.setOnClickListener(new SmallerNumOptionListener(this));
			break;

		}

	}

	/**
	 * Restarts the music when it is not playing, and logs a failure instead of letting it end the
	 * resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (backgroundPlayer != null && !backgroundPlayer.isPlaying()) {
				backgroundPlayer.start();
			}
		} catch (IllegalStateException e) {
			Log.d("FindSmallerNumActivity", "onResume: Sound play failed");
		}
	}

}
